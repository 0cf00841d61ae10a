/*
 * Supplies one header row for a doctor list: the view holder shows the speciality and a filter
 * button, and gives a fixed offset through ItemOffsetDecorator.OffsetProvider. The filter
 * availability flag and click callback stay fixed for the adapter's lifetime, while the speciality
 * and selected-filter flag come from each bound HeaderDataUi.
 */
package ru.briratec.superapp.ui.consultation.consultation_choose_doctor.common.adapter

import android.graphics.Rect
import android.view.View
import androidx.core.view.isVisible
import ru.briratec.superapp.R
import ru.briratec.superapp.databinding.ItemBottomSheetDoctorListHeaderBinding
import ru.briratec.superapp.ui.common.adapter.concat.SingleAdapter
import ru.briratec.superapp.ui.common.itemdecorators.ItemOffsetDecorator
import ru.briratec.superapp.ui.consultation.consultation_choose_doctor.common.model.HeaderDataUi

class DoctorListHeaderAdapter(
    private val offset: Rect,
    private val hasFilters: Boolean,
    private val onFilterClick: () -> Unit
) : SingleAdapter<HeaderDataUi>(R.layout.item_bottom_sheet_doctor_list_header) {

    override fun createViewHolder(view: View): SingleAdapter.SingleViewHolder<HeaderDataUi> = ViewHolder(view)

    inner class ViewHolder(
        view: View
    ) : SingleViewHolder<HeaderDataUi>(view), ItemOffsetDecorator.OffsetProvider {

        private val binding = ItemBottomSheetDoctorListHeaderBinding.bind(view)

        override fun bind(data: HeaderDataUi) = with(binding) {
            doctorSpecialityTv.setText(data.speciality)

            filterIv.apply {
                clipToOutline = true

                setOnClickListener { onFilterClick() }
                isVisible = hasFilters
            }

            // The active-filter marker shows only when filters exist and one is selected, so it
            // never appears while the filter button itself is hidden.
            filterActiveIconView.isVisible = hasFilters && data.isFilterSelected
        }

        override fun getOffsets() = offset
    }
}

/*
 * Shows the list of doctor filter types as one item with a nested RecyclerView. The single holder
 * builds a FilterListInnerAdapter once and passes each bound list to it. Row taps go to
 * clickListener as a DoctorFilterTypeUi. As an ItemOffsetDecorator.OffsetProvider, the holder
 * returns the offset Rect given to the constructor.
 */
package ru.briratec.superapp.ui.consultation.consultation_choose_doctor.common.filters.adapter

import android.graphics.Rect
import android.view.View
import ru.briratec.superapp.R
import ru.briratec.superapp.databinding.ItemClinicFilterFilterslistBinding
import ru.briratec.superapp.ui.common.adapter.concat.SingleAdapter
import ru.briratec.superapp.ui.common.itemdecorators.ItemOffsetDecorator
import ru.briratec.superapp.ui.consultation.consultation_choose_doctor.common.filters.model.DoctorFilterTypeUi
import ru.briratec.superapp.ui.consultation.consultation_choose_doctor.common.filters.model.DoctorFilterUi

class DoctorFiltersAdapter(
    private val offset: Rect,
    private val clickListener: (DoctorFilterTypeUi) -> Unit,
) :
    SingleAdapter<List<DoctorFilterUi>>(R.layout.item_clinic_filter_filterslist) {
    override fun createViewHolder(view: View): SingleViewHolder<List<DoctorFilterUi>> =
        ViewHolder(ItemClinicFilterFilterslistBinding.bind(view))

    inner class ViewHolder(binding: ItemClinicFilterFilterslistBinding ) :
        SingleViewHolder<List<DoctorFilterUi>>(binding.root), ItemOffsetDecorator.OffsetProvider {

        // One inner adapter per holder, so rebinding reuses its diff state and all rows share
        // clickListener.
        private val filterAdapter: FilterListInnerAdapter =
            FilterListInnerAdapter(onClickFilterItemListener = clickListener)

        init {
            binding.checkedItemsRv.adapter = filterAdapter
        }

        override fun bind(data: List<DoctorFilterUi>) {
            // The list is diffed against the previous submission, so only changed filter rows
            // redraw.
            filterAdapter.submitList(data)
        }


        // Hands back the constructor's Rect itself, not a copy.
        override fun getOffsets(): Rect = offset

    }
}

/*
 * Shows the sorting options as one item holding a horizontal chip list. The single holder creates
 * a SortByFiltersInnerAdapter with clickListener, attaches it to chipRv, and adds a
 * HorizontalItemDecorator with Dimensions.dpAsPx6 spacing. Each bind passes the list of
 * ClinicSortingFilterUi to that inner adapter. The holder also acts as an
 * ItemOffsetDecorator.OffsetProvider and returns the offsets Rect given to the constructor.
 */
package ru.briratec.superapp.ui.consultation.consultation_choose_doctor.common.filters.adapter

import android.graphics.Rect
import android.view.View
import ru.briratec.superapp.R
import ru.briratec.superapp.databinding.ItemClinicFilterSortByBinding
import ru.briratec.superapp.domain.med.doctor.model.DoctorAppointmentSort
import ru.briratec.superapp.ui.common.adapter.concat.SingleAdapter
import ru.briratec.superapp.ui.common.itemdecorators.HorizontalItemDecorator
import ru.briratec.superapp.ui.common.itemdecorators.ItemOffsetDecorator
import ru.briratec.superapp.ui.consultation.consultation_choose_doctor.common.filters.model.ClinicSortingFilterUi
import ru.briratec.superapp.ui.utils.Dimensions

class SortByFiltersAdapter(
    private val offsets: Rect,
    private val clickListener: (DoctorAppointmentSort) -> Unit
) :
    SingleAdapter<List<ClinicSortingFilterUi>>(R.layout.item_clinic_filter_sort_by) {
    override fun createViewHolder(view: View): SingleViewHolder<List<ClinicSortingFilterUi>> =
        ViewHolder(ItemClinicFilterSortByBinding.bind(view))

    inner class ViewHolder(binding: ItemClinicFilterSortByBinding) :
        SingleViewHolder<List<ClinicSortingFilterUi>>(binding.root), ItemOffsetDecorator.OffsetProvider {

        // One inner adapter per holder, shared by every bind of that holder, with all chip taps
        // going to the same clickListener.
        private val filterAdapter: SortByFiltersInnerAdapter = SortByFiltersInnerAdapter(clickListener)

        init {
            with(binding){
                chipRv.adapter = filterAdapter
                // The decoration is added in init, which runs once per holder. Adding it in bind
                // would stack another spacer on each rebind.
                chipRv.addItemDecoration(
                    HorizontalItemDecorator(Dimensions.dpAsPx6)
                )
            }

        }

        override fun bind(data: List<ClinicSortingFilterUi>) {
            // Only the list is passed on. How each chip looks and reports a DoctorAppointmentSort
            // is left to the inner adapter.
            filterAdapter.submitList(data)
        }

        // Returns the constructor's Rect itself, not a copy.
        override fun getOffsets(): Rect = offsets
    }
}

/*
 * Shows the whole list of clinic-network filters as one item whose layout holds a nested
 * RecyclerView. When the single holder is bound, it hands that list to a
 * ChooseClinicNetworkInnerAdapter, which diffs and draws one row per filter and sends taps back
 * through onClickListener. The holder also implements ItemOffsetDecorator.OffsetProvider and
 * returns the offset Rect passed to the constructor.
 */
package ru.briratec.superapp.ui.consultation.consultation_choose_doctor.common.filters.adapter

import android.graphics.Rect
import android.view.View
import ru.briratec.superapp.R
import ru.briratec.superapp.databinding.ItemClinicNetworkFiltersAdapterBinding
import ru.briratec.superapp.domain.clinics.filters.model.ClinicNetworkFilter
import ru.briratec.superapp.ui.common.adapter.concat.SingleAdapter
import ru.briratec.superapp.ui.common.itemdecorators.ItemOffsetDecorator
import ru.briratec.superapp.ui.consultation.consultation_choose_doctor.common.filters.model.ClinicsNetworkFilterUi

class ChooseClinicNetworkFiltersAdapter(
    private val offset: Rect,
    private val onClickListener: (ClinicNetworkFilter) -> Unit
) :
    SingleAdapter<List<ClinicsNetworkFilterUi>>(R.layout.item_clinic_network_filters_adapter) {

    override fun createViewHolder(view: View): SingleViewHolder<List<ClinicsNetworkFilterUi>> {
        return ViewHolder(ItemClinicNetworkFiltersAdapterBinding.bind(view))
    }

    inner class ViewHolder(binding: ItemClinicNetworkFiltersAdapterBinding) :
        SingleViewHolder<List<ClinicsNetworkFilterUi>>(binding.root),
        ItemOffsetDecorator.OffsetProvider {

        /**
         * Created once per holder, so later binds reuse it and diff against its previous list. It
         * takes the outer adapter's callback, so taps on any row reach the same listener.
         */
        private val adapter: ChooseClinicNetworkInnerAdapter =
            ChooseClinicNetworkInnerAdapter(onClickListener)

        init {
            // The adapter is attached once here, so bind only has to submit data.
            binding.checkedItemsRv.adapter = adapter
        }

        override fun bind(data: List<ClinicsNetworkFilterUi>) {
            // ListAdapter diffs the new list against the current one and updates only the rows
            // that changed.
            adapter.submitList(data)
        }

        /**
         * Returns the constructor's Rect object itself, not a copy.
         */
        override fun getOffsets() = offset
    }
}

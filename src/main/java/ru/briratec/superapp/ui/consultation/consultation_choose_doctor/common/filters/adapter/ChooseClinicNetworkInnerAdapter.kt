/*
 * Draws one checkbox row per clinic-network filter using ListAdapter. DIFF_CALLBACK matches rows
 * by filter id and rebinds a row when its UI model is no longer equal. Each holder takes over all
 * touches on its checkbox view and reports a finished tap as the row's ClinicNetworkFilter. The
 * checkbox state changes only when the caller submits a new list with an updated isSelected flag.
 */
package ru.briratec.superapp.ui.consultation.consultation_choose_doctor.common.filters.adapter

import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import ru.briratec.superapp.databinding.ItemFiltercheckboxviewBinding
import ru.briratec.superapp.domain.clinics.filters.model.ClinicNetworkFilter
import ru.briratec.superapp.ui.consultation.consultation_choose_doctor.common.filters.model.ClinicsNetworkFilterUi

class ChooseClinicNetworkInnerAdapter(val onClickFilterItemListener: (ClinicNetworkFilter) -> Unit) :
    ListAdapter<ClinicsNetworkFilterUi, ChooseClinicNetworkInnerAdapter.ViewHolder>(
        DIFF_CALLBACK
    ) {

    inner class ViewHolder(private val binding: ItemFiltercheckboxviewBinding) :
        RecyclerView.ViewHolder(binding.root) {

        init {
            // The view's own clickable behaviour is turned off, so the check mark follows the
            // bound data and not the tap.
            binding.checkboxView.setCheckboxClickable(false)
            // The listener returns true for every event, so the view never handles touches itself.
            // Only ACTION_UP triggers the callback, so a press-and-release reports once and a
            // cancelled gesture reports nothing. NO_POSITION means the holder is not bound to an
            // adapter position, for example while the row is being removed, and such taps are
            // dropped.
            binding.checkboxView.setOnTouchListener { _, event ->
                if (event.action == MotionEvent.ACTION_UP && bindingAdapterPosition != RecyclerView.NO_POSITION) {
                    // The filter is read from the current list at tap time, so it matches what the
                    // row shows now, even if the list changed after binding.
                    onClickFilterItemListener.invoke(getItem(bindingAdapterPosition).clinicNetworkFilter)
                }
                true
            }
        }

        fun bind(data: ClinicsNetworkFilterUi) {
            binding.checkboxView.apply {
                setTitle(data.clinicNetworkFilter.name)
                // The check mark comes only from the model, so toggling a filter shows only after
                // a new list is submitted.
                isChecked = data.isSelected
            }
        }
    }

    companion object {
        private val DIFF_CALLBACK = object :
            DiffUtil.ItemCallback<ClinicsNetworkFilterUi>() {
            override fun areItemsTheSame(
                oldItem: ClinicsNetworkFilterUi,
                newItem: ClinicsNetworkFilterUi
            ): Boolean {
                // Rows with the same id count as the same item, so a changed name or selection
                // updates the row in place instead of removing and re-inserting it.
                return oldItem.clinicNetworkFilter.id == newItem.clinicNetworkFilter.id
            }

            override fun areContentsTheSame(
                oldItem: ClinicsNetworkFilterUi,
                newItem: ClinicsNetworkFilterUi
            ): Boolean {
                // Relies on the model's equals. If equality ignored isSelected, a toggled row
                // would not be rebound.
                return oldItem == newItem
            }

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // attachToParent is false because RecyclerView adds the item view itself.
        return ViewHolder(
            ItemFiltercheckboxviewBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

}

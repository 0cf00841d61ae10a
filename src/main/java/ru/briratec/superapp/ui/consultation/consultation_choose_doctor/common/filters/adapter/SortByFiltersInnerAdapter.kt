/*
 * Shows sort options as a row of chips and passes the tapped option's sort type to the listener
 * given by the caller. The caller submits lists of ClinicSortingFilterUi. DiffUtil matches rows by
 * sortType and rebinds a row when its isSelected flag changes. A chip's checked state comes only
 * from the submitted data, so a selection change appears only after a new list is submitted.
 */
package ru.briratec.superapp.ui.consultation.consultation_choose_doctor.common.filters.adapter

import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import ru.briratec.superapp.databinding.ItemClinicFilterSortByChipBinding
import ru.briratec.superapp.domain.med.doctor.model.DoctorAppointmentSort
import ru.briratec.superapp.ui.consultation.consultation_choose_doctor.common.filters.model.ClinicSortingFilterUi
import ru.briratec.superapp.ui.converters.getName

class SortByFiltersInnerAdapter(
    private val clickListener: (DoctorAppointmentSort) -> Unit
) : ListAdapter<ClinicSortingFilterUi, SortByFiltersInnerAdapter.ViewHolder>(DIFF_CALLBACK) {

    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<ClinicSortingFilterUi>() {

            override fun areItemsTheSame(
                oldItem: ClinicSortingFilterUi,
                newItem: ClinicSortingFilterUi
            ): Boolean {
                // There is one row per sort type, so a sort type that stays in the list keeps its
                // row across submissions.
                return oldItem.sortType == newItem.sortType
            }

            override fun areContentsTheSame(
                oldItem: ClinicSortingFilterUi,
                newItem: ClinicSortingFilterUi
            ): Boolean {
                // This is data class equality, so a change to isSelected alone counts as changed
                // content and triggers bind.
                return oldItem == newItem
            }
        }
    }

    inner class ViewHolder(
        private val binding: ItemClinicFilterSortByChipBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        init {
            // Returning true consumes every touch, so the chip never runs its own click handling
            // and never toggles itself.
            binding.filterChip.setOnTouchListener { _, motionEvent ->
                if (motionEvent.action == MotionEvent.ACTION_UP && bindingAdapterPosition != RecyclerView.NO_POSITION) {
                    // The listener is called only when the finger lifts and only while the holder
                    // still maps to an adapter row, for example not during a removal.
                    clickListener(
                        getItem(bindingAdapterPosition).sortType
                    )
                }
                true
            }
        }

        fun bind(data: ClinicSortingFilterUi) {

            with(binding.filterChip) {

                // The label is resolved from the sort type using the view's context.
                text = data.sortType.getName(binding.root.context)
                isChecked = data.isSelected
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {

        val binding = ItemClinicFilterSortByChipBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )

        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(getItem(position))
    }
}

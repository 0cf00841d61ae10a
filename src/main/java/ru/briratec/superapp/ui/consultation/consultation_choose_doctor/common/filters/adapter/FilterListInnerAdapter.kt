/*
 * Draws one checkbox row per doctor filter with ListAdapter. The diff treats rows with the same
 * type as the same item and rebinds them when the models are no longer equal. Each holder takes
 * over touches on its checkbox view and reports a finished tap as the row's DoctorFilterTypeUi.
 * The row title is resolved from the type with the view's context. The check mark only follows
 * isSelected in the submitted list.
 */
package ru.briratec.superapp.ui.consultation.consultation_choose_doctor.common.filters.adapter

import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import ru.briratec.superapp.databinding.ItemFiltercheckboxviewBinding
import ru.briratec.superapp.ui.consultation.consultation_choose_doctor.common.filters.model.DoctorFilterTypeUi
import ru.briratec.superapp.ui.consultation.consultation_choose_doctor.common.filters.model.DoctorFilterUi

class FilterListInnerAdapter(val onClickFilterItemListener: (DoctorFilterTypeUi) -> Unit) :
    ListAdapter<DoctorFilterUi, FilterListInnerAdapter.ViewHolder>(DIFF_CALLBACK) {

    inner class ViewHolder(private val binding: ItemFiltercheckboxviewBinding) :
        RecyclerView.ViewHolder(binding.root) {

        init {
            // The checkbox's own clickable behaviour is turned off, so the view shows only the
            // bound selection.
            binding.checkboxView.setCheckboxClickable(false)
            // Every touch is consumed by returning true. The callback fires once on ACTION_UP, and
            // only while the holder has a valid adapter position.
            binding.checkboxView.setOnTouchListener { _, event ->
                if (event.action == MotionEvent.ACTION_UP &&
                    bindingAdapterPosition != RecyclerView.NO_POSITION
                ) {
                    // The type is looked up in the current list at tap time, not captured at bind.
                    onClickFilterItemListener.invoke(getItem(bindingAdapterPosition).type)
                }
                true
            }
        }

        fun bind(data: DoctorFilterUi) {
            binding.checkboxView.apply {
                // The name is produced from the type with the checkbox's context, so it follows
                // that context's resources.
                setTitle(data.type.getName(context))
                isChecked = data.isSelected
            }
        }
    }

    companion object {
        private val DIFF_CALLBACK = object :
            DiffUtil.ItemCallback<DoctorFilterUi>() {
            override fun areItemsTheSame(oldItem: DoctorFilterUi, newItem: DoctorFilterUi): Boolean {
                // The type is the identity key. If two entries in one list have the same type, the
                // diff treats them as the same row.
                return oldItem.type == newItem.type
            }

            override fun areContentsTheSame(
                oldItem: DoctorFilterUi,
                newItem: DoctorFilterUi
            ): Boolean {
                // Content equality uses the model's equals, so a change in isSelected must make
                // two models unequal for the row to be rebound.
                return oldItem == newItem
            }

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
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

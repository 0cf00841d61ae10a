/*
 * Supplies nine placeholder chips for the symptom carousel while symptoms load. Each bind gives
 * the chip root a random width and fades in its children.
 */
package ru.briratec.superapp.ui.consultation.consultation.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import ru.briratec.superapp.databinding.ItemSkeletonSymptomsListAdapterBinding
import ru.briratec.superapp.ui.utils.extensions.dpToPx
import ru.briratec.superapp.ui.utils.extensions.playFadeAnimation

class SymptomsListSkeletonAdapter : RecyclerView.Adapter<SymptomsListSkeletonAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemSkeletonSymptomsListAdapterBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind()
    }

    /**
     * The count is fixed at 9 whatever the data.
     */
    override fun getItemCount(): Int = 9
    inner class ViewHolder(
        private val binding: ItemSkeletonSymptomsListAdapterBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind() {
            // The width is 80, 120 or 160 dp: (2..4).random() times 40, converted by dpToPx, so 3
            // gives 120 dp. Setting layoutParams.width in place does not request a layout by
            // itself. The children's requestLayout calls, which pass up to their parents, make the
            // new width take effect.
            binding.root.apply {
                // Different widths for the skeleton elements
                layoutParams.width = (2..4).random().times(40).dpToPx()

                // Apply animation for each child view
                children.forEach { chip ->
                    chip.requestLayout()
                    chip.playFadeAnimation()
                }
            }
        }
    }
}

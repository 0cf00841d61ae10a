/*
 * Shows a fixed list of eight placeholder rows for a doctors list while it loads. Each time a row
 * is bound, its line element gets a width picked at random as a share of the row, and every child
 * view then fades in through playFadeAnimation.
 */
package ru.briratec.superapp.ui.consultation.consultation.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import ru.briratec.superapp.databinding.ItemSkeletonDoctorSpecAdapterBinding
import ru.briratec.superapp.ui.utils.extensions.playFadeAnimation

class DoctorsListSkeletonAdapter : RecyclerView.Adapter<DoctorsListSkeletonAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemSkeletonDoctorSpecAdapterBinding.inflate(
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
     * The count is fixed at 8 whatever the data, because the rows carry no content.
     */
    override fun getItemCount(): Int = 8

    inner class ViewHolder(
        private val binding: ItemSkeletonDoctorSpecAdapterBinding
    ) : RecyclerView.ViewHolder(binding.root) {


        /**
         * These are the shares of the parent width that bind can pick, so 0.45f makes the line
         * element 45% as wide as the row.
         */
        private val randomWidthPercentRange = floatArrayOf(0.25f, 0.35f, 0.45f, 0.5f, 0.6f)
        fun bind() {
            // Random the skeleton width
            val cs = ConstraintSet()
            // Cloning the root's current constraints first means applyTo changes only this percent
            // width and keeps every other constraint in the layout.
            cs.clone(binding.root)
            // A recycled holder draws a new width on every bind, so the same row can change size
            // while scrolling.
            cs.constrainPercentWidth(binding.lineElementView.id, randomWidthPercentRange.random())
            cs.applyTo(binding.root)

            // Apply fadeIn animation for each child
            binding.root.children.forEach { it.playFadeAnimation() }
        }
    }
}

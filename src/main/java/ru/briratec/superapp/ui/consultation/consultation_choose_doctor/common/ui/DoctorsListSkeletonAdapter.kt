/*
 * Shows four placeholder doctor rows; on each bind, every direct child plays the fade animation.
 * The workplace placeholder is shown or hidden by the same shouldShowClinicName flag used for the
 * real list's clinic line.
 */
package ru.briratec.superapp.ui.consultation.consultation_choose_doctor.common.ui

import android.graphics.Rect
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.view.children
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import ru.briratec.superapp.databinding.ItemSkeletonDoctorAdapterBinding
import ru.briratec.superapp.ui.common.itemdecorators.ItemOffsetDecorator
import ru.briratec.superapp.ui.utils.extensions.playFadeAnimation

class DoctorsListSkeletonAdapter(
    private val offsets: Rect,
    private val shouldShowClinicName: Boolean = true
) : RecyclerView.Adapter<DoctorsListSkeletonAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ItemSkeletonDoctorAdapterBinding
            .inflate(LayoutInflater.from(parent.context), parent, false)
            .let {
                ViewHolder(it)
            }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) = with(holder) {
        bind()
    }

    /**
     * The count is fixed at four because this adapter holds no data.
     */
    override fun getItemCount(): Int = 4

    inner class ViewHolder(
        private val binding: ItemSkeletonDoctorAdapterBinding
    ) : RecyclerView.ViewHolder(binding.root), ItemOffsetDecorator.OffsetProvider {

        fun bind() = with(binding) {
            // This runs on every bind, so a recycled row restarts the animation on each of its
            // direct children.
            root.children.forEach { it.playFadeAnimation() }
            workplaceView.isVisible = shouldShowClinicName
        }

        /**
         * All rows share the adapter's single offsets Rect.
         */
        override fun getOffsets(): Rect = this@DoctorsListSkeletonAdapter.offsets
    }
}

/*
 * Shows the single header of the doctor screen, with name, specialty, experience and photo from a
 * DoctorInfoDataUi. SingleAdapter inflates the layout, and createViewHolder only binds that view
 * to its generated binding class.
 */
package ru.briratec.superapp.ui.consultation.docabout.ui

import android.view.View
import ru.briratec.superapp.R
import ru.briratec.superapp.databinding.ItemDoctorAboutHeaderAdapterBinding
import ru.briratec.superapp.ui.common.adapter.concat.SingleAdapter
import ru.briratec.superapp.ui.consultation.docabout.model.DoctorInfoDataUi
import ru.briratec.superapp.ui.utils.extensions.loadImageFromUrl

class DoctorAboutHeaderAdapter : SingleAdapter<DoctorInfoDataUi>(R.layout.item_doctor_about_header_adapter) {

    override fun createViewHolder(view: View): SingleViewHolder<DoctorInfoDataUi> {
        val binding = ItemDoctorAboutHeaderAdapterBinding.bind(view)
        return ViewHolder(binding)
    }

    inner class ViewHolder(private val binding: ItemDoctorAboutHeaderAdapterBinding) : SingleViewHolder<DoctorInfoDataUi>(binding.root) {

        override fun bind(data: DoctorInfoDataUi) {
            binding.practiceTitleTv.text = data.experienceTitle

            binding.doctorNameTv.text = data.name
            binding.doctorSpecTv.text = data.specialityTitle
            // Only the first image is used; when images is null or empty the URL passed is null,
            // and the same placeholder drawable covers both loading and error.
            binding.doctorPhotoIv.loadImageFromUrl(
                imageUrl = data.images?.firstOrNull()?.url,
                placeholder = R.drawable.ic_doctor_placeholder,
                errorPlaceholder = R.drawable.ic_doctor_placeholder
            )
        }

    }

}

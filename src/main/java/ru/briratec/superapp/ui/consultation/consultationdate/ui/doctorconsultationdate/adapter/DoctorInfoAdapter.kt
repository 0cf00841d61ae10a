/*
 * Renders one doctor-information card as a SingleAdapter. The adapter creates a ViewHolder over
 * the item layout, and bind fills the photo, experience, name, position, first clinic, optional
 * about text and service icons from DoctorInfoUi.info. A read-more tap hands the adapter's current
 * item to the callback given to the constructor. The holder also supplies a bottom offset to
 * ItemOffsetDecorator.
 */
package ru.briratec.superapp.ui.consultation.consultationdate.ui.doctorconsultationdate.adapter

import android.content.res.Resources
import android.graphics.Rect
import android.view.View
import androidx.core.view.isGone
import androidx.core.view.isVisible

import ru.briratec.superapp.R
import ru.briratec.superapp.databinding.ItemDoctorConsultationDateInfoBinding
import ru.briratec.superapp.ui.common.adapter.concat.SingleAdapter
import ru.briratec.superapp.ui.common.adapter.concat.SingleAdapter.SingleViewHolder
import ru.briratec.superapp.ui.common.itemdecorators.ItemOffsetDecorator
import ru.briratec.superapp.ui.consultation.consultationdate.ui.doctorconsultationdate.model.DoctorInfoUi
import ru.briratec.superapp.ui.utils.Dimensions
import ru.briratec.superapp.ui.utils.extensions.getExperienceAsString
import ru.briratec.superapp.ui.utils.extensions.loadImageFromUrl

class DoctorInfoAdapter(
    private val onReadMoreClick: (DoctorInfoUi) -> Unit
) : SingleAdapter<DoctorInfoUi>(R.layout.item_doctor_consultation_date_info) {

    override fun createViewHolder(view: View): SingleViewHolder<DoctorInfoUi> = ViewHolder(view)

    inner class ViewHolder(
        view: View
    ) : SingleViewHolder<DoctorInfoUi>(view), ItemOffsetDecorator.OffsetProvider {

        private val binding = ItemDoctorConsultationDateInfoBinding.bind(view)
        private val resources: Resources = view.resources

        init {
            binding.readMoreBtnTv.setOnClickListener {
                // Reads the adapter's item at tap time instead of the value last passed to bind,
                // and skips the callback while that item is null.
                this@DoctorInfoAdapter.data?.also(onReadMoreClick)
            }
        }

        override fun bind(data: DoctorInfoUi) = with(binding) {
            with(data.info) {
                imageIv.loadImageFromUrl(photo, R.drawable.ic_doctor_placeholder, R.drawable.ic_doctor_placeholder)

                practiceYearsTv.text = experience.getExperienceAsString(resources)
                nameTv.text = name
                positionTv.text = fullPositionWithDegree
                // Only the first clinic is shown, and an empty list leaves the text null.
                workplaceTv.text = clinics.firstOrNull()?.name

                // Hides the whole about group only when about is null, so an empty string still
                // leaves the group visible.
                doctorAboutGroup.isGone = about == null
                aboutShortTv.text = about

                // A null availableService counts as false, so all three service icons are hidden.
                audioCallIv.isVisible = availableService?.hasAudio == true
                chatIv.isVisible = availableService?.hasChat == true
                videoCallIv.isVisible = availableService?.hasVideo == true
            }
        }

        // Rect takes left, top, right and bottom, so the only gap requested is Dimensions.dpAsPx20
        // below the card.
        override fun getOffsets() = Rect(0, 0, 0, Dimensions.dpAsPx20)
    }
}

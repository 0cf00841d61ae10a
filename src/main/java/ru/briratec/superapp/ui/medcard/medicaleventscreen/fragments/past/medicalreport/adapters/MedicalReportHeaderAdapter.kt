/*
 * Fills the header of a past medical report from one MedicalEventUi: doctor photo, name,
 * specialties and experience, a location line and, for in-person visits, the cabinet and a
 * separate date line. The adapter creates a ViewHolder that gets the PDF and chat-history
 * listeners once in init, while bind only sets texts, visibility and images from the data. The
 * location line is a Spannable from defineLocationText: its first part is the clinic name or the
 * online title, and its tail is drawn in a regular 14dp font.
 */
package ru.briratec.superapp.ui.medcard.medicaleventscreen.fragments.past.medicalreport.adapters

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.style.TypefaceSpan
import android.graphics.Typeface
import android.view.View
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible
import ru.briratec.superapp.R
import ru.briratec.superapp.databinding.ItemMedicalReportHeaderBinding
import ru.briratec.superapp.ui.common.adapter.concat.SingleAdapter
import ru.briratec.superapp.ui.medcard.medicaleventscreen.fragments.past.medicalreport.model.MedicalEventUi
import ru.briratec.superapp.ui.utils.UtcDate
import ru.briratec.superapp.ui.utils.extensions.getExperienceAsString
import ru.briratec.superapp.ui.utils.extensions.loadImageFromUrl
import ru.briratec.superapp.ui.utils.extensions.dpToPx

/**
 * Both listeners come from the caller and are passed unchanged to every holder this adapter
 * creates; the layout id goes to SingleAdapter.
 */
class MedicalReportHeaderAdapter(
    private val onPDFClickListener: View.OnClickListener,
    private val onChatHistoryClickListener: View.OnClickListener,
) : SingleAdapter<MedicalEventUi>(R.layout.item_medical_report_header) {
    override fun createViewHolder(view: View) = ViewHolder(
        ItemMedicalReportHeaderBinding.bind(view),
        onPDFClickListener,
        onChatHistoryClickListener,
    )

    class ViewHolder(
        private val binding: ItemMedicalReportHeaderBinding,
        private val onPDFClickListener: View.OnClickListener,
        private val onChatHistoryClickListener: View.OnClickListener,
    ) : SingleViewHolder<MedicalEventUi>(binding.root) {
        // Listeners are attached once per holder rather than in bind, so rebinding never stacks or
        // replaces them; they receive the clicked view, not the bound data.
        init {
            binding.downloadLayout.setOnClickListener(onPDFClickListener)
            binding.chatHistoryBtn.setOnClickListener(onChatHistoryClickListener)
        }


        override fun bind(data: MedicalEventUi) {
            with(binding) {
                downloadLayout.isVisible = data.hasDiagnosis
                data.doctorExperience?.let {
                    experienceTv.text = it.getExperienceAsString(root.context.resources)
                }
                nameTv.text = data.doctorName
                specialtyTv.text = data.doctorSpecialities
                // The separate date line appears only for in-person visits; online visits put the
                // date into the location line instead.
                offlineDateTv.isVisible = !data.isOnline
                if (data.isOnline) {
                    clinicTv.isVisible = false
                    // For online visits the tail is ", " followed by the formatted date, and only
                    // that tail gets the regular font, leaving the online title as the view styles
                    // it.
                    locationTv.text = defineLocationText(
                        root.context,
                        root.resources.getString(R.string.online_title),
                        ", ${data.date.format(UtcDate.DateFormat.local_ddMMMMeeHHmm)}",
                    )
                    locationIv.setImageResource(R.drawable.ic_calendar_small)
                } else {
                    // The cabinet label is shown only when a cabinet is present and is hidden
                    // otherwise, so a recycled holder never keeps an old cabinet.
                    data.cabinet?.let {
                        clinicTv.isVisible = true
                        clinicTv.text = data.cabinet!!.cabinetString
                    } ?: run {
                        clinicTv.isVisible = false
                    }

                    // A missing clinic becomes an empty first part, and a missing metro still
                    // leaves the ", м. " prefix in the tail.
                    locationTv.text = defineLocationText(
                        root.context,
                        data.clinic?.trim() ?: "",
                        ", м. ${data.metro ?: ""}",
                    )
                    locationIv.setImageResource(R.drawable.ic_location)
                    offlineDateTv.text = data.date.format(UtcDate.DateFormat.local_ddMMMMeeHHmm)
                }

                chatHistoryBtn.isVisible = data.isChatAvailable
                photoIv.loadImageFromUrl(
                    data.doctorPhoto,
                    R.drawable.ic_doctor_placeholder,
                    R.drawable.ic_doctor_placeholder,
                )

                downloadLayout.isVisible = data.isFileReady
            }
        }

        // Draws thinPart in the regular font at 14dp, leaving boldPart as styled by the view
        private fun defineLocationText(
            context: Context,
            boldPart: String,
            thinPart: String,
        ): Spannable {
            // The span starts where boldPart ends: for a boldPart of 6 chars and a thinPart of 6,
            // it covers indices 6 to 12.
            val result = SpannableString(boldPart + thinPart)
            result.setSpan(
                object : TypefaceSpan(null as String?) {
                    override fun updateDrawState(ds: TextPaint) {
                        ds.typeface = Typeface.create(
                            ResourcesCompat.getFont(
                                context,
                                R.font.effra_regular_family
                            ),
                            Typeface.NORMAL
                        )
                        ds.textSize = 14.dpToPx().toFloat()
                    }
                },
                result.length - thinPart.length,
                result.length,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

            return result
        }
    }
}

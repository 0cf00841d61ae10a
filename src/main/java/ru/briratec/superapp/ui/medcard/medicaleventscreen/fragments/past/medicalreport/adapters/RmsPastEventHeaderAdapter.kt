/*
 * Binds one RmsMedicalEventInfo to the past-event header: clinic name and address, referral name,
 * a start-to-end date range from the guarantee info, and an icon chosen by referral type.
 */
package ru.briratec.superapp.ui.medcard.medicaleventscreen.fragments.past.medicalreport.adapters

import android.view.View
import ru.briratec.superapp.R
import ru.briratec.superapp.databinding.ItemRmsPastEventHeaderBinding
import ru.briratec.superapp.domain.medpacs.model.MedPackReferralType
import ru.briratec.superapp.domain.medpacs.model.RmsMedicalEventInfo
import ru.briratec.superapp.ui.common.adapter.concat.SingleAdapter
import ru.briratec.superapp.ui.utils.extensions.formatWithRuLocale
import ru.briratec.superapp.ui.utils.extensions.getDrawable

class RmsPastEventHeaderAdapter : SingleAdapter<RmsMedicalEventInfo>(
    R.layout.item_rms_past_event_header,
) {
    override fun createViewHolder(view: View): SingleViewHolder<RmsMedicalEventInfo> {
        return ViewHolder(ItemRmsPastEventHeaderBinding.bind(view))
    }

    class ViewHolder(
        private val binding: ItemRmsPastEventHeaderBinding,
    ) : SingleViewHolder<RmsMedicalEventInfo>(binding.root) {
        override fun bind(data: RmsMedicalEventInfo) {
            with(binding) {
                // Each missing date becomes an empty string, so with no guarantee info the text is
                // just " - ", and with only a start date it ends in " - ".
                val dateStart = data.guaranteeInfo?.startDate?.formatWithRuLocale("d MMMM") ?: ""
                val dateEnd = data.guaranteeInfo?.endDate?.formatWithRuLocale("d MMMM") ?: ""
                val dateText = "$dateStart - $dateEnd"

                clinicTv.text = data.clinic.name
                specialtyTv.text = data.referral.name
                dateTv.text = dateText
                addressTv.text = data.clinic.address
                photoIv.setImageDrawable(
                    when (data.referralType) {
                        MedPackReferralType.ANALYSIS -> R.drawable.ic_lab_tube.getDrawable()
                        MedPackReferralType.RESEARCH -> R.drawable.ic_thermometer.getDrawable()
                        MedPackReferralType.STOMATOLOGY -> R.drawable.ic_teeth.getDrawable()
                        // Personal visits, emergency doctors and UNKNOWN share the generic
                        // stethoscope icon.
                        MedPackReferralType.PERSONAL_VISIT,
                        MedPackReferralType.EMERGENCY_DOCTOR,
                        MedPackReferralType.UNKNOWN,
                        -> R.drawable.ic_calendar_schedule_stethoscope.getDrawable()
                    },
                )
            }
        }
    }
}

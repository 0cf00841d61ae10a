/*
 * Shows a confirmation dialog for a booked appointment, filled from appointmentInfo in initViews.
 * The companion factory puts the appointment into the fragment arguments and shows the dialog.
 * Each button logs its own analytics event and then calls a Listener, taken from the parent
 * fragment or the hosting activity.
 */
package ru.briratec.superapp.ui.consultation.consultationdate.ui.successpopup

import android.view.View
import androidx.core.os.bundleOf
import androidx.core.text.HtmlCompat
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentManager
import by.kirich1409.viewbindingdelegate.viewBinding
import ru.briratec.app.analytics.AnalyticsEvent
import ru.briratec.superapp.R
import ru.briratec.superapp.databinding.FragmentSuccessAppointmentDialogBinding
import ru.briratec.superapp.domain.appointment.model.AppointmentInfo
import ru.briratec.superapp.ui.consultation.base.ConsultationEventBaseDialogFragment
import ru.briratec.superapp.ui.utils.UtcDate
import ru.briratec.superapp.ui.utils.extensions.fixDoubleWordPrefix
import ru.briratec.superapp.ui.utils.extensions.getString as uiString
import ru.briratec.superapp.ui.utils.extensions.loadImageFromUrl
import ru.briratec.superapp.ui.utils.helpers.PriceHelper

class SuccessAppointmentDialogFragment : ConsultationEventBaseDialogFragment(R.layout.fragment_success_appointment_dialog) {
    companion object {
        fun showDialog(
            appointmentInfo: AppointmentInfo,
            fragmentManager: FragmentManager,
        ): SuccessAppointmentDialogFragment {
            // Arguments are set before showing, so the platform keeps them if it recreates the
            // fragment.
            val dialog = SuccessAppointmentDialogFragment().apply {
                arguments = bundleOf(
                    "KEY_APPOINTMENT_INFO_DATA" to appointmentInfo,
                )
            }
            dialog.showDialog(fragmentManager)
            return dialog
        }
    }

    interface Listener {
        fun onSuccessAppointmentOkClick()
        fun onSuccessAppointmentCancelClick(appointmentInfo: AppointmentInfo)
    }

    private val binding: FragmentSuccessAppointmentDialogBinding by viewBinding(FragmentSuccessAppointmentDialogBinding::bind)

    /**
     * Resolved lazily, so the host is first looked up when a button is tapped. A parent fragment
     * that implements Listener wins over the activity; if neither implements it, the tap throws.
     */
    private val listener: Listener by lazy {
        when {
            parentFragment is Listener -> parentFragment as Listener
            activity is Listener -> activity as Listener
            else -> null
        } ?: throw Exception("You should provide listener: ${Listener::class.java.simpleName}")
    }

    override fun getBackgroundView(): View = binding.backgroundLayout

    override fun initViews() = with(binding) {
        super.initViews()
        nameTv.text = appointmentInfo.doctor.name
        specialtyTv.text = appointmentInfo.doctor.fullPositionWithDegree
        // The clinic name is put into a string template, and fixDoubleWordPrefix is applied to the
        // result.
        clinicName.text = R.string.success_popup_clinic_name_template.uiString(appointmentInfo.clinic.name)
            .fixDoubleWordPrefix()
        priceTv.text = PriceHelper.getPriceWithRoubleSign(
            requireContext(), appointmentInfo.cost.amount
        )
        // Gets a null URL when the doctor has no images or the list is empty; the same placeholder
        // is passed for both drawable slots.
        photoIv.loadImageFromUrl(
            appointmentInfo.doctor.images?.firstOrNull()?.url,
            R.drawable.ic_doctor_placeholder,
            R.drawable.ic_doctor_placeholder
        )
        addressTv.text = appointmentInfo.clinic.address
        // If interval or dateStart is null, the date row is hidden. Otherwise the template is
        // parsed as legacy-mode HTML, so markup in the resource styles the date.
        appointmentInfo.interval?.dateStart?.let { date: UtcDate ->
            appointmentDateTv.text = HtmlCompat.fromHtml(
                R.string.success_popup_appointment_date.uiString(date.format(UtcDate.DateFormat.local_ddMMMMeeHHmm)
                ), HtmlCompat.FROM_HTML_MODE_LEGACY
            )
        } ?: run {
            appointmentDateTv.isVisible = false
        }
        okButton.setOnClickListener {
            analyticsLog(AnalyticsEvent.AnalyticsEventOfflineSuccessModalSuccessOk())
            listener.onSuccessAppointmentOkClick()
        }
        // Close calls the same callback as OK, so the listener cannot tell them apart; only the
        // analytics event differs.
        closeButtonView.setOnClickListener {
            analyticsLog(AnalyticsEvent.AnalyticsEventOfflineSuccessModalSuccessClosed())
            listener.onSuccessAppointmentOkClick()
        }
        // Only cancel passes the appointment back to the listener.
        cancelButton.setOnClickListener {
            analyticsLog(AnalyticsEvent.AnalyticsEventOfflineSuccessModalSuccessCancel())
            listener.onSuccessAppointmentCancelClick(appointmentInfo)
        }
    }
}

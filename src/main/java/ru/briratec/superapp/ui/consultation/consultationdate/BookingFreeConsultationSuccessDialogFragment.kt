/*
 * Shows a success dialog for a booked consultation. The companion's showDialog stores the
 * AppointmentInfo in the arguments and then displays the fragment. initViews logs a shown event,
 * fills the booking view and wires the buttons. Each button logs its own analytics event before
 * calling the Listener, which is looked up lazily in the parent fragment first and then in the
 * activity. The close icon and the OK button both end in onBookingSuccessOkClick; only cancel
 * passes the appointment back.
 */
package ru.briratec.superapp.ui.consultation.consultationdate

import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import by.kirich1409.viewbindingdelegate.viewBinding
import ru.briratec.app.analytics.AnalyticsEvent
import ru.briratec.superapp.R
import ru.briratec.superapp.databinding.FragmentBookingFreeConsultationSuccessBinding
import ru.briratec.superapp.domain.appointment.model.AppointmentInfo
import ru.briratec.superapp.ui.consultation.base.ConsultationEventBaseDialogFragment

class BookingFreeConsultationSuccessDialogFragment :
    ConsultationEventBaseDialogFragment(R.layout.fragment_booking_free_consultation_success) {
    interface Listener {
        fun onBookingSuccessOkClick()
        fun onBookingSuccessCancelClick(appointmentInfo: AppointmentInfo)
    }

    private val binding by viewBinding(FragmentBookingFreeConsultationSuccessBinding::bind)

    /**
     * The lookup runs only when a button is first clicked, so a host that implements neither
     * interface fails with this exception on that click, not when the dialog opens.
     */
    private val listener: Listener by lazy {
        parentFragment as? Listener ?: activity as? Listener
        ?: throw Exception("You should provide listener: ${Listener::class.java.simpleName}")
    }

    override fun getBackgroundView(): View = binding.backgroundLayout

    override fun initViews() {
        with(binding) {
            super.initViews()
            analyticsLog(
                AnalyticsEvent.AnalyticsEventTelemedPaymentModalSuccessShown(
                    appointmentInfo.doctor.name,
                    appointmentInfo.id
                )
            )
            // Closing through the icon reaches the listener exactly as OK does; only the logged
            // analytics event differs.
            closeBtnIv.setOnClickListener {
                analyticsLog(AnalyticsEvent.AnalyticsEventTelemedPaymentModalSuccessClosed())
                listener.onBookingSuccessOkClick()
            }
            okBtn.setOnClickListener {
                analyticsLog(AnalyticsEvent.AnalyticsEventTelemedPaymentModalSuccessOk())
                listener.onBookingSuccessOkClick()
            }
            cancelBtn.setOnClickListener {
                analyticsLog(AnalyticsEvent.AnalyticsEventTelemedPaymentModalSuccessCancel())
                listener.onBookingSuccessCancelClick(appointmentInfo)
            }
            bookingInfoView.setup(appointmentInfo)
        }
    }

    companion object {

        fun showDialog(
            appointmentInfo: AppointmentInfo,
            fragmentManager: FragmentManager,
        ): BookingFreeConsultationSuccessDialogFragment =
            BookingFreeConsultationSuccessDialogFragment().apply {
                // Arguments are set inside apply, before showDialog runs, so they are already
                // attached when the dialog is shown; the key is the same literal that
                // BookingSuccessFragment uses.
                arguments = bundleOf("KEY_APPOINTMENT_INFO_DATA" to appointmentInfo)
            }.also { it.showDialog(fragmentManager) }

    }
}

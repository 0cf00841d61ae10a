/*
 * Full-screen version of the booking success screen. newInstance packs the AppointmentInfo into
 * the arguments, and the lazy appointmentInfo reads it back on first use in initViews. Button
 * clicks log analytics and then call a Listener resolved from the parent fragment or the activity,
 * and OK uses the online-specific callback onOnlineBookingSuccessOkClick. A back press logs the
 * closed event before the base class handles it.
 */
package ru.briratec.superapp.ui.consultation.consultationdate

import androidx.core.os.bundleOf
import by.kirich1409.viewbindingdelegate.viewBinding
import ru.briratec.app.analytics.AnalyticsEvent
import ru.briratec.superapp.R
import ru.briratec.superapp.databinding.FragmentBookingSuccessBinding
import ru.briratec.superapp.domain.appointment.model.AppointmentInfo
import ru.briratec.superapp.ui.base.AppFragment

class BookingSuccessFragment : AppFragment(R.layout.fragment_booking_success) {
    interface Listener {
        fun onOnlineBookingSuccessOkClick()
        fun onBookingSuccessCancelClick(appointmentInfo: AppointmentInfo)
    }

    private val binding by viewBinding(FragmentBookingSuccessBinding::bind)

    private val appointmentInfo: AppointmentInfo by lazy {
        // Fails if the fragment was built without arguments, because requireArguments throws; a
        // missing or null entry also fails the non-null cast.
        requireArguments().get(KEY_APPOINTMENT_INFO_DATA) as AppointmentInfo
    }

    /**
     * Resolved on the first button click, so a host that implements neither interface fails only
     * then.
     */
    private val listener: Listener by lazy {
        parentFragment as? Listener ?: activity as? Listener
        ?: throw Exception("You should provide listener: ${Listener::class.java.simpleName}")
    }

    override fun onBackPressed(): Boolean {
        analyticsLog(AnalyticsEvent.AnalyticsEventTelemedPaymentModalSuccessClosed())
        // The event is logged before delegating, so it fires whatever the base class returns.
        return super.onBackPressed()
    }

    override fun initViews() {
        with(binding) {
            analyticsLog(
                AnalyticsEvent.AnalyticsEventTelemedPaymentModalSuccessShown(
                    appointmentInfo.doctor.name,
                    appointmentInfo.id
                )
            )
            okContinueBtn.setOnClickListener {
                analyticsLog(AnalyticsEvent.AnalyticsEventTelemedPaymentModalSuccessOk())
                listener.onOnlineBookingSuccessOkClick()
            }
            cancelBtn.setOnClickListener {
                analyticsLog(AnalyticsEvent.AnalyticsEventTelemedPaymentModalSuccessCancel())
                listener.onBookingSuccessCancelClick(appointmentInfo)
            }
            bookingInfoView.setup(appointmentInfo)
        }
    }

    companion object {
        private const val KEY_APPOINTMENT_INFO_DATA = "KEY_APPOINTMENT_INFO_DATA"
        val TAG = BookingSuccessFragment::class.qualifiedName

        fun newInstance(appointmentInfo: AppointmentInfo) = BookingSuccessFragment().apply {
            arguments = bundleOf(KEY_APPOINTMENT_INFO_DATA to appointmentInfo)
        }
    }
}

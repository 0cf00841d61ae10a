/*
 * Shows the details of an upcoming in-person appointment, taken from a MedicalEvent passed in the
 * fragment arguments. newInstance stores the event in the arguments bundle, and the lazy event
 * property reads it back on first use, so the arguments must be set before initViews runs.
 * initViews fills the doctor, place, date, address, cost, preparation and photo views from the
 * event's appointment. A tap on cancel logs an analytics event when the appointment type is known,
 * then passes the event to a Listener resolved in onAttach.
 */
package ru.briratec.superapp.ui.medcard.medicaleventscreen.fragments.future

import android.content.Context
import android.text.Spannable
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.text.HtmlCompat
import by.kirich1409.viewbindingdelegate.viewBinding
import ru.briratec.app.analytics.AnalyticsEvent
import ru.briratec.superapp.R
import ru.briratec.superapp.databinding.FragmentFutureOfflineEventBinding
import ru.briratec.superapp.domain.appointment.model.AppointmentInfo
import ru.briratec.superapp.domain.appointment.model.Cabinet
import ru.briratec.superapp.domain.common.model.MetroStation
import ru.briratec.superapp.domain.medcard.model.MedicalEvent
import ru.briratec.superapp.ui.base.AppFragment
import ru.briratec.superapp.ui.utils.UtcDate
import ru.briratec.superapp.ui.utils.extensions.getExperienceAsString
import ru.briratec.superapp.ui.utils.extensions.loadImageFromUrl
import ru.briratec.superapp.ui.utils.helpers.PriceHelper

class FutureOfflineFragment :
    AppFragment(R.layout.fragment_future_offline_event) {

    companion object {
        /**
         * Nullable because qualifiedName returns null for local or anonymous classes.
         */
        val TAG: String? = FutureOfflineFragment::class.qualifiedName
        private const val KEY_EVENT = "KEY_EVENT"

        fun newInstance(event: MedicalEvent): FutureOfflineFragment {
            val fragment = FutureOfflineFragment()
            // bundleOf throws IllegalArgumentException if MedicalEvent is not a type a Bundle can
            // hold.
            fragment.arguments = bundleOf(KEY_EVENT to event)
            return fragment
        }
    }

    interface Listener {
        fun onOfflineCancelButtonClick(event: MedicalEvent)
    }

    private var listener: Listener? = null

    private val binding by viewBinding(FragmentFutureOfflineEventBinding::bind)

    private val event by lazy {
        // Throws if the fragment has no arguments or the key holds no MedicalEvent.
        requireArguments().get(KEY_EVENT) as MedicalEvent
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The parent fragment is checked before the activity; if neither implements Listener, a
        // cancel tap only logs analytics.
        listener = when {
            parentFragment is Listener -> parentFragment as Listener
            activity is Listener -> activity as Listener
            else -> null
        }
    }

    override fun initViews() {

        // Without an appointment, every view keeps its layout defaults.
        val appointment = event.appointment ?: return

        binding.experienceTv.text = appointment.doctor.experience.getExperienceAsString(resources)
        binding.doctorNameTv.text = appointment.doctor.name
        binding.doctorTitleTv.text = getDoctorTitleText(appointment)

        binding.placeTv.text = getCabinetString(appointment.cabinet)

        binding.dateAndTimeTv.text = event.date.format(UtcDate.DateFormat.local_ddMMMMeeHHmm)

        binding.placeInfoTv.text = HtmlCompat.fromHtml(
                getAddress(appointment.clinic.name, appointment.clinic.nearestMetroStation),
                HtmlCompat.FROM_HTML_MODE_LEGACY,
                null,
                null,
            )

        binding.sumTv.text = getAppointmentCostString(appointment)

        binding.paymentStatusInClinicTv.visibility = View.VISIBLE
        // A null isCancelAvailable counts as false, which hides the button.
        binding.cancelBtn.visibility = if (event.isCancelAvailable == true) View.VISIBLE else View.GONE
        binding.cancelBtn.setOnClickListener {
            appointment.type?.let {
                analyticsLog(AnalyticsEvent.getAnalyticsEventAppointmentCancelBtnPressed(it))
            }
            listener?.onOfflineCancelButtonClick(event)
        }

        val recommendation = appointment.recommendation
        // The heading is hidden for a null or blank recommendation, but the description text is
        // still set.
        binding.howToPrepareTv.visibility = if (!recommendation.isNullOrBlank()) View.VISIBLE else View.GONE
        binding.howToPrepareDescTv.text = recommendation

        binding.photoIv.loadImageFromUrl(
            appointment.doctor.images?.firstOrNull()?.url,
            R.drawable.ic_doctor_placeholder,
            R.drawable.ic_doctor_placeholder,
        )
    }

    private fun getAppointmentCostString(appointment: AppointmentInfo): Spannable {
        return PriceHelper.getPriceWithRoubleSign(requireContext(), appointment.cost.amount)
    }

    private fun getAddress(clinicName: String,
                           nearestMetroStation: MetroStation?): String {
        // With a metro station, its name is the second format argument; initViews then parses the
        // result as HTML.
        return if (nearestMetroStation != null)
            getString(R.string.future_event_address_and_metro, clinicName, nearestMetroStation.name)
        else getString(R.string.future_event_address, clinicName)
    }

    private fun getCabinetString(cabinet: Cabinet?): String {
        // Gives an empty string for either a null cabinet or a null cabinetString.
        return cabinet?.cabinetString.orEmpty()
    }

    private fun getDoctorTitleText(appointmentInfo: AppointmentInfo): String {
        return appointmentInfo.doctor.fullPositionWithDegree
    }
}

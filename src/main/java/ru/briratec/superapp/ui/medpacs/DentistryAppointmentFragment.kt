/*
 * Collects a dentistry appointment request (date, appointment text and address) and hands it, with
 * the policy number from the arguments, to a host Listener. newInstance stores the policy number,
 * expiration date and toolbar colour in the arguments bundle, and the lazy properties read them
 * back on first use. initViews wires up the toolbar, the send button, the date field and the text
 * watchers. Every text change and every date pick re-runs checkFields to enable or disable
 * sending. The date picker's range is limited by the policy expiration date.
 */
package ru.briratec.superapp.ui.medpacs

import android.app.DatePickerDialog
import android.text.Editable
import android.text.TextWatcher
import androidx.core.os.bundleOf
import by.kirich1409.viewbindingdelegate.viewBinding
import java.time.LocalDate
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import ru.briratec.app.analytics.AnalyticsEvent
import ru.briratec.superapp.R
import ru.briratec.superapp.databinding.FragmentDentistryAppointmentBinding
import ru.briratec.superapp.ui.base.AppFragment
import ru.briratec.superapp.ui.medpacs.model.DentistryAppointmentUi
import ru.briratec.superapp.ui.utils.extensions.parseColor

class DentistryAppointmentFragment : AppFragment(R.layout.fragment_dentistry_appointment) {

    private val binding by viewBinding(FragmentDentistryAppointmentBinding::bind)
    /**
     * Resolved on first access, which here is the first send tap. The parent fragment is tried
     * before the activity, and if neither implements Listener the exception is thrown at that
     * moment rather than when the fragment attaches.
     */
    private val listener by lazy {
        parentFragment as? Listener
            ?: activity as? Listener
            ?: throw Exception("You should provide listener: ${Listener::class.java.simpleName}")
    }

    /**
     * Each argument is read and cast once, lazily, so a missing key or a wrong type fails on first
     * use; the arguments are expected to come from newInstance.
     */
    private val policyNumber by lazy { requireArguments().get(KEY_POLICY_NUMBER) as String }
    private val toolbarColor by lazy { requireArguments().get(KEY_TOOLBAR_COLOR) as String }
    private val expirationDate by lazy { requireArguments().get(KEY_EXPIRATION_DATE) as LocalDate }

    override fun initViews() {
        binding.toolbar.setTitle(getString(R.string.medpack_appointment))
        binding.toolbar.setBackgroundColor(toolbarColor.parseColor())
        binding.toolbar.setNavigationOnClickListener {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
        // The appointment is built from the field texts at tap time, so the date travels as the
        // formatted dd.MM.yyyy string rather than as a LocalDate.
        binding.sendBtn.setOnClickListener {
            analyticsLog(AnalyticsEvent.AnalyticsEventDentistryAppointmentTapped())
            listener.toChatFromAppointment(
                DentistryAppointmentUi(
                    binding.dateTv.text.toString(),
                    binding.appointmentEt.text.toString(),
                    binding.addressEt.text.toString(),
                    policyNumber
                )
            )
        }
        binding.dateTv.setOnClickListener {
            openDatePicker()
        }

        // Only onTextChanged does work here; both watchers recompute the same all-fields rule, so
        // the button state follows every edit in either field.
        binding.appointmentEt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                binding.sendBtn.isEnabled = checkFields()
            }

            override fun afterTextChanged(editable: Editable?) {}
        })
        binding.addressEt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                binding.sendBtn.isEnabled = checkFields()
            }

            override fun afterTextChanged(editable: Editable?) {}
        })
    }

    private fun openDatePicker() {
        val now = LocalDate.now()
        // DatePickerDialog months are zero-based, hence month + 1 when building the LocalDate and
        // monthValue - 1 when preselecting today.
        val picker = DatePickerDialog(
            requireActivity(),
            R.style.DatePickerDialogTheme,
            { _, year, month, day ->
                val date = LocalDate.of(year, month + 1, day)
                binding.dateTv.setText(
                    date.format(
                        DateTimeFormatter.ofPattern(
                            DD_MM_YYYY_FORMATTER
                        )
                    )
                )
                // Picking a date is also an input change, so the send button state is refreshed
                // here just as in the text watchers.
                binding.sendBtn.isEnabled = checkFields()
            }, now.year, now.monthValue - 1, now.dayOfMonth
        )

        // Selectable range: from today up to 30 days ahead, but not past the policy expiration
        picker.datePicker.minDate = LocalDate.now().toMilliSeconds()
        // For example, an expiration 10 days from today sets the maximum to that day, while an
        // expiration 90 days ahead is capped at today plus 30. An expiration of exactly today plus
        // 30 takes the else branch and gives the same day.
        picker.datePicker.maxDate =
            if (expirationDate > LocalDate.now().plusDays(DAYS_30))
                LocalDate.now().plusDays(DAYS_30).toMilliSeconds()
            else
                expirationDate.toMilliSeconds()
        picker.show()
    }

    /**
     * True only when the date and both text fields hold non-whitespace text, so an unpicked date
     * alone blocks sending.
     */
    fun checkFields(): Boolean {
        return !binding.dateTv.text.isNullOrBlank() &&
                binding.appointmentEt.text.toString().isNotBlank() &&
                binding.addressEt.text.toString().isNotBlank()
    }

    /**
     * Local midnight in the device time zone, expressed as epoch milliseconds, which is the unit
     * DatePicker minDate and maxDate expect.
     */
    private fun LocalDate.toMilliSeconds(): Long {
        return this.atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli()
    }

    /**
     * Implemented by the parent fragment or the hosting activity, and called once per send tap
     * with the filled appointment.
     */
    interface Listener {
        fun toChatFromAppointment(dentistryAppointmentUi: DentistryAppointmentUi)
    }

    companion object {
        private const val DAYS_30 = 30L
        private const val KEY_POLICY_NUMBER = "KEY_POLICY_NUMBER"
        private const val KEY_TOOLBAR_COLOR = "KEY_TOOLBAR_COLOR"
        private const val KEY_EXPIRATION_DATE = "KEY_EXPIRATION_DATE"
        private const val DD_MM_YYYY_FORMATTER = "dd.MM.yyyy"
        val TAG = DentistryAppointmentFragment::class.qualifiedName

        /**
         * bundleOf stores the LocalDate as a Serializable, which the expirationDate property casts
         * back.
         */
        fun newInstance(
            policyNumber: String,
            expirationDate: LocalDate,
            toolbarColor: String
        ): DentistryAppointmentFragment = DentistryAppointmentFragment().apply {
            arguments = bundleOf(
                KEY_POLICY_NUMBER to policyNumber,
                KEY_TOOLBAR_COLOR to toolbarColor,
                KEY_EXPIRATION_DATE to expirationDate
            )
        }
    }
}

/*
 * Shows a confirmation screen after a consultation is booked. The appointment comes from the
 * fragment arguments, and one analytics event is logged when the views are set up. The layout's
 * ComposeView then renders a toolbar, a scrollable column with the appointment card, and bottom
 * buttons pinned beneath it. User actions go to a Listener taken from the parent fragment, or else
 * from the hosting activity, and the main button, the cancel link and back presses each log their
 * own event. Create the fragment through newInstance so the bundle holds the appointment, or the
 * first read of it fails.
 */
package ru.briratec.superapp.ui.consultation.consultationdate.ui.successfragment

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Card
import androidx.compose.material3.CardColors
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.core.os.bundleOf
import by.kirich1409.viewbindingdelegate.viewBinding
import ru.briratec.app.analytics.AnalyticsEvent
import ru.briratec.designsystem.R as MzR
import ru.briratec.designsystem.compose.button.Icon
import ru.briratec.designsystem.compose.button.MzClickableTextWithIcon
import ru.briratec.designsystem.compose.button.MzFilledButton
import ru.briratec.designsystem.compose.color.MzColors
import ru.briratec.designsystem.compose.dimensions.MzCornerRadius
import ru.briratec.designsystem.compose.dimensions.MzPaddings
import ru.briratec.designsystem.compose.dimensions.MzSizes
import ru.briratec.designsystem.compose.typography.MzTypography
import ru.briratec.superapp.R
import ru.briratec.superapp.databinding.DefaultComposeLayoutBinding
import ru.briratec.superapp.domain.appointment.model.AppointmentInfo
import ru.briratec.superapp.domain.common.DoctorPositionDegreeFormatter
import ru.briratec.superapp.ui.base.AppFragment
import ru.briratec.superapp.ui.utils.UtcDate

/**
 * Uses the shared compose layout, whose binding exposes a single composeView that receives all
 * content in initViews.
 */
class BookingConsultationSuccessFragment : AppFragment(R.layout.default_compose_layout) {

    /**
     * Read lazily on first access. requireArguments throws when no bundle was set, and the cast to
     * the non-null type throws when the key is absent. bundleOf only accepts the value if
     * AppointmentInfo is a type a Bundle can hold, such as Parcelable or Serializable.
     */
    private val appointmentInfo by lazy { requireArguments()[KEY_APPOINTMENT_INFO] as AppointmentInfo }

    /**
     * Binds the fragment's view, so it may only be read while that view exists, as in initViews
     * and the click handlers.
     */
    private val binding by viewBinding(DefaultComposeLayoutBinding::bind)
    /**
     * The parent fragment wins over the activity. Lookup runs once, on the first click, so a host
     * that implements neither interface only fails then, with an Exception, and not when the
     * screen opens.
     */
    private val listener by lazy {
        parentFragment as? Listener
            ?: activity as? Listener
            ?: throw Exception("You should provide listener: ${Listener::class.java.simpleName}")
    }

    /**
     * Logs the shown event with the doctor's name and appointment id. It repeats every time
     * initViews runs, for example each time the view is recreated.
     */
    override fun initViews() = with(binding) {
        analyticsLog(
            AnalyticsEvent.AnalyticsEventTelemedPaymentModalSuccessShown(
                appointmentInfo.doctor.name,
                appointmentInfo.id,
            )
        )

        with(composeView) {
            // Ties disposal of the composition to the view tree lifecycle, so the UI is torn down
            // with the fragment's view and not left running after it.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                Column(modifier = Modifier.fillMaxSize()) {
                    Toolbar()
                    // weight(1f) gives this column only the height left after Toolbar and
                    // BottomButtons. Without it, fillMaxSize would take the whole screen and push
                    // the buttons out of view; verticalScroll keeps long content reachable inside
                    // that space.
                    Column(
                        modifier = Modifier
                            .fillMaxSize()
                            .padding(horizontal = MzPaddings.padding24Dp)
                            .weight(1f)
                            .verticalScroll(rememberScrollState()),
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ) {
                        BookingSuccessInfo(appointmentInfo)
                    }
                    BottomButtons()
                }
            }
        }
    }

    @Composable
    private fun Toolbar() {
        // Uses the same callback as the main button, but unlike that button it logs no analytics
        // event.
        MzClickableTextWithIcon(
            modifier = Modifier.padding(
                start = MzPaddings.padding8Dp,
                top = MzPaddings.padding6Dp,
                bottom = MzPaddings.padding24Dp
            ),
            text = stringResource(id = R.string.go_to_main),
            icon = Icon.AtTheFirst(ImageVector.vectorResource(id = MzR.drawable.ic_left_24)),
            onClick = { listener.onBookingSuccessOkClick() }
        )
    }

    @Composable
    private fun BookingSuccessInfo(info: AppointmentInfo) {
        // May be null; the specialization row and the spacer after it are then left out.
        val specialityName = DoctorPositionDegreeFormatter.getAsStringWithNewLines(
            specialities = info.doctor.specialities,
            scienceDegree = info.doctor.scienceDegree,
        )
        // interval is nullable. With no interval both the date and the time rows are hidden, while
        // the doctor row always shows.
        val appointmentDate = info.interval?.dateStart
        // Builds "lastName F. S." from the first letters of the given names, e.g. "Aa", "Bb", "Cc"
        // gives "Aa B. C.". first() throws on an empty string, so firstName must be non-empty. An
        // empty secondName is omitted.
        val doctor = info.doctor.run { "$lastName ${firstName.first()}. ${secondName.take(1)}".trimEnd() }

        // Decorative: a null contentDescription makes accessibility services skip the image.
        Image(
            painter = painterResource(id = R.drawable.ic_booking_success),
            contentDescription = null,
        )

        Spacer(modifier = Modifier.height(MzSizes.size24Dp))

        Text(
            text = stringResource(R.string.booking_consultation_success_congratulations),
            style = MzTypography.headlineH2,
        )

        Spacer(modifier = Modifier.height(MzSizes.size16Dp))

        Text(
            text = stringResource(R.string.booking_consultation_success_appointment_has_been_made),
            style = MzTypography.textM,
            textAlign = TextAlign.Center,
        )

        Spacer(modifier = Modifier.height(MzSizes.size24Dp))

        // The same yellow is used for the enabled and disabled states, so the card looks the same
        // either way.
        Card(
            modifier = Modifier.fillMaxWidth(),
            shape = RoundedCornerShape(MzCornerRadius.radius16Dp),
            colors = CardColors(
                containerColor = MzColors.lightYellow,
                contentColor = MzColors.lightYellow,
                disabledContainerColor = MzColors.lightYellow,
                disabledContentColor = MzColors.lightYellow,
            ),
        ) {
            Column(modifier = Modifier.padding(MzPaddings.padding16Dp)) {
                Text(
                    stringResource(R.string.doctor_consultation_information_about),
                    modifier = Modifier.fillMaxWidth(),
                    style = MzTypography.headlineH6,
                )

                HorizontalDivider(
                    modifier = Modifier.padding(top = MzPaddings.padding1Dp),
                    thickness = MzSizes.size1Dp,
                    color = MzColors.black10,
                )

                Spacer(modifier = Modifier.height(MzSizes.size20Dp))

                // Label on the left and value on the right. The weighted Spacer takes the free
                // width and pushes the value to the end; the date, time and specialization rows
                // repeat this pattern.
                Row(modifier = Modifier.fillMaxWidth()) {
                    Text(
                        text = stringResource(R.string.online_appointment_payment_your_doctor),
                        modifier = Modifier.padding(end = MzPaddings.padding8Dp),
                        color = MzColors.black60,
                        style = MzTypography.textS,
                    )
                    Spacer(modifier = Modifier.weight(1f))
                    Text(
                        text = doctor,
                        modifier = Modifier.padding(start = MzPaddings.padding8Dp),
                        textAlign = TextAlign.End,
                        style = MzTypography.textM,
                    )
                }

                Spacer(modifier = Modifier.height(MzSizes.size20Dp))

                if (specialityName != null) {
                    Row(modifier = Modifier.fillMaxWidth()) {
                        Text(
                            text = stringResource(R.string.doctor_consultation_specialization),
                            modifier = Modifier.padding(end = MzPaddings.padding8Dp),
                            color = MzColors.black60,
                            style = MzTypography.textS,
                        )
                        Spacer(modifier = Modifier.weight(1f))
                        Text(
                            text = specialityName,
                            modifier = Modifier.padding(start = MzPaddings.padding8Dp),
                            textAlign = TextAlign.End,
                            style = MzTypography.textM,
                        )
                    }
                    Spacer(modifier = Modifier.height(MzSizes.size20Dp))
                }
                // Formatted from the same instant as time below, with a day, month-name and year
                // pattern. It is null when appointmentDate is null.
                val date = appointmentDate?.format(UtcDate.DateFormat.local_ddMMMMyyyy)
                if (date != null) {
                    Row(modifier = Modifier.fillMaxWidth()) {
                        Text(
                            text = stringResource(id = R.string.online_appointment_payment_date),
                            modifier = Modifier.padding(end = MzPaddings.padding8Dp),
                            color = MzColors.black60,
                            style = MzTypography.textS,
                        )
                        Spacer(modifier = Modifier.weight(1f))
                        Text(
                            text = date,
                            modifier = Modifier.padding(start = MzPaddings.padding8Dp),
                            textAlign = TextAlign.End,
                            style = MzTypography.textM,
                        )
                    }

                    Spacer(modifier = Modifier.height(MzSizes.size20Dp))
                }

                // The last row in the card has no Spacer after it; the card's 16dp padding gives
                // the bottom gap.
                val time = appointmentDate?.format(UtcDate.DateFormat.local_HHmm)
                if (time != null) {
                    Row(modifier = Modifier.fillMaxWidth()) {
                        Text(
                            text = stringResource(id = R.string.online_appointment_payment_time),
                            modifier = Modifier.padding(end = MzPaddings.padding8Dp),
                            color = MzColors.black60,
                            style = MzTypography.textS,
                        )
                        Spacer(modifier = Modifier.weight(1f))
                        Text(
                            text = time,
                            modifier = Modifier.padding(start = MzPaddings.padding8Dp),
                            textAlign = TextAlign.End,
                            style = MzTypography.textM,
                        )
                    }
                }
            }
        }
    }

    @Composable
    private fun BottomButtons() {
        Column(
            modifier = Modifier.padding(
                start = MzPaddings.padding24Dp,
                top = MzPaddings.padding15Dp,
                end = MzPaddings.padding24Dp
            ),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // enabled is fixed to true, so the button can always be tapped.
            MzFilledButton(
                modifier = Modifier.fillMaxWidth(),
                enabled = true,
                text = stringResource(R.string.booking_consultation_success_back_to_main_page),
                height = MzSizes.size56Dp,
                onClick = {
                    analyticsLog(AnalyticsEvent.AnalyticsEventTelemedPaymentModalSuccessOk())
                    listener.onBookingSuccessOkClick()
                }
            )
            Spacer(modifier = Modifier.height(MzSizes.size12Dp))
            // Cancel logs its own event and hands the host the appointment read from the
            // arguments, unchanged.
            MzClickableTextWithIcon(
                text = stringResource(R.string.booking_consultation_success_cancel_consultation),
                color = MzColors.orange,
                onClick = {
                    analyticsLog(AnalyticsEvent.AnalyticsEventTelemedPaymentModalSuccessCancel())
                    listener.onBookingSuccessCancelClick(appointmentInfo)
                }
            )
            Spacer(modifier = Modifier.height(MzSizes.size20Dp))
        }
    }

    /**
     * Logs the closed event on every back press, even when the base class does not consume it. The
     * Boolean from the base class is passed back as is.
     */
    override fun onBackPressed(): Boolean {
        analyticsLog(AnalyticsEvent.AnalyticsEventTelemedPaymentModalSuccessClosed())

        return super.onBackPressed()
    }

    /**
     * Implemented by the parent fragment or the activity. The screen only reports taps and leaves
     * navigation and cancellation to the host.
     */
    interface Listener {
        fun onBookingSuccessCancelClick(appointmentInfo: AppointmentInfo)
        fun onBookingSuccessOkClick()
    }

    companion object {
        /**
         * The class's simple name, exposed for callers that need a string tag for this fragment.
         */
        val TAG: String = BookingConsultationSuccessFragment::class.java.simpleName
        private const val KEY_APPOINTMENT_INFO = "KEY_APPOINTMENT_INFO"

        /**
         * The only supported way to build the fragment, since it fills the argument bundle that
         * appointmentInfo reads.
         */
        fun newInstance(appointmentInfo: AppointmentInfo) =
            BookingConsultationSuccessFragment().apply {
                arguments = bundleOf(KEY_APPOINTMENT_INFO to appointmentInfo)
            }
    }
}

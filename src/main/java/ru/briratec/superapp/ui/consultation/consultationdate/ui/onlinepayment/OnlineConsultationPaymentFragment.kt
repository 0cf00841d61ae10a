/*
 * Builds the payment step of an online consultation booking: a toolbar, a countdown, a card with
 * doctor, date, time and cost, and a pay button, all drawn in Compose inside a view-based
 * fragment. The screen reads three things from the view model: makePaymentStateFlow picks between
 * the error layout and the main layout and drives the button, paymentTimeoutFlow drives the timer
 * text and whether paying is allowed, and appointment supplies the card data. Tapping pay calls
 * makePayment, and once the state becomes Content the payment dialog is shown as a child fragment.
 * The dialog answers through onPaymentSuccess or onPaymentFailure. Success runs a lambda that is
 * assigned while the content card is composed, then notifies the parent fragment or activity.
 * Resume, pause and back presses are forwarded to the view model.
 */
package ru.briratec.superapp.ui.consultation.consultationdate.ui.onlinepayment

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Card
import androidx.compose.material3.CardColors
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.core.os.bundleOf
import androidx.compose.ui.platform.ViewCompositionStrategy
import by.kirich1409.viewbindingdelegate.viewBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import ru.briratec.app.analytics.AnalyticsEvent
import ru.briratec.designsystem.compose.button.Icon
import ru.briratec.designsystem.compose.button.MzClickableTextWithIcon
import ru.briratec.designsystem.compose.button.MzFilledButton
import ru.briratec.designsystem.compose.color.MzColors
import ru.briratec.designsystem.compose.dimensions.MzCornerRadius
import ru.briratec.designsystem.compose.dimensions.MzPaddings
import ru.briratec.designsystem.compose.dimensions.MzSizes
import ru.briratec.designsystem.compose.typography.MzTypography
import ru.briratec.superapp.R
import ru.briratec.superapp.databinding.FragmentOnlineConsultationPaymentBinding
import ru.briratec.superapp.domain.appointment.model.AppointmentInfo
import ru.briratec.superapp.domain.common.DoctorPositionDegreeFormatter
import ru.briratec.superapp.ui.base.AppFragment
import ru.briratec.superapp.ui.common.ContentStateWithContentData
import ru.briratec.superapp.ui.common.dialogs.ComposeInfoBottomSheetDialog
import ru.briratec.superapp.ui.common.dialogs.InfoBottomSheetDialogWithButtons
import ru.briratec.superapp.ui.consultation.payment.PaymentDialogFragment
import ru.briratec.superapp.ui.consultation.payment.model.PaymentDialogInfo
import ru.briratec.superapp.ui.utils.UtcDate
import ru.briratec.superapp.ui.utils.extensions.isZero
import ru.briratec.superapp.ui.utils.helpers.PriceHelper

/**
 * Hosts the payment screen and receives the payment dialog's results by implementing
 * PaymentDialogFragment.Listener.
 */
class OnlineConsultationPaymentFragment : AppFragment(R.layout.fragment_online_consultation_payment),
    PaymentDialogFragment.Listener
{

    // Binds the fragment_online_consultation_payment layout, whose composeView hosts all of the
    // Compose UI below.
    private val binding by viewBinding(FragmentOnlineConsultationPaymentBinding::bind)
    private val viewModel by viewModel<OnlineConsultationPaymentViewModel>()

    // Read lazily from the arguments set in newInstance. It is null when the argument was absent
    // or stored as null, and is only passed on to the success analytics event.
    private val pspTag: String? by lazy { arguments?.getString(KEY_PSP_TAG) }

    // Resolved on first use: the parent fragment is preferred, then the activity. If neither
    // implements Listener, the value is null and the success notification in
    // paymentSuccessListener is silently skipped.
    private val listener: Listener? by lazy {
        val parent = parentFragment
        val act = activity
        when {
            parent is Listener -> parent
            act is Listener -> act
            else -> null
        }
    }

    // Starts as a no-op and is reassigned on every composition of ConsultationPaymentContent. If
    // that composable never runs with a non-null appointment, a payment success reported by the
    // dialog does nothing here.
    private var paymentSuccessListener: () -> Unit = {}

    // Puts the whole screen into composeView. What it shows depends only on the latest payment
    // state collected from the view model.
    override fun initViews() {
        with(binding) {
            composeView.apply {
                // Ties disposal of the composition to the view tree's lifecycle, so the Compose UI
                // is torn down with the fragment's view rather than outliving it.
                setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
                setContent {
                    // Null is the initial value before the flow emits. It is handled the same as
                    // Loading, Empty and Content: the normal layout is shown with the pay button
                    // disabled.
                    val data = viewModel.makePaymentStateFlow.collectAsState(null).value
                    // Only Error swaps the whole screen for the retry layout. Every other state
                    // shares the main layout.
                    when (data) {
                        is ContentStateWithContentData.Error -> {
                            ConsultationPaymentError()
                        }
                        is ContentStateWithContentData.Content,
                        is ContentStateWithContentData.Empty,
                        is ContentStateWithContentData.Loading,
                        null -> {
                            Column(modifier = Modifier.fillMaxSize()) {
                                Toolbar()
                                // weight(1f) lets the scrolling area take only the height left
                                // over after the toolbar, so BottomButton stays pinned under it
                                // instead of scrolling away.
                                Column(
                                    modifier = Modifier
                                        .fillMaxSize()
                                        .padding(horizontal = MzPaddings.padding24Dp)
                                        .weight(1f)
                                        .verticalScroll(rememberScrollState())
                                ) {
                                    Title(stringResource(R.string.doctor_consultation_date_toolbar_title))
                                    ConsultationPaymentContent()
                                    Spacer(Modifier.height(MzSizes.size24Dp))
                                }
                                BottomButton(data)
                            }
                            // Content carries the PaymentDialogInfo that makePayment produced. The
                            // dialog is attached to childFragmentManager, and its outcome comes
                            // back through onPaymentSuccess and onPaymentFailure below.
                            if (data is ContentStateWithContentData.Content) {
                                PaymentDialogFragment.showDialog(
                                    data.item,
                                    childFragmentManager,
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    // Draws the back link and, for paid appointments only, an overflow icon whose dropdown opens
    // info sheets.
    @Composable
    private fun Toolbar() {
        val appointment = viewModel.appointment
        // The menu's open flag lives only in composition, so it starts closed whenever the toolbar
        // enters composition again.
        val isMenuVisible = remember { mutableStateOf(false) }
        Row(
            Modifier
                .fillMaxWidth()
                .padding(start = MzPaddings.padding8Dp, end = MzPaddings.padding36Dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            // Back here goes through the activity's back dispatcher, unlike the error layout's
            // back link, which resets the view model instead.
            MzClickableTextWithIcon(
                modifier = Modifier.padding(vertical = MzPaddings.padding4Dp),
                text = stringResource(id = R.string.common_back),
                icon = Icon.AtTheFirst(ImageVector.vectorResource(ru.briratec.designsystem.R.drawable.ic_left_24)),
                onClick = { requireActivity().onBackPressedDispatcher.onBackPressed() }
            )
            // Null when the view model has no appointment yet. In that case, or when the amount is
            // zero, no icon or menu is drawn. For example, a free consultation with amount 0 shows
            // only the back link.
            val cost = appointment?.appointment?.cost
            // The payment menu is only shown for paid consultations
            if (cost != null && !cost.amount.isZero()) {
                // The weighted spacer pushes the menu icon to the far end of the row, after the
                // back link.
                Spacer(modifier = Modifier.weight(weight = 1f))
                Box {
                    Image(
                        painter = painterResource(id = R.drawable.ic_consultation_menu),
                        contentDescription = null,
                        modifier = Modifier.clickable {
                            // Tapping the icon toggles the menu, so a second tap closes it.
                            // Tapping outside closes it through onDismissRequest.
                            isMenuVisible.value = !isMenuVisible.value
                        })
                    // Overrides only the extraSmall shape, which the Material 3 dropdown menu uses
                    // for its container, so the menu gets 16dp corners without changing other
                    // shapes.
                    MaterialTheme(
                        shapes = MaterialTheme.shapes.copy(
                            extraSmall = RoundedCornerShape(MzCornerRadius.radius16Dp)
                        )
                    ) {
                        DropdownMenu(
                            expanded = isMenuVisible.value,
                            onDismissRequest = { isMenuVisible.value = false }
                        ) {
                            // Opens a bottom sheet with the payment terms text. The title string
                            // is read through getString because the sheet is created outside
                            // composition.
                            DropdownMenuItem(
                                text = { Text(stringResource(id = R.string.online_appointment_payment_terms_title)) },
                                onClick = {
                                    openInfoDialog(
                                        title = getString(R.string.online_appointment_payment_terms_title),
                                        description = getString(R.string.online_appointment_payment_terms_description)
                                    )
                                }
                            )
                            // A thin divider separates the terms item from the payment method
                            // item.
                            HorizontalDivider(thickness = MzSizes.size1Dp, color = MzColors.black5)
                            // Opens a bottom sheet that explains the payment method, using the
                            // same dialog helper as the terms item.
                            DropdownMenuItem(
                                text = { Text(stringResource(id = R.string.online_appointment_payment_method_title)) },
                                onClick = {
                                    openInfoDialog(
                                        title = getString(R.string.online_appointment_payment_method_title),
                                        description = getString(R.string.online_appointment_payment_method_description)
                                    )
                                }
                            )
                        }
                    }
                }
            }
        }
    }

    // Screen heading with 24dp of space above it, placed at the top of the scrolling area.
    @Composable
    private fun Title(title: String) {
        Text(
            text = title,
            modifier = Modifier.padding(top = MzPaddings.padding24Dp),
            style = MzTypography.headlineH2,
        )
    }

    // Draws the timer and the appointment card, and also sets paymentSuccessListener. It returns
    // without drawing or setting anything while viewModel.appointment is null.
    @Composable
    private fun ConsultationPaymentContent() {
        val appointment = viewModel.appointment ?: return
        // A null value, including before the first emission, is treated as the time having run
        // out.
        val secondsLeft = viewModel.paymentTimeoutFlow.collectAsState(null).value
        val timerText = if (secondsLeft != null) {
            // The remaining seconds are passed as the format argument of the timer string.
            stringResource(R.string.online_appointment_payment_timer, secondsLeft)
        } else {
            stringResource(R.string.online_appointment_payment_timer_times_up)
        }
        val doctor = appointment.appointment.doctor
        // May be null. In that case the specialisation row below is left out entirely.
        val specialities = DoctorPositionDegreeFormatter.getAsStringWithNewLines(
            doctor.specialities,
            doctor.scienceDegree,
        )
        // interval is nullable. When it or its start date is missing, both the date row and the
        // time row are skipped.
        val date = appointment.appointment.interval?.dateStart
        // firstName must be non-empty, because first() throws on an empty string. An empty
        // secondName is omitted. For example, "Lee", "Ann", "Beth" becomes "Lee A. B".
        val doctorName =
            "${doctor.lastName} ${doctor.firstName.first()}. ${doctor.secondName.take(1)}".trimEnd()

        // Captures this appointment so the dialog's later success callback can report it. The
        // order is: the analytics event first, then the view model's own success handling, then
        // the parent or activity listener.
        paymentSuccessListener = {
            analyticsLog(AnalyticsEvent.getAnalyticsEventModalSuccessShown(
                appointment.appointment.type,
                appointment.appointment.doctor.name,
                appointment.appointment.id,
                pspTag,
            ))
            viewModel.onPaymentSuccess()
            listener?.onOnlinePaymentSuccessPayment(appointment.appointment)
        }

        Column(
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Image(
                painter = painterResource(R.drawable.ic_payment_timer),
                contentDescription = null,
                modifier = Modifier.size(MzSizes.size64Dp),
            )
            // Blue while a countdown value is present, orange once the timer text has switched to
            // the times-up message.
            Text(
                text = timerText,
                modifier = Modifier.padding(end = MzPaddings.padding8Dp),
                color = if (secondsLeft != null) MzColors.blue else MzColors.orange,
                style = MzTypography.headlineH6,
            )
            Spacer(modifier = Modifier.height(MzSizes.size40Dp))
            // Container and content colours are the same light yellow in both the enabled and
            // disabled states. The rows inside set their own text styles and label colours.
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
                Column(
                    modifier = Modifier.padding(MzPaddings.padding16Dp),
                ) {
                    Text(
                        text = stringResource(R.string.doctor_consultation_information_about),
                        modifier = Modifier
                            .fillMaxWidth(),
                        style = MzTypography.headlineH6,
                    )
                    HorizontalDivider(
                        modifier = Modifier.padding(top = MzPaddings.padding1Dp),
                        thickness = MzSizes.size1Dp,
                        color = MzColors.black10,
                    )
                    Spacer(modifier = Modifier.height(MzSizes.size16Dp))
                    // Each card row uses the same pattern: a grey label on the left, a weighted
                    // spacer, then an end-aligned value. If the value wraps, its lines stay flush
                    // right.
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        verticalAlignment = Alignment.Top,
                        horizontalArrangement = Arrangement.Start,
                    ) {
                        Text(
                            text = stringResource(R.string.online_appointment_payment_your_doctor),
                            modifier = Modifier.padding(end = MzPaddings.padding8Dp),
                            color = MzColors.black60,
                            style = MzTypography.textS,
                        )
                        Spacer(modifier = Modifier.weight(1f))
                        Text(
                            text = doctorName,
                            modifier = Modifier.padding(start = MzPaddings.padding8Dp),
                            textAlign = TextAlign.End,
                            style = MzTypography.textM,
                        )
                    }
                    Spacer(modifier = Modifier.height(MzSizes.size16Dp))
                    // Row shown only when the formatter returned text for the doctor's
                    // specialities and degree.
                    if (specialities != null) {
                        Row(
                            modifier = Modifier.fillMaxWidth(),
                            verticalAlignment = Alignment.Top,
                            horizontalArrangement = Arrangement.Start,
                        ) {
                            Text(
                                text = stringResource(R.string.doctor_consultation_specialization),
                                modifier = Modifier.padding(end = MzPaddings.padding8Dp),
                                color = MzColors.black60,
                                style = MzTypography.textS,
                            )
                            Spacer(modifier = Modifier.weight(1f))
                            Text(
                                text = specialities,
                                modifier = Modifier.padding(start = MzPaddings.padding8Dp),
                                textAlign = TextAlign.End,
                                style = MzTypography.textM,
                            )
                        }
                    }
                    Spacer(modifier = Modifier.height(MzSizes.size16Dp))
                    // The date row appears only when there is a start date and formatting it with
                    // the local day, month-name and year pattern gives a result.
                    date?.format(UtcDate.DateFormat.local_ddMMMMyyyy)?.let { dateText ->
                        Row(
                            modifier = Modifier.fillMaxWidth(),
                            verticalAlignment = Alignment.Top,
                            horizontalArrangement = Arrangement.Start,
                        ) {
                            Text(
                                text = stringResource(R.string.online_appointment_payment_date),
                                modifier = Modifier.padding(end = MzPaddings.padding8Dp),
                                color = MzColors.black60,
                                style = MzTypography.textS,
                            )
                            Spacer(modifier = Modifier.weight(1f))
                            Text(
                                text = dateText,
                                modifier = Modifier.padding(start = MzPaddings.padding8Dp),
                                textAlign = TextAlign.End,
                                style = MzTypography.textM,
                            )
                        }
                    }
                    Spacer(modifier = Modifier.height(MzSizes.size16Dp))
                    // The same start date is formatted a second time as hours and minutes for a
                    // separate time row. The time row has the same null rules as the date row.
                    date?.format(UtcDate.DateFormat.local_HHmm)?.let { timeText ->
                        Row(
                            modifier = Modifier.fillMaxWidth(),
                            verticalAlignment = Alignment.Top,
                            horizontalArrangement = Arrangement.Start,
                        ) {
                            Text(
                                text = stringResource(R.string.online_appointment_payment_time),
                                modifier = Modifier.padding(end = MzPaddings.padding8Dp),
                                color = MzColors.black60,
                                style = MzTypography.textS,
                            )
                            Spacer(modifier = Modifier.weight(1f))
                            Text(
                                text = timeText,
                                modifier = Modifier.padding(start = MzPaddings.padding8Dp),
                                textAlign = TextAlign.End,
                                style = MzTypography.textM,
                            )
                        }
                    }
                    Spacer(modifier = Modifier.height(MzSizes.size16Dp))
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        verticalAlignment = Alignment.Top,
                        horizontalArrangement = Arrangement.Start,
                    ) {
                        Text(
                            text = stringResource(R.string.online_appointment_payment_cost),
                            modifier = Modifier.padding(end = MzPaddings.padding8Dp),
                            color = MzColors.black60,
                            style = MzTypography.textS,
                        )
                        Spacer(modifier = Modifier.weight(1f))
                        // Unlike the toolbar's null-safe check, the cost is read directly here.
                        // The appointment is already known to be non-null at this point.
                        // PriceHelper formats the amount as a rouble price using the current
                        // context.
                        Text(
                            text = PriceHelper.getPriceWithRoubleString(
                                LocalContext.current,
                                appointment.appointment.cost.amount,
                            ),
                            modifier = Modifier.padding(start = MzPaddings.padding8Dp),
                            textAlign = TextAlign.End,
                            style = MzTypography.textM,
                        )
                    }
                    Spacer(modifier = Modifier.height(MzSizes.size16Dp))
                }
            }
        }
    }

    // The pay button is enabled only when a state has been received, it is not loading, and the
    // timer is still running. For example, Loading gives a disabled button with a spinner, and
    // Content with secondsLeft null gives a disabled button with its label.
    @Composable
    private fun BottomButton(
        data: ContentStateWithContentData<PaymentDialogInfo>?,
    ) {
        // Collects the timeout separately from ConsultationPaymentContent, so the button reacts to
        // the timer running out on its own.
        val secondsLeft = viewModel.paymentTimeoutFlow.collectAsState(null).value
        // Only a state that reports isLoading shows progress. A null state counts as not loading,
        // though it still disables the button through the data check.
        val showButtonProgress = data?.isLoading == true
        val isEnabled = data != null && !showButtonProgress && secondsLeft != null
        Box(
            modifier = Modifier.padding(
                top = MzPaddings.padding8Dp,
                bottom = MzPaddings.padding10Dp,
            ),
            contentAlignment = Alignment.Center,
        ) {
            // The label is blanked while loading so the spinner, centred on top of the button by
            // the Box, is not drawn over text.
            val text = if (showButtonProgress) {
                ""
            } else {
                stringResource(R.string.online_appointment_payment_pay_button)
            }
            // Each tap asks the view model to start a payment. The resulting state comes back
            // through makePaymentStateFlow and re-renders this screen.
            MzFilledButton(
                modifier = Modifier.padding(horizontal = MzPaddings.padding24Dp),
                enabled = isEnabled,
                text = text,
                onClick = { viewModel.makePayment() },
            )
            // Overlaid in the Box's centre alignment on top of the blank button.
            if (showButtonProgress) {
                CircularProgressIndicator(
                    modifier = Modifier.size(MzSizes.size30Dp),
                    color = MzColors.blue,
                )
            }
        }
    }

    // Full-screen error layout used for the Error state. Both of its actions call
    // viewModel.onReset rather than leaving the screen.
    @Composable
    private fun ConsultationPaymentError() {
        Column(
            modifier = Modifier.fillMaxSize(),
            horizontalAlignment = Alignment.Start,
        ) {
            // This back link resets the view model state instead of dispatching a system back
            // press like the toolbar does.
            MzClickableTextWithIcon(
                modifier = Modifier.padding(start = MzPaddings.padding8Dp, top = MzPaddings.padding6Dp),
                text = stringResource(id = R.string.common_back),
                icon = Icon.AtTheFirst(ImageVector.vectorResource(ru.briratec.designsystem.R.drawable.ic_left_24)),
                onClick = { viewModel.onReset() }
            )
            // weight(1f) makes the message block fill the space between the back link and the
            // retry button, with its content centred vertically.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .weight(1f),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Image(
                    painter = painterResource(R.drawable.ic_something_went_wrong),
                    contentDescription = null,
                )
                Text(
                    text = stringResource(R.string.edit_profile_something_went_wrong),
                    modifier = Modifier.padding(top = MzPaddings.padding80Dp),
                    style = MzTypography.headlineH3New,
                )
                Spacer(modifier = Modifier.height(MzSizes.size4Dp))
                Text(
                    text = stringResource(R.string.edit_profile_check_internet_connection),
                    style = MzTypography.textS,
                )
            }
            // Retry logs its own analytics event before resetting. Back resets without logging.
            MzFilledButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = MzPaddings.padding24Dp),
                enabled = true,
                text = stringResource(R.string.edit_profile_try_again),
                onClick = {
                    analyticsLog(AnalyticsEvent.AnalyticsEventTelemedPaymentModalErrorRetry())
                    viewModel.onReset()
                },
            )
        }
    }

    // Shows the shared info bottom sheet as a child of this fragment, under
    // InfoBottomSheetDialogWithButtons.TAG.
    private fun openInfoDialog(title: String, description: String) {
        ComposeInfoBottomSheetDialog.create(title, description)
            .show(childFragmentManager, InfoBottomSheetDialogWithButtons.TAG)
    }

    // The view model is told about resume only after the base class has finished its own resume.
    override fun onResume() {
        super.onResume()
        viewModel.onResume()
    }

    // The view model hears about pause before the base class pauses, the reverse order of
    // onResume.
    override fun onPause() {
        viewModel.onPause()
        super.onPause()
    }

    // Logs the back event and cancels the payment in the view model first. The base class still
    // decides whether the press is consumed.
    override fun onBackPressed(): Boolean {
        executeWithOnBackPressed()
        return super.onBackPressed()
    }

    // Runs on every back press handled by onBackPressed, whatever the current payment state is.
    private fun executeWithOnBackPressed() {
        analyticsLog(AnalyticsEvent.AnalyticsEventTelemedPaymentReturnBtnPressed())
        viewModel.cancelPayment()
    }

    // Called by the payment dialog. It runs whatever lambda ConsultationPaymentContent assigned
    // most recently, or the initial no-op.
    override fun onPaymentSuccess() {
        paymentSuccessListener.invoke()
    }

    // The dialog's raw status is sent only to analytics. The view model receives a fixed,
    // localised error description instead.
    override fun onPaymentFailure(paymentStatus: String) {
        analyticsLog(AnalyticsEvent.AnalyticsEventTelemedPaymentModalErrorShown(paymentStatus))
        viewModel.setMakePaymentFailure(getString(R.string.online_appointment_payment_error_description))
    }

    // Implemented by the parent fragment or the host activity, found in that order through the
    // lazy listener property.
    interface Listener {
        fun onOnlinePaymentBackPressed()
        /**
         * Receives the inner appointment model after the analytics event and the view model's
         * success handling have run.
         */
        fun onOnlinePaymentSuccessPayment(
            appointment: AppointmentInfo,
        )
    }

    // TAG is the class's simple name. KEY_PSP_TAG is the argument key that the pspTag property
    // reads back.
    companion object {
        val TAG: String = OnlineConsultationPaymentFragment::class.java.simpleName
        private const val KEY_PSP_TAG = "KEY_PSP_TAG"

        /**
         * Always stores the key, even when pspTag is null. Reading it back with getString then
         * yields null, so pspTag stays null.
         */
        fun newInstance(pspTag: String?): OnlineConsultationPaymentFragment {
            return OnlineConsultationPaymentFragment().apply {
                val bundle = bundleOf()
                bundle.putString(KEY_PSP_TAG, pspTag)
                arguments = bundle
            }
        }
    }

}

/*
 * Runs the flow for cancelling a booked consultation as a fragment whose whole UI is Compose
 * content hosted in the ComposeView from the bound layout. The fragment reads an AppointmentInfo
 * from its arguments and passes its id to a Koin-provided CancelBookingViewModel. It then redraws
 * one of six screens each time the view model's contentState emits a CancelBookingState. User
 * actions go either to the view model (load reasons, send the cancellation, retry) or to a
 * Listener found on the parent fragment or activity (keep the booking, go to main). The fragment
 * has to be built with newInstance, because both the view model factory and the details card read
 * the argument it stores.
 */
package ru.briratec.superapp.ui.consultation.cancelbooking

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.IntOffset
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import by.kirich1409.viewbindingdelegate.viewBinding
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import ru.briratec.designsystem.compose.button.Icon
import ru.briratec.designsystem.compose.button.MzClickableTextWithIcon
import ru.briratec.designsystem.compose.button.MzFilledButton
import ru.briratec.designsystem.compose.button.MzOutlinedButton
import ru.briratec.designsystem.compose.button.MzRadioButtonWithText
import ru.briratec.designsystem.compose.color.MzColors
import ru.briratec.designsystem.compose.dimensions.MzCornerRadius
import ru.briratec.designsystem.compose.dimensions.MzPaddings
import ru.briratec.designsystem.compose.dimensions.MzSizes
import ru.briratec.designsystem.compose.typography.MzTypography
import ru.briratec.superapp.R
import ru.briratec.superapp.databinding.FragmentCancelBookingBinding
import ru.briratec.superapp.domain.appointment.model.AppointmentInfo
import ru.briratec.superapp.domain.appointment.model.Reason
import ru.briratec.superapp.ui.base.AppFragment
import ru.briratec.superapp.ui.consultation.cancelbooking.model.CancelBookingState
import ru.briratec.superapp.ui.utils.UtcDate
import ru.briratec.superapp.ui.utils.extensions.getString

/**
 * Passes the layout id to AppFragment, so the fragment inflates fragment_cancel_booking and the
 * binding below binds to that inflated view.
 */
class CancelBookingFragment : AppFragment(R.layout.fragment_cancel_booking) {
    /**
     * The delegate binds from the fragment's view, so it can only be used while that view exists.
     */
    private val binding by viewBinding(FragmentCancelBookingBinding::bind)

    /**
     * Resolved on first access. The factory lambda reads appointmentInfo, so touching the view
     * model also pulls the appointment out of the arguments and throws if it is absent. Koin hands
     * the appointment id to the view model as a parameter.
     */
    private val viewModel by viewModel<CancelBookingViewModel> {
        parametersOf(appointmentInfo.id)
    }

    /**
     * Lazy, so the arguments are read once on first use rather than at construction. Throws
     * through requireExtra if the key is absent or holds another type.
     */
    private val appointmentInfo by lazy { requireExtra<AppointmentInfo>(KEY_APPOINTMENT_INFO) }

    /**
     * Looked up on first use, checking the parent fragment before the host activity. If neither
     * implements Listener, the first button that needs it throws. The result is cached, so a later
     * change of host is not seen.
     */
    private val listener: Listener by lazy {
        parentFragment as? Listener ?: activity as? Listener
        ?: throw Exception("You should provide listener: ${Listener::class.java.simpleName}")
    }

    override fun initViews() {
        super.initViews()
        with(binding.composeView) {
            // Ties disposal of the composition to the view tree's lifecycle, so the content is
            // torn down with the fragment's view rather than whenever the ComposeView detaches.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                // WelcomeState is shown until contentState emits its first value.
                val state = viewModel.contentState.collectAsState(CancelBookingState.WelcomeState)
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // Each branch pairs a top link with a screen body. The Close links send a back
                    // press through the activity's dispatcher, so registered back callbacks handle
                    // them exactly as they would the system Back.
                    when (val curState = state.value) {
                        CancelBookingState.WelcomeState -> {
                            CloseBtn { requireActivity().onBackPressedDispatcher.onBackPressed() }
                            WelcomeState()
                        }
                        is CancelBookingState.CancelReasonsState -> {
                            CloseBtn { requireActivity().onBackPressedDispatcher.onBackPressed() }
                            CancelReasonsState(curState.cancelReasons)
                        }
                        is CancelBookingState.ErrorCancelBookingState -> {
                            // Back from a failed cancel asks the view model to load the reasons
                            // again instead of restoring the earlier screen. The reasons
                            // composable left composition, so the user's earlier choice is not
                            // kept.
                            BackBtn { viewModel.loadCancelReasons() }
                            ErrorState {
                                // Try again resends the reason ids carried by the error state, so
                                // no new choice is needed.
                                viewModel.cancelBooking(
                                    (state.value as CancelBookingState.ErrorCancelBookingState).chosenReasons
                                )
                            }
                        }
                        CancelBookingState.LoadingState -> {
                            CloseBtn { requireActivity().onBackPressedDispatcher.onBackPressed() }
                            LoadingState()
                        }
                        is CancelBookingState.ErrorLoadCancelReasonsState -> {
                            CloseBtn { requireActivity().onBackPressedDispatcher.onBackPressed() }
                            // A failure while loading reasons retries the load, not the
                            // cancellation.
                            ErrorState { viewModel.loadCancelReasons() }
                        }
                        CancelBookingState.SuccessCancelledState -> {
                            // After a successful cancellation, Close bypasses the back stack and
                            // asks the listener to go to the main screen, the same as the bottom
                            // button.
                            CloseBtn { listener.goToMain() }
                            SuccessCancelledState()
                        }
                    }
                }
            }
        }
    }

    /**
     * Text-only link with no icon and 24dp start padding. BackBtn differs only by using 8dp and a
     * leading arrow icon.
     */
    @Composable
    private fun CloseBtn(
        onClick: () -> Unit
    ) {
        MzClickableTextWithIcon(
            modifier = Modifier
                .padding(
                    start = MzPaddings.padding24Dp,
                    top = MzPaddings.padding16Dp,
                    bottom = MzPaddings.padding6Dp
                ),
            text = stringResource(R.string.common_close),
            icon = Icon.None,
            onClick = onClick
        )
    }

    /**
     * Same link as CloseBtn but labelled Back, with a left-arrow vector at its start. Only the
     * failed-cancel state uses it.
     */
    @Composable
    private fun BackBtn(
        onClick: () -> Unit
    ) {
        MzClickableTextWithIcon(
            modifier = Modifier
                .padding(
                    start = MzPaddings.padding8Dp,
                    top = MzPaddings.padding16Dp,
                    bottom = MzPaddings.padding6Dp
                ),
            text = stringResource(R.string.common_back),
            icon = Icon.AtTheFirst(ImageVector.vectorResource(id = ru.briratec.designsystem.R.drawable.ic_left_24)),
            onClick = onClick
        )
    }

    /**
     * First screen, asking the user to confirm. Confirming asks the view model to load the cancel
     * reasons; declining goes to the listener and leaves the view model untouched.
     */
    @Composable
    private fun WelcomeState() {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Image(
                modifier = Modifier
                    .padding(top = MzPaddings.padding55Dp),
                painter = painterResource(id = R.drawable.ic_cancel_calendar),
                contentDescription = null
            )
            Text(
                modifier = Modifier
                    .padding(
                        top = MzPaddings.padding50Dp,
                        start = MzPaddings.padding24Dp,
                        end = MzPaddings.padding24Dp
                    ),
                text = stringResource(R.string.cancel_booking_title),
                color = MzColors.black100,
                style = MzTypography.headlineH3New
            )
            Text(
                modifier = Modifier
                    .padding(
                        start = MzPaddings.padding24Dp,
                        end = MzPaddings.padding24Dp
                    ),
                text = stringResource(R.string.cancel_booking_message),
                color = MzColors.black100,
                style = MzTypography.textM
            )
            // Takes all height left in the column, which pushes both buttons to the bottom of the
            // screen.
            Spacer(modifier = Modifier.weight(1f))
            MzFilledButton(
                modifier = Modifier
                    .padding(
                        start = MzPaddings.padding24Dp,
                        end = MzPaddings.padding24Dp,
                        top = MzPaddings.padding24Dp
                    ),
                text = getString(R.string.cancel_verb),
                enabled = true,
                height = MzSizes.size56Dp,
                containerColor = MzColors.orange,
                onClick = { viewModel.loadCancelReasons() }
            )
            MzOutlinedButton(
                modifier = Modifier
                    .padding(
                        start = MzPaddings.padding24Dp,
                        end = MzPaddings.padding24Dp,
                        top = MzPaddings.padding12Dp
                    ),
                text = getString(R.string.do_not_cancel),
                enabled = true,
                height = MzSizes.size56Dp,
                onClick = { listener.notCancelBooking() }
            )
        }
    }

    /**
     * Lists the reasons as single-choice radio rows with a scroll indicator drawn over them,
     * followed by a Send button. Selection lives in a state map keyed by reason id, which both the
     * rows and the button read.
     */
    @Composable
    private fun CancelReasonsState(
        cancelReasons: List<Reason>
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Image(
                modifier = Modifier
                    .padding(top = MzPaddings.padding55Dp),
                painter = painterResource(id = R.drawable.ic_cancel_calendar),
                contentDescription = null
            )
            Text(
                modifier = Modifier
                    .padding(
                        top = MzPaddings.padding50Dp,
                        start = MzPaddings.padding24Dp,
                        end = MzPaddings.padding24Dp
                    )
                    .fillMaxWidth()
                    .align(Alignment.Start),
                text = stringResource(R.string.cancel_booking_reason_title),
                color = MzColors.black100,
                style = MzTypography.headlineH3New
            )

            // Maps reason id to its checked flag and is rebuilt whenever an unequal reasons list
            // arrives, so stale ids do not linger. Example: ids 3, 7 and 9 start as {3=false,
            // 7=false, 9=false}. Reasons that share an id share one entry, so they check and
            // uncheck together.
            val list = remember(cancelReasons) {
                mutableStateMapOf<Int, Boolean>().apply {
                    cancelReasons.forEach { reason ->
                        put(reason.id, false)
                    }
                }
            }

            // Shared by the LazyColumn and the indicator, so the indicator can read what is
            // currently visible.
            val listState = rememberLazyListState()
            val scrollBarSize = MzSizes.size6Dp
            // Height in pixels of the indicator track, written after layout by
            // onGloballyPositioned and 0 before the first pass. Held as state so a new height
            // recomposes the thumb offset.
            var firstPosition by remember { mutableIntStateOf(0) }

            // weight(1f) gives the list all the height between the heading and the Send button.
            // The indicator box is placed over the list's right edge.
            Box(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxWidth(),
                contentAlignment = Alignment.TopStart
            ) {
                LazyColumn(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(
                            start = MzPaddings.padding24Dp,
                            top = MzPaddings.padding24Dp
                        ),
                    state = listState,
                    verticalArrangement = Arrangement.spacedBy(MzPaddings.padding16Dp)
                ) {
                    items(
                        items = cancelReasons
                    ) { reason ->
                        ReasonItem(reason, list)
                    }
                }
                // True while the last item is not on screen. The elvis binds tighter than <, so
                // this compares (last visible index, or 0) with the last index. With 10 reasons
                // and index 5 last visible, 5 < 9 shows the indicator; once index 9 is visible it
                // hides. derivedStateOf recomposes only when the boolean flips.
                val needScrollBar by remember {
                    derivedStateOf {
                        listState.layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: 0 <
                                listState.layoutInfo.totalItemsCount - 1
                    }
                }

                if(needScrollBar) {
                    // Fraction of the list scrolled, computed as the first visible index over the
                    // last index. Example: 10 items with index 3 first gives 3 / 9 ≈ 0.33. One or
                    // zero items gives 0, which avoids dividing by zero.
                    val elementScrollFraction by remember {
                        derivedStateOf {
                            val first = listState.firstVisibleItemIndex
                            val totalViews = listState.layoutInfo.totalItemsCount
                            if(totalViews > 1) {
                                val firstElementFraction = first.toFloat() / (totalViews - 1)

                                firstElementFraction.coerceIn(0f, 1f)
                            } else {
                                0f
                            }
                        }
                    }
                    Box(
                        modifier = Modifier
                            .fillMaxHeight()
                            .width(scrollBarSize)
                            .align(Alignment.CenterEnd)
                            .padding(
                                top = MzPaddings.padding24Dp,
                                end = MzPaddings.padding2Dp
                            )
                            .onGloballyPositioned {
                                // Measured after the padding above, so this is the track height
                                // without its 24dp top inset.
                                firstPosition = it.size.height
                            },
                        contentAlignment = Alignment.TopStart
                    ) {
                        // Track height minus the reserved area, scaled by the scroll fraction
                        val indistinctArea = firstPosition - with(LocalDensity.current) {
                            MzSizes.size40Dp.toPx()
                        }
                        val progress = elementScrollFraction
                        // Example: a 600px track at density 2 reserves 80px, leaving 520px. At
                        // fraction 1/3 the thumb moves down 173px, truncated to whole pixels for
                        // IntOffset. Before the first layout the track is 0, and fraction 0 keeps
                        // the offset at 0.
                        val scrollProgress = ((indistinctArea) * progress).toInt()
                        Box(
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(MzSizes.size66Dp)
                                .offset { IntOffset(x = 0, y = (scrollProgress)) }
                                .background(
                                    color = MzColors.black30,
                                    shape = RoundedCornerShape(MzSizes.size3Dp)
                                )
                        )
                    }
                }
            }

            // Enabled as soon as any entry is true. On click it sends the ids whose flag is true;
            // since ReasonItem clears the other entries before checking one, that list holds at
            // most one id.
            MzFilledButton(
                modifier = Modifier
                    .padding(
                        start = MzPaddings.padding24Dp,
                        end = MzPaddings.padding24Dp,
                        top = MzPaddings.padding24Dp
                    ),
                text = getString(R.string.send),
                enabled = list.containsValue(true),
                height = MzSizes.size56Dp,
                containerColor = MzColors.blue,
                onClick = { viewModel.cancelBooking(list.filter { it.value }.keys.toList()) }
            )
        }
    }

    /**
     * Confirmation screen. The upper column holds the success image, the title and the booking
     * details, while the go-to-main button stays pinned below it.
     */
    @Composable
    private fun SuccessCancelledState() {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // weight(1f) bounds this column's height, so verticalScroll has a limit and the
            // details can scroll when they do not fit.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .padding(horizontal = MzPaddings.padding24Dp)
                    .verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Image(
                    modifier = Modifier
                        .padding(top = MzPaddings.padding24Dp),
                    painter = painterResource(id = R.drawable.ic_booking_success),
                    contentDescription = null
                )
                Text(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = MzPaddings.padding50Dp),
                    text = stringResource(R.string.booking_cancelled_title_online),
                    style = MzTypography.headlineH3New,
                    textAlign = TextAlign.Center
                )
                Spacer(modifier = Modifier.padding(top = MzPaddings.padding24Dp))
                BookingInfoState()
            }
            MzFilledButton(
                modifier = Modifier
                    .padding(
                        start = MzPaddings.padding24Dp,
                        end = MzPaddings.padding24Dp,
                        top = MzPaddings.padding24Dp
                    ),
                text = getString(R.string.go_to_main),
                enabled = true,
                height = MzSizes.size56Dp,
                containerColor = MzColors.blue,
                onClick = { listener.goToMain() }
            )
        }
    }

    /**
     * Yellow card showing the cancelled appointment's doctor, specialities, date and time, read
     * straight from the fragment arguments. InfoRow drops rows with empty values, but the 20dp
     * spacers between them stay.
     */
    @Composable
    private fun BookingInfoState() {
        Column(
            modifier = Modifier
                .background(MzColors.lightYellow, RoundedCornerShape(MzCornerRadius.radius20Dp)),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                modifier = Modifier
                    .padding(
                        top = MzPaddings.padding16Dp,
                        start = MzPaddings.padding16Dp,
                        end = MzPaddings.padding16Dp
                    ),
                text = stringResource(R.string.cancel_booking_booking_info),
                style = MzTypography.headlineH6
            )
            Spacer(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(MzSizes.size20Dp)
            )
            InfoRow(
                title = stringResource(R.string.cancel_booking_booking_info_doctor),
                value = appointmentInfo.doctor.shortNameWithInitials
            )
            Spacer(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(MzSizes.size20Dp)
            )
            InfoRow(
                title = stringResource(R.string.cancel_booking_booking_info_speciality),
                value = with(StringBuilder()) {
                    appointmentInfo.doctor.also { doctor ->
                        if (doctor.specialities.isNotEmpty()) {
                            append(doctor.specialities.joinToString("\n") { it.name })
                        }
                        doctor.scienceDegree?.also { degree ->
                            append("\n")
                            append(degree.titleRes.getString())
                        }
                    }
                    toString()
                }
            )
            Spacer(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(MzSizes.size20Dp)
            )
            // The date and time rows both format interval.dateStart, each with its own UtcDate
            // format. A missing interval or start date yields null and hides both rows.
            InfoRow(
                title = stringResource(R.string.cancel_booking_booking_info_date),
                value = appointmentInfo.interval?.dateStart?.format(UtcDate.DateFormat.local_ddMMMMyyyy)
            )
            Spacer(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(MzSizes.size20Dp)
            )
            InfoRow(
                title = stringResource(R.string.cancel_booking_booking_info_time),
                value = appointmentInfo.interval?.dateStart?.format(UtcDate.DateFormat.local_HHmm)
            )
            Spacer(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(MzSizes.size20Dp)
            )
        }
    }

    /**
     * One reason row. Only one reason can be selected at a time: checking it clears the others.
     */
    @Composable
    private fun ReasonItem(reason: Reason, radioItems: SnapshotStateMap<Int, Boolean>) {
        // A reason id missing from the map reads as unchecked. On check, the handler first clears
        // every entry, looping over a copy of the keys while it writes the map, then marks this
        // id. Each write to the snapshot map recomposes the rows and the Send button's enabled
        // state.
        MzRadioButtonWithText(
            text = reason.name,
            checked = radioItems[reason.id] ?: false,
            enabled = true,
            color = MzColors.black100,
            onCheckedChange = {
                radioItems.keys.toList().forEach { radioItems[it] = false }
                radioItems[reason.id] = true
            },
        )
    }

    /**
     * Emits nothing when the title is empty or the value is null or empty, so callers can pass
     * optional data directly. Otherwise title and value each take half the width left after a 16dp
     * gap, with the value right-aligned and wrapping within its half.
     */
    @Composable
    private fun InfoRow(
        title: String,
        value: String?
    ) {
        if (title.isEmpty() || value.isNullOrEmpty()) return
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = MzPaddings.padding16Dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f),
                text = title,
                color = MzColors.black60,
                style = MzTypography.textS
            )
            Spacer(modifier = Modifier.width(MzPaddings.padding16Dp))
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f),
                text = value,
                textAlign = TextAlign.End,
                style = MzTypography.textM
            )
        }
    }

    /**
     * Centred Lottie loader from a raw resource that loops until the state changes and this
     * composable leaves composition. Progress is passed as a lambda, so the frame value is read
     * when drawing rather than during composition.
     */
    @Composable
    private fun LoadingState() {
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.Center
        ) {
            val composition by rememberLottieComposition(
                LottieCompositionSpec.RawRes(R.raw.lottie_loader)
            )
            val progress by animateLottieCompositionAsState(
                composition = composition,
                speed = 1f,
                iterations = LottieConstants.IterateForever
            )

            LottieAnimation(
                composition = composition,
                progress = { progress },
            )
        }
    }

    /**
     * Error screen shared by both failure states; the caller decides what Try again does. The
     * weighted spacer keeps the button at the bottom.
     */
    @Composable
    private fun ErrorState(onClick: () -> Unit) {
        Column(
            modifier = Modifier
                .padding(horizontal = MzPaddings.padding24Dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Image(
                modifier = Modifier
                    .padding(top = MzPaddings.padding80Dp),
                painter = painterResource(id = R.drawable.ic_something_went_wrong),
                contentDescription = null
            )
            Text(
                modifier = Modifier
                    .padding(
                        top = MzPaddings.padding80Dp
                    ),
                text = stringResource(R.string.common_oops_error),
                style = MzTypography.headlineH3New
            )
            Text(
                modifier = Modifier
                    .padding(
                        top = MzPaddings.padding4Dp
                    ),
                text = stringResource(R.string.common_internet_connection),
                style = MzTypography.textS
            )
            Spacer(modifier = Modifier.weight(1f))
            MzFilledButton(
                modifier = Modifier.fillMaxWidth(),
                text = stringResource(R.string.cancel_booking_try_again),
                enabled = true,
                height = MzSizes.size56Dp,
                onClick = { onClick() }
            )
        }
    }

    /**
     * requireArguments throws if no bundle was set. A missing key or a value of another type fails
     * the safe cast and throws with the key in the message. reified keeps T at runtime, so the
     * cast checks the actual class.
     */
    private inline fun <reified T> Fragment.requireExtra(key: String): T {
        return requireArguments().get(key) as? T
            ?: throw Exception("Extra $key not found in fragment arguments)")
    }

    /**
     * Implemented by the parent fragment or the host activity. notCancelBooking is called from the
     * welcome screen's decline button, and goToMain from the success screen's Close link and main
     * button.
     */
    interface Listener {
        fun notCancelBooking()
        fun goToMain()
    }

    companion object {
        /**
         * Private, so only newInstance writes the argument that appointmentInfo reads back.
         */
        private const val KEY_APPOINTMENT_INFO = "KEY_APPOINTMENT_INFO"

        /**
         * Fully qualified class name, nullable because KClass.qualifiedName is nullable.
         */
        val TAG = CancelBookingFragment::class.qualifiedName

        /**
         * Builds the fragment with its required argument in place. bundleOf throws
         * IllegalArgumentException if AppointmentInfo is of a type a Bundle cannot hold, such as
         * neither Parcelable nor Serializable.
         */
        fun newInstance(
            appointmentInfo: AppointmentInfo
        ): CancelBookingFragment {
            return CancelBookingFragment().apply {
                arguments = bundleOf(
                    KEY_APPOINTMENT_INFO to appointmentInfo
                )
            }
        }
    }
}

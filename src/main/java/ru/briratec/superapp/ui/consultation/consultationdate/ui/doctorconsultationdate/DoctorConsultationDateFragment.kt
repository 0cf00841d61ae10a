/*
 * Shows a screen for choosing a date and time for a consultation with one doctor and booking it,
 * drawn with Compose inside a view-based fragment. The view model is built by Koin from the
 * request attributes and doctor id in the fragment arguments. The Compose tree reads several
 * view-model flows (doctor info state, time slots, snackbar error, agreement document, button
 * state, appointment progress) and sends every user action back to the view model. One-shot
 * results come back through eventLiveData, and handleEvent passes them to a Listener found on the
 * parent fragment or the activity. Analytics events are logged for back presses, opening doctor
 * details and choosing a date or time.
 */
package ru.briratec.superapp.ui.consultation.consultationdate.ui.doctorconsultationdate

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Card
import androidx.compose.material3.CardColors
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.core.os.bundleOf
import by.kirich1409.viewbindingdelegate.viewBinding
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Locale
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import ru.briratec.app.analytics.AnalyticsEvent
import ru.briratec.designsystem.compose.button.Icon
import ru.briratec.designsystem.compose.button.MzClickableTextWithIcon
import ru.briratec.designsystem.compose.button.MzFilledButton
import ru.briratec.designsystem.compose.button.MzMediumCheckboxWithClickableText
import ru.briratec.designsystem.compose.color.MzColors
import ru.briratec.designsystem.compose.dimensions.MzCornerRadius
import ru.briratec.designsystem.compose.dimensions.MzPaddings
import ru.briratec.designsystem.compose.dimensions.MzSizes
import ru.briratec.designsystem.compose.other.MzCustomSnackbar
import ru.briratec.designsystem.compose.typography.MzTypography
import ru.briratec.superapp.R
import ru.briratec.superapp.databinding.FragmentDoctorConsultationDateBinding
import ru.briratec.superapp.domain.appointment.model.Appointment
import ru.briratec.superapp.domain.clinics.model.DateSlotInfo
import ru.briratec.superapp.domain.common.DoctorPositionDegreeFormatter
import ru.briratec.superapp.domain.med.doctor.model.DoctorInfo
import ru.briratec.superapp.domain.med.doctor.model.common.RequestAttributes
import ru.briratec.superapp.domain.pdfviewer.PdfFileIdType
import ru.briratec.superapp.domain.pdfviewer.PdfFileLocationDescriptor
import ru.briratec.superapp.ui.base.AppFragment
import ru.briratec.superapp.ui.consultation.consultationdate.ui.doctorconsultationdate.model.AppointmentErrorType
import ru.briratec.superapp.ui.consultation.consultationdate.ui.doctorconsultationdate.model.DoctorConsultationContentState
import ru.briratec.superapp.ui.consultation.consultationdate.ui.doctorconsultationdate.model.DoctorConsultationEvent
import ru.briratec.superapp.ui.consultation.consultationdate.ui.doctorconsultationdate.model.DoctorInfoUi
import ru.briratec.superapp.ui.consultation.consultationdate.ui.doctorconsultationdate.model.MedPackDoctorConsultationParam
import ru.briratec.superapp.ui.consultation.consultationdate.ui.doctorconsultationdate.model.TimeSlotUi
import ru.briratec.superapp.ui.pdfviewer.PdfViewerActivity
import ru.briratec.superapp.ui.utils.extensions.capitalizeFirstLetter
import ru.briratec.superapp.ui.utils.extensions.extra
import ru.briratec.superapp.ui.utils.extensions.getExperienceAsString
import ru.briratec.superapp.ui.utils.extensions.requireExtra
import ru.briratec.superapp.ui.utils.helpers.PriceHelper

/**
 * The layout must contain a ComposeView named composeView. initViews fills it, subscribeViewModel
 * wires one-shot events, and onResume asks the view model to load again each time the screen
 * becomes active.
 */
class DoctorConsultationDateFragment : AppFragment(R.layout.fragment_doctor_consultation_date) {

    /**
     * Callbacks the host of this fragment implements. handleEvent calls the navigation and result
     * methods when matching view-model events arrive. The host is found lazily by the listener
     * property below, which checks the parent fragment first and then the activity.
     */
    interface Listener {
        fun onDoctorConsultationFragmentBackPressed()
        fun onShowMoreDoctorInfo(info: DoctorInfo)
        fun onRequestOnlinePayment()
        fun onContactMedicalConciergeClick(
            pspTag: String? = null,
            pspId: String? = null,
            medPackDoctorConsultationParam: MedPackDoctorConsultationParam? = null
        )

        fun onOfflineAppointmentSuccess(appointment: Appointment)
        fun onFreeOnlineAppointmentSuccess(appointment: Appointment)
        fun onTelemedicineNotAvailable()
    }

    /**
     * Required arguments written by newInstance. They are read lazily from the arguments bundle,
     * so they can only be touched after arguments are set, which newInstance does before returning
     * the fragment.
     */
    private val attributes: RequestAttributes by requireExtra(KEY_ATTRIBUTES)
    private val doctorId: Int by requireExtra(KEY_DOCTOR_ID)
    /**
     * Optional tag. It is null when newInstance got no value. It is passed unchanged to
     * onMakeAppointment and to the doctor-info analytics event.
     */
    private val pspTag: String? by extra(KEY_PSP_TAG)
    private val binding by viewBinding(FragmentDoctorConsultationDateBinding::bind)

    /**
     * Created lazily by Koin on first access. The two arguments are passed as construction
     * parameters, so the bundle must already hold KEY_ATTRIBUTES and KEY_DOCTOR_ID at that moment.
     */
    private val viewModel: DoctorConsultationDateViewModel by viewModel {
        parametersOf(attributes, doctorId)
    }

    /**
     * Resolved once, on first use, not at attach time. A parent fragment that implements Listener
     * wins over an activity that also does. If neither implements it, the first event that reaches
     * handleEvent throws instead of being dropped.
     */
    private val listener: Listener by lazy {
        val parent = parentFragment

        val target = when {
            parent is Listener -> parent
            activity is Listener -> activity
            else -> null
        }

        (target as? Listener)
            ?: throw Exception("You should provide listener: ${Listener::class.java.simpleName}")
    }

    /**
     * Sets up the whole screen in the ComposeView: a toolbar, then one of three bodies picked from
     * the info state, and a bottom snackbar overlay. The composition is disposed when the view's
     * lifecycle is destroyed, not on detach, so it matches the fragment's view lifetime across
     * back-stack moves.
     */
    override fun initViews() {
        binding.composeView.apply {
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
            setContent {

                Box(
                    modifier = Modifier.fillMaxSize(),
                    contentAlignment = Alignment.TopStart
                ) {

                    // Read directly during composition and matched on its concrete type below.
                    // Whichever of Content, Loading or DoctorInfoError it holds decides the whole
                    // body under the toolbar.
                    val state = viewModel.infoState

                    // Starts at NO_ERROR, so the snackbar stays hidden until the flow emits a type
                    // whose hasError() is true.
                    val snackbarErrorType by viewModel.snackbarErrorFlow.collectAsState(
                        initial = AppointmentErrorType.NO_ERROR
                    )

                    Column(
                        modifier = Modifier
                            .fillMaxSize()
                            .background(MzColors.white),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start,
                    ) {
                        // Drawn in every state, so the user can always go back, even from the
                        // error screen.
                        Toolbar()
                        when (state) {
                            is DoctorConsultationContentState.Content -> {
                                // weight(1f) gives the scrolling column only the height left after
                                // the toolbar and BottomButton. The button therefore stays pinned
                                // at the bottom while the doctor details scroll under it.
                                Column(
                                    modifier = Modifier
                                        .fillMaxSize()
                                        .weight(1f)
                                        .verticalScroll(rememberScrollState()),
                                    verticalArrangement = Arrangement.Top,
                                    horizontalAlignment = Alignment.Start,
                                ) {
                                    Title(stringResource(R.string.doctor_consultation_date_toolbar_title))
                                    DoctorInfoContent(state.info)
                                    Spacer(modifier = Modifier.height(MzSizes.size24Dp))
                                }
                                // Placed outside the scrolling column so it never scrolls away.
                                BottomButton()
                            }

                            is DoctorConsultationContentState.Loading -> {
                                // In the loading state the title is drawn outside any scroll
                                // container, and the loader is centred in the leftover space above
                                // the still-visible bottom button.
                                Title(stringResource(R.string.doctor_consultation_date_toolbar_title))
                                Column(
                                    modifier = Modifier
                                        .fillMaxSize()
                                        .weight(1f),
                                    verticalArrangement = Arrangement.Center,
                                    horizontalAlignment = Alignment.CenterHorizontally
                                ) {
                                    DoctorInfoLoadingState()
                                }
                                BottomButton()
                            }

                            is DoctorConsultationContentState.DoctorInfoError -> {
                                // The error body replaces both the content and the bottom button,
                                // so booking cannot start while the doctor info failed to load.
                                DoctorInfoErrorState()
                            }
                        }

                    }
                    // Overlaid on the bottom centre of the Box, above the column. The enter offset
                    // lambda returns the full height, so the snackbar slides in from just below
                    // its final place while fading, and leaves the same way.
                    AnimatedVisibility(
                        visible = snackbarErrorType.hasError(),
                        modifier = Modifier.align(Alignment.BottomCenter),
                        enter = slideInVertically(initialOffsetY = { it }) + fadeIn(),
                        exit = slideOutVertically(targetOffsetY = { it }) + fadeOut(),
                    ) {
                        // If the error type has no string resource, nothing is drawn even while
                        // visible. Dismissing calls resetSlotsError, and the view model decides
                        // the next value of the error flow.
                        snackbarErrorType.errorString?.let { errMessageId ->
                            MzCustomSnackbar(
                                message = stringResource(errMessageId),
                                modifier = Modifier.padding(
                                    start = MzPaddings.padding18Dp,
                                    end = MzPaddings.padding18Dp,
                                    bottom = MzPaddings.padding80Dp
                                ),
                                visible = true,
                                onDismiss = {
                                    viewModel.resetSlotsError()
                                }
                            )
                        }
                    }
                }
            }
        }
    }

    @Composable
    private fun Toolbar() {
        // The back action goes through the activity's OnBackPressedDispatcher, the same path as
        // the system back gesture, so any back handling registered there also runs for this
        // button.
        MzClickableTextWithIcon(
            modifier = Modifier.padding(
                start = MzPaddings.padding8Dp,
                top = MzPaddings.padding4Dp
            ),
            text = stringResource(id = R.string.common_back),
            icon = Icon.AtTheFirst(
                icon = ImageVector.vectorResource(id = ru.briratec.designsystem.R.drawable.ic_left_24)
            ),
            onClick = {
                requireActivity().onBackPressedDispatcher.onBackPressed()
            }
        )
    }

    /**
     * Page heading with 24dp side and top padding. Both the content and loading states use it with
     * the same string.
     */
    @Composable
    private fun Title(title: String) {
        Text(
            text = title,
            modifier = Modifier.padding(
                start = MzPaddings.padding24Dp,
                end = MzPaddings.padding24Dp,
                top = MzPaddings.padding24Dp
            ),
            style = MzTypography.headlineH2,
        )
    }


    /**
     * Draws the doctor header, photo and name, specialisation, experience, consultation length and
     * price, and the date and time pickers. doctorInfoUi may be null, and each row checks its own
     * value and is left out when that value is missing.
     */
    @Composable
    private fun DoctorInfoContent(doctorInfoUi: DoctorInfoUi?) {

        // null until the time-slot flow first emits. An emitted empty list means something
        // different from "not loaded yet".
        val slots by viewModel.timeSlotsFlow.collectAsState(null)

        // true only once an empty list has arrived. While slots is still null, the code acts as if
        // slots exist, so the information block and selector are still drawn.
        val noDateSlots = slots?.isEmpty() == true

        // The first time slot stands for all slots in the month heading, duration row and cost
        // row. Those rows therefore show that slot's values, not values per selected slot.
        val localSlot = slots?.firstOrNull()

        // Month of the first slot's start, in the standalone full form for the "ru" locale, so it
        // reads correctly as a heading on its own. It is then capitalised with the same locale.
        // The value is null when there is no first slot.
        val monthName = localSlot?.startTime?.month?.getDisplayName(
            java.time.format.TextStyle.FULL_STANDALONE,
            Locale("ru")
        )?.capitalizeFirstLetter(Locale("ru"))

        // Built from specialities and science degree. The specialisation row below is drawn only
        // when this result is non-null.
        val doctorPosition = DoctorPositionDegreeFormatter.getAsStringWithNewLines(
            specialities = doctorInfoUi?.info?.specialities,
            scienceDegree = doctorInfoUi?.info?.scienceDegree
        )

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = MzPaddings.padding24Dp,
                    end = MzPaddings.padding24Dp,
                    top = MzPaddings.padding20Dp
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                Text(
                    text = stringResource(id = R.string.doctor_consultation_doctor),
                    modifier = Modifier.padding(end = MzPaddings.padding8Dp),
                    style = MzTypography.headlineH6
                )
                // The weighted spacer takes all free width, pushing the "about doctor" link to the
                // right edge however long the left label is.
                Spacer(modifier = Modifier.weight(1f))
                Text(
                    text = stringResource(id = R.string.doctor_consultation_about_doctor),
                    modifier = Modifier
                        .padding(start = MzPaddings.padding8Dp)
                        .clickable {
                            // The tap does nothing while info is null. Otherwise the analytics
                            // event is logged first, and then the view model gets the DoctorInfo
                            // to act on.
                            doctorInfoUi?.info?.let {
                                onMoreDoctorInfoClickAnalytics()
                                viewModel.onShowMoreDoctorInfo(it)
                            }
                        },
                    textAlign = TextAlign.End,
                    color = MzColors.blue,
                    style = MzTypography.headlineH5,

                    )
            }
            Spacer(modifier = Modifier.height(MzSizes.size8Dp))
            Row(
                modifier = Modifier,
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Coil loads the photo with a crossfade, clipped to a 56dp rounded square. The
                // placeholder drawable is shown while loading and is also the error image, so a
                // failed load still shows the placeholder.
                AsyncImage(
                    model = ImageRequest.Builder(LocalContext.current)
                        .data(doctorInfoUi?.info?.photo)
                        .crossfade(true)
                        .placeholder(R.drawable.ic_doctor_placeholder)
                        .error(R.drawable.ic_doctor_placeholder)
                        .build(),
                    contentDescription = null,
                    modifier = Modifier
                        .size(MzSizes.size56Dp)
                        .clip(RoundedCornerShape(MzCornerRadius.radius12Dp)),
                )
                Spacer(modifier = Modifier.width(MzSizes.size16Dp))
                Text(
                    text = doctorInfoUi?.info?.name.orEmpty(),
                    style = MzTypography.headlineH5
                )
            }
            Spacer(modifier = Modifier.height(MzSizes.size16Dp))
            doctorPosition?.let {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top,
                ) {
                    Text(
                        text = stringResource(id = R.string.doctor_consultation_specialization),
                        style = MzTypography.textS,
                        modifier = Modifier.padding(end = MzPaddings.padding8Dp),
                        color = MzColors.black60
                    )
                    Spacer(modifier = Modifier.weight(1f))
                    Text(
                        text = it,
                        style = MzTypography.textM,
                        modifier = Modifier.padding(start = MzPaddings.padding8Dp),
                        textAlign = TextAlign.End
                    )
                }
            }
            Spacer(modifier = Modifier.height(MzSizes.size12Dp))
            // Built from the experience value with the fragment's resources. It stays null when
            // info or experience is missing, and the experience row is then left out.
            val experienceAsString = doctorInfoUi?.info?.experience?.getExperienceAsString(resources)
            experienceAsString?.let {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top,
                ) {
                    Text(
                        text = stringResource(id = R.string.doctor_consultation_experience),
                        style = MzTypography.textS,
                        modifier = Modifier.padding(end = MzPaddings.padding8Dp),
                        color = MzColors.black60
                    )
                    Spacer(modifier = Modifier.weight(1f))
                    Text(
                        text = it,
                        textAlign = TextAlign.End,
                        style = MzTypography.textM,
                        modifier = Modifier.padding(start = MzPaddings.padding8Dp),
                    )
                }
            }
            Spacer(modifier = Modifier.height(MzSizes.size32Dp))
            // The whole consultation-information block (heading, divider, duration and cost) is
            // drawn unless slots are known to be empty.
            if (!noDateSlots) {
                Text(
                    text = stringResource(id = R.string.doctor_consultation_information_about),
                    style = MzTypography.headlineH6,
                    modifier = Modifier
                        .fillMaxWidth()
                )
                HorizontalDivider(
                    thickness = MzSizes.size1Dp,
                    color = MzColors.black10,
                    modifier = Modifier
                        .padding(top = MzPaddings.padding1Dp)
                )
                Spacer(modifier = Modifier.height(MzSizes.size16Dp))
                // Shown only when the first slot has a duration. getString formats it into the
                // duration string, so a duration of 30 is inserted as the single format argument.
                localSlot?.durationMinutes?.let { duration ->
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top,
                    ) {
                        Text(
                            text = stringResource(id = R.string.doctor_consultation_duration_time),
                            style = MzTypography.textS,
                            modifier = Modifier.padding(end = MzPaddings.padding8Dp),
                            color = MzColors.black60
                        )
                        Spacer(modifier = Modifier.weight(1f))
                        Text(
                            text = getString(R.string.doctor_consultation_duration, duration),
                            textAlign = TextAlign.End,
                            style = MzTypography.textM,
                            modifier = Modifier.padding(start = MzPaddings.padding8Dp),
                        )
                    }
                }
                Spacer(modifier = Modifier.height(MzSizes.size8Dp))
                // The lambda parameter shadows the outer localSlot, giving a non-null slot inside.
                // The label and price group each get weight 1f, so they split the row width
                // equally.
                localSlot?.let { localSlot ->
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top,
                    ) {
                        Text(
                            text = stringResource(id = R.string.doctor_consultation_cost),
                            color = MzColors.black60,
                            modifier = Modifier
                                .fillMaxWidth()
                                .weight(1f)
                                .padding(end = MzPaddings.padding8Dp),
                            style = MzTypography.textS
                        )
                        Row(
                            modifier = Modifier.weight(1f),
                            horizontalArrangement = Arrangement.End,
                            verticalAlignment = Alignment.Top,
                        ) {

                            // The crossed-out price without discount appears only when that amount
                            // is non-null. The 10dp spacer after it is drawn either way, so the
                            // current price keeps the same right-aligned position.
                            localSlot.cost.amountWithoutDiscount?.let { noDiscPrice ->
                                Text(
                                    text = PriceHelper.getPriceWithRoubleString(
                                        LocalContext.current,
                                        noDiscPrice
                                    ),
                                    color = MzColors.black60,
                                    style = MzTypography.textM,
                                    textDecoration = TextDecoration.LineThrough
                                )
                            }
                            Spacer(modifier = Modifier.width(MzSizes.size10Dp))
                            Text(
                                text = PriceHelper.getPriceWithRoubleString(
                                    LocalContext.current,
                                    localSlot.cost.amount
                                ),
                                color = MzColors.blue,
                                style = MzTypography.textM
                            )
                        }
                    }
                }
                Spacer(modifier = Modifier.height(MzSizes.size32Dp))
            }

            // This heading is drawn in every case, and either the date selector or the placeholder
            // card follows it.
            Text(
                text = stringResource(id = R.string.doctor_consultation_choose_date_and_time),
                style = MzTypography.headlineH6,
                modifier = Modifier.fillMaxWidth()
            )
            Spacer(modifier = Modifier.height(MzSizes.size2Dp))
            HorizontalDivider(
                thickness = MzSizes.size1Dp,
                color = MzColors.black10,
                modifier = Modifier.padding(top = MzPaddings.padding1Dp)
            )
            Spacer(modifier = Modifier.height(MzSizes.size16Dp))
        }
        // Placed outside the padded Column so the date LazyRow can scroll edge to edge. The
        // horizontal padding is added per element and through contentPadding instead.
        if (!noDateSlots) {
            // The month label comes from the first time slot, not from the selected date.
            monthName?.let { month ->
                Text(
                    text = month,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            start = MzPaddings.padding24Dp,
                            end = MzPaddings.padding24Dp
                        ),
                    style = MzTypography.textS
                        .copy(color = MzColors.black60)
                )
                Spacer(modifier = Modifier.height(MzSizes.size8Dp))
            }
            // The selector is drawn only when dateSlots are present. The time slots handed to it
            // can still be null, and then no time chips are drawn.
            doctorInfoUi?.dateSlots?.let { dateSlots ->
                SlotSelector(
                    dateSlots = dateSlots,
                    timeSlots = slots,
                )
            }
        } else {
            // When an empty slot list has arrived, this rounded, light-yellow full-width card
            // takes the place of the month label and the selector.
            Card(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = MzPaddings.padding24Dp,
                        end = MzPaddings.padding24Dp,
                    ),
                shape = RoundedCornerShape(MzCornerRadius.radius16Dp),
                colors = CardColors(
                    contentColor = MzColors.lightYellow,
                    containerColor = MzColors.lightYellow,
                    disabledContentColor = MzColors.lightYellow,
                    disabledContainerColor = MzColors.lightYellow,
                ),
            ) {
            }
        }
    }

    /**
     * A horizontal row of dates above a wrapping grid of time chips. The selected date index and
     * selected time slot live only in this composition, while every choice is also reported
     * through onTimeSlotSelected.
     */
    @Composable
    private fun SlotSelector(dateSlots: List<DateSlotInfo>, timeSlots: List<TimeSlotUi>?) {
        // The list state is shared by the LazyRow and the scroll effect below, so the effect can
        // move the date row.
        val listState = rememberLazyListState()

        // Index of the first date that has slots, or 0 if none do. For hasSlots values [false,
        // false, true, true] this is 2. For all false, indexOfFirst returns -1, takeIf turns that
        // into null, and the result falls back to 0.
        val firstAvailableIndex = dateSlots.indexOfFirst { it.hasSlots }.takeIf { it >= 0 } ?: 0
        // Remembered without a key, so the starting selection is fixed when this first enters
        // composition. Later changes to firstAvailableIndex do not move it, although the scroll
        // effect below still runs again.
        val selectedIndex = remember { mutableStateOf(firstAvailableIndex) }
        // Starts with nothing selected. A chip counts as selected when it is equal (==) to this
        // value.
        val selectedTimeSlot = remember { mutableStateOf<TimeSlotUi?>(null) }

        val locale = Locale("ru")

        // Keyed on the index, so the row jumps to the first available date on first composition
        // and again whenever that index changes.
        LaunchedEffect(firstAvailableIndex) {
            listState.scrollToItem(firstAvailableIndex)
        }

        LazyRow(
            state = listState,
            contentPadding = PaddingValues(horizontal = MzPaddings.padding24Dp)
        ) {
            // Each date item gets its index and the shared selectedIndex state, so it can compare
            // itself with and update the current selection.
            itemsIndexed(dateSlots) { index, dateSlot ->
                DateSlotItem(dateSlot, index, selectedIndex, locale)
            }
        }
        Spacer(modifier = Modifier.height(MzSizes.size16Dp))
        HorizontalDivider(
            thickness = MzSizes.size1Dp,
            color = MzColors.black10,
            modifier = Modifier.padding(horizontal = MzPaddings.padding24Dp)
        )
        Spacer(modifier = Modifier.height(MzSizes.size16Dp))
        // The chips wrap onto new lines. When timeSlots is null the loop is skipped and the
        // FlowRow stays empty.
        FlowRow(
            modifier = Modifier
                .padding(horizontal = MzPaddings.padding24Dp),
        ) {
            timeSlots?.forEach { slot ->
                val isSelected = selectedTimeSlot.value == slot
                // Formatted as HH:mm through getFormattedTimeSlot.
                val timeString = getFormattedTimeSlot(slot.startTime)
                // Padding comes before background and border, so the 5dp bottom gap sits outside
                // the chip's shape. Background and border share the 16dp rounded shape, so the
                // fill and outline line up.
                val slotModifier = Modifier
                    .padding(bottom = MzSizes.size5Dp)
                    .background(
                        color = if (isSelected) MzColors.blue else MzColors.white,
                        shape = RoundedCornerShape(MzCornerRadius.radius16Dp)
                    )
                    .border(
                        width = MzSizes.size1Dp,
                        shape = RoundedCornerShape(MzCornerRadius.radius16Dp),
                        color = MzColors.black5
                    )
                Column(
                    modifier = slotModifier
                        .clickable {
                            // The local selection is set first so the chip turns blue on the next
                            // recomposition. onTimeSlotSelected then logs analytics and informs
                            // the view model.
                            selectedTimeSlot.value = slot
                            onTimeSlotSelected(slot)
                        },
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Text(
                        text = timeString, modifier = Modifier.padding(
                            horizontal = MzPaddings.padding10Dp,
                            vertical = MzPaddings.padding5Dp
                        ),
                        color = if (isSelected) Color.White else Color.Black
                    )
                }
                Spacer(modifier = Modifier.width(MzSizes.size4Dp))

            }
        }
    }


    @Composable
    private fun DateSlotItem(
        dateSlot: DateSlotInfo,
        index: Int,
        selectedIndex: MutableState<Int>,
        locale: Locale,
    ) {
    }

    /**
     * Bottom panel with the booking button and, when needed, the user-agreement checkbox. Its
     * visible state comes entirely from five view-model flows, each with its own starting value.
     */
    @Composable
    private fun BottomButton() {

        // Starting values: document and isInitReg null, agreement and button state false,
        // appointment data null. Before the first emissions the button is therefore disabled and
        // the checkbox hidden.
        val document by viewModel.documentFlow.collectAsState(null)
        val isInitReg by viewModel.documentInitStateFlow.collectAsState(null)
        val isAgreementAccepted by viewModel.documentStateFlow.collectAsState(initial = false)
        val buttonState by viewModel.btnStateFlow.collectAsState(initial = false)
        val appointmentData by viewModel.makeAppointmentData.collectAsState(null)

        Card(
            modifier = Modifier
                .fillMaxWidth(),
            shape = RoundedCornerShape(MzCornerRadius.radius0Dp),
            colors = CardDefaults.cardColors(containerColor = MzColors.white),
            elevation = CardDefaults.cardElevation(defaultElevation = MzSizes.size12Dp)
        ) {
            Column(
                modifier = Modifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Box(
                    modifier = Modifier.padding(
                        top = MzPaddings.padding8Dp,
                        bottom = MzPaddings.padding10Dp
                    ),
                    contentAlignment = Alignment.Center
                ) {
                    // Enabled only when btnStateFlow says so. A tap passes the optional tag to
                    // onMakeAppointment, and the view model handles the rest of the booking.
                    MzFilledButton(
                        modifier = Modifier
                            .padding(
                                horizontal = MzPaddings.padding20Dp
                            ),
                        enabled = buttonState,
                        text = stringResource(id = ru.briratec.superapp.R.string.book_title_short),
                        height = MzSizes.size56Dp,
                        onClick = {
                            viewModel.onMakeAppointment(pspTag)
                        },
                    )
                    // The spinner is drawn centred over the button when appointmentData is null,
                    // or when its isLoading is true or null. It is hidden only when isLoading is
                    // exactly false.
                    if (appointmentData?.isLoading != false) {
                        CircularProgressIndicator(
                            modifier = Modifier
                                .size(MzSizes.size30Dp)
                        )
                    }

                }

                // Compared with false, so a null value, before the flow emits, hides the checkbox
                // just as true does.
                if (isInitReg == false) {
                    // The checkbox needs a document URL. Toggling it sends the new value to
                    // setUserAgreementState. Tapping the linked text opens PdfViewerActivity with
                    // the URL as a WEB_VIEW_URL file id.
                    document?.let { documentUrl ->
                        MzMediumCheckboxWithClickableText(
                            modifier = Modifier.padding(
                                start = MzPaddings.padding20Dp,
                                end = MzPaddings.padding20Dp,
                                top = MzPaddings.padding16Dp
                            ),
                            beforeText = stringResource(ru.briratec.superapp.R.string.agreement_before_text),
                            linkedText = stringResource(ru.briratec.superapp.R.string.agreement_linked_text),
                            afterText = stringResource(ru.briratec.superapp.R.string.agreement_after_text),
                            url = documentUrl,
                            checked = isAgreementAccepted,
                            enabled = true,
                            onCheckedChange = { viewModel.setUserAgreementState(it) },
                            onLinkedTextClick = { url ->
                                startActivity(
                                    PdfViewerActivity.newInstance(
                                        context = requireContext(),
                                        pdfSource = PdfFileLocationDescriptor(
                                            fileId = url,
                                            fileIdType = PdfFileIdType.WEB_VIEW_URL
                                        )
                                    )
                                )
                            }
                        )
                    }
                }
            }
        }
    }

    /**
     * atZone keeps the LocalDateTime's clock fields and only attaches the device zone, so a slot
     * at 09:05 formats as "09:05". The one exception is a local time inside a daylight-saving gap,
     * which java.time moves forward by the gap's length.
     */
    private fun getFormattedTimeSlot(slotTime: LocalDateTime): String {
        return slotTime
            .atZone(ZoneId.systemDefault())
            .format(DateTimeFormatter.ofPattern(HOURS_MINUTES_PATTERN))
    }

    /**
     * Loads the loader animation from raw resources. The iteration count of Int.MAX_VALUE makes it
     * loop for as long as the loading state is shown. Progress is given as a lambda, so frames are
     * read when drawing and do not recompose this function.
     */
    @Composable
    private fun DoctorInfoLoadingState() {
        val compositionResult by rememberLottieComposition(
            LottieCompositionSpec.RawRes(
                R.raw.lottie_loader
            )
        )
        val compositionState by
            animateLottieCompositionAsState(
                compositionResult,
                iterations = Int.MAX_VALUE
            )
        LottieAnimation(
            composition = compositionResult,
            progress = { compositionState }
        )
    }

    /**
     * Full-screen failure message. The weighted inner column centres the image and texts in the
     * space above the retry button, which is fixed at the bottom.
     */
    @Composable
    private fun DoctorInfoErrorState() {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(all = MzPaddings.padding16Dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .weight(1f)
                    .padding(horizontal = MzPaddings.padding32Dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Image(
                    painter = painterResource(ru.briratec.superapp.R.drawable.ic_something_went_wrong),
                    contentDescription = null
                )
                Text(
                    modifier = Modifier.padding(
                        top = MzPaddings.padding80Dp,
                    ),
                    text = stringResource(id = ru.briratec.superapp.R.string.edit_profile_something_went_wrong),
                    style = MzTypography.headlineH3New
                )
                Spacer(modifier = Modifier.height(MzSizes.size4Dp))
                Text(
                    text = stringResource(id = ru.briratec.superapp.R.string.edit_profile_check_internet_connection),
                    style = MzTypography.textS
                )
            }

            // Retry calls the same onResume on the view model that the fragment lifecycle uses, so
            // a manual retry follows the normal reload path.
            MzFilledButton(
                modifier = Modifier
                    .fillMaxWidth(),
                enabled = true,
                text = stringResource(id = ru.briratec.superapp.R.string.edit_profile_try_again),
                onClick = {
                    viewModel.onResume()
                }
            )
        }
    }

    /**
     * The observer is bound to viewLifecycleOwner, so it stops when the view is destroyed. Only
     * content returned by getContentIfNotHandled reaches handleEvent, and a null result is
     * skipped.
     */
    override fun subscribeViewModel() {
        with(viewModel) {
            eventLiveData.observe(
                viewLifecycleOwner
            ) { event ->
                event.getContentIfNotHandled()?.let(::handleEvent)
            }
        }
    }

    /**
     * Runs on every resume, including a return from the PDF viewer or from any screen the listener
     * opened, so the view model can refresh its data each time.
     */
    override fun onResume() {
        super.onResume()
        viewModel.onResume()
    }

    /**
     * Logs that the doctor-details modal was opened, with the optional tag attached.
     */
    private fun onMoreDoctorInfoClickAnalytics() {
        analyticsLog(
            AnalyticsEvent.AnalyticsEventDoctorModalInfoOpened(
                pspTag = pspTag
            )
        )
    }

    /**
     * Logs the back event before delegating. The superclass's return value alone decides whether
     * the press counts as handled.
     */
    override fun onBackPressed(): Boolean {
        analyticsLog(
            AnalyticsEvent.AnalyticsEventDoctorReturnBtnPressed()
        )
        return super.onBackPressed()
    }

    /**
     * Maps each view-model event to one listener call. The when has a branch for each event type,
     * and TelemedicineNotAvailable is matched by identity because it has no payload.
     */
    private fun handleEvent(event: DoctorConsultationEvent) {
        when (event) {
            is DoctorConsultationEvent.OnlineAppointmentPayment -> {
                listener.onRequestOnlinePayment()
            }

            is DoctorConsultationEvent.OfflineAppointmentSuccess -> {
                listener.onOfflineAppointmentSuccess(event.appointment)
            }

            is DoctorConsultationEvent.FreeOnlineAppointmentSuccess -> {
                listener.onFreeOnlineAppointmentSuccess(event.appointment)
            }

            is DoctorConsultationEvent.ShowMoreDoctorInfo -> {
                listener.onShowMoreDoctorInfo(event.info)
            }

            DoctorConsultationEvent.TelemedicineNotAvailable -> {
                listener.onTelemedicineNotAvailable()
            }
        }
    }

    /**
     * Formats the date as a zero-padded day.month.year string for analytics, then asks the view
     * model to reset the time slots for the given date tag. The analytics event is logged before
     * the reset.
     */
    fun onDateSlotSelected(date: LocalDate, dateTag: String) {
        val formattedTabInfo =
            date.format(DateTimeFormatter.ofPattern(DAY_MONTH_YEAR_PATTERN))
        analyticsLog(
            AnalyticsEvent.AnalyticsEventDoctorDateChosen(
                chosenDate = formattedTabInfo
            )
        )
        viewModel.onTimeSlotReset(dateTag)
    }

    /**
     * Uses the same HH:mm pattern as the chip text but without attaching a zone, so a slot at
     * 14:30 is logged as "14:30". The view model is told after the event is logged.
     */
    private fun onTimeSlotSelected(timeSlot: TimeSlotUi) {
        val extractedTime = timeSlot.startTime.format(
            DateTimeFormatter.ofPattern(HOURS_MINUTES_PATTERN)
        )
        analyticsLog(
            AnalyticsEvent.AnalyticsEventDoctorTimeChosen(
                chosenTime = extractedTime
            )
        )
        viewModel.onTimeSlotSelected(timeSlot)
    }

    /**
     * Argument keys and formatting patterns used only inside this class. TAG is the class's simple
     * name.
     */
    companion object {
        private const val DAY_MONTH_YEAR_PATTERN = "dd.MM.yyyy"
        private const val HOURS_MINUTES_PATTERN = "HH:mm"
        private const val KEY_ATTRIBUTES = "KEY_ATTRIBUTES"
        private const val KEY_DOCTOR_ID = "KEY_DOCTOR_ID"
        private const val KEY_PSP_TAG = "KEY_PSP_TAG"
        private const val KEY_HAS_MEDICAL_CONCIERGE = "KEY_HAS_MEDICAL_CONCIERGE"

        val TAG: String = DoctorConsultationDateFragment::class.java.simpleName

        /**
         * Builds the fragment with all arguments in one bundle. pspTag may be null and is stored
         * as null, and the pspTag property then reads it back as null. hasMedicalConcierge
         * defaults to false and is stored under its own key.
         */
        fun newInstance(
            attributes: RequestAttributes,
            doctorId: Int,
            pspTag: String? = null,
            hasMedicalConcierge: Boolean = false,
        ) = DoctorConsultationDateFragment().apply {
            arguments = bundleOf(
                KEY_ATTRIBUTES to attributes,
                KEY_DOCTOR_ID to doctorId,
                KEY_PSP_TAG to pspTag,
                KEY_HAS_MEDICAL_CONCIERGE to hasMedicalConcierge
            )
        }
    }
}

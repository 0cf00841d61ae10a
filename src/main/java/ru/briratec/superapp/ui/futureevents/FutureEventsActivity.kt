/*
 * Shows the user's upcoming medical events in two tabs, "upcoming" and "deleted", with a Compose
 * UI placed inside an XML layout. Each time the view model's live data emits a content state, the
 * whole Compose tree is set again. That tree draws a toolbar, a header, the tabs and a body for
 * loading, error, empty or content, with a snackbar on top. The selected tab index lives in the
 * view model's flow and is read by several composables, so one tab change refilters the list, the
 * empty text and the loading skeleton together. A tap on an event either starts the RMS event
 * activity for a result or navigates through the router. Results from that activity open a
 * guarantee letter or a concierge chat, and events are reloaded on every onStart.
 */
package ru.briratec.superapp.ui.futureevents

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Card
import androidx.compose.material3.CardColors
import androidx.compose.material3.Tab
import androidx.compose.material3.TabPosition
import androidx.compose.material3.TabRow
import androidx.compose.material3.TabRowDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import com.github.terrakok.cicerone.Navigator
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.component.KoinComponent
import ru.briratec.app.analytics.AnalyticsEvent
import ru.briratec.designsystem.compose.button.Icon
import ru.briratec.designsystem.compose.button.MzClickableTextWithIcon
import ru.briratec.designsystem.compose.button.MzOutlinedButton
import ru.briratec.designsystem.compose.color.MzColors
import ru.briratec.designsystem.compose.dimensions.MzCornerRadius
import ru.briratec.designsystem.compose.dimensions.MzPaddings
import ru.briratec.designsystem.compose.dimensions.MzSizes
import ru.briratec.designsystem.compose.other.MzCustomSnackbar
import ru.briratec.designsystem.compose.typography.MzTypography
import ru.briratec.superapp.R
import ru.briratec.superapp.databinding.ActivityFutureEventsBinding
import ru.briratec.superapp.domain.chat.model.ChatSource
import ru.briratec.superapp.domain.chat.model.ChatType
import ru.briratec.superapp.domain.med.doctor.model.common.RequestAttributes
import ru.briratec.superapp.domain.medcard.model.MedicalEventType
import ru.briratec.superapp.ui.base.AppActivity
import ru.briratec.superapp.ui.chat.ChatDialogActivity
import ru.briratec.superapp.ui.common.ContentStateWithContentData
import ru.briratec.superapp.ui.consultation.navigation.OnlineScreens
import ru.briratec.superapp.ui.consultation.selecteddoctor.model.ConsultationEventData
import ru.briratec.superapp.ui.futureevents.adapter.FutureEventsComposeAdapter
import ru.briratec.superapp.ui.futureevents.model.FutureEventsSnackbarState
import ru.briratec.superapp.ui.guaranteeletter.GuaranteeLetterActivity
import ru.briratec.superapp.ui.medcard.medcardscreen.model.FutureMedicalEventUi
import ru.briratec.superapp.ui.medcard.medicaleventscreen.MedicalEventScreens
import ru.briratec.superapp.ui.medcard.rms_medical_event.RmsMedicalEventActivity
import ru.briratec.superapp.ui.navigation.AppNavigator
import ru.briratec.superapp.ui.utils.Dimensions
import ru.briratec.superapp.ui.utils.extensions.setStatusBarColorRes

/**
 * The activity inflates R.layout.activity_future_events and binds it lazily. Koin supplies the
 * view model, and navigation happens through the router and navigator inherited from AppActivity.
 */
internal class FutureEventsActivity : AppActivity(R.layout.activity_future_events), KoinComponent {

    private val binding by viewBinding(ActivityFutureEventsBinding::bind)

    private val viewModel: FutureEventsViewModel by viewModel()

    /**
     * Router commands are carried out inside R.id.root_layout of this activity, with transitions
     * turned off.
     */
    override val navigator: Navigator = AppNavigator(this, R.id.root_layout, disableTransitions = true)

    /**
     * The Activity Result API needs this launcher registered while the activity is being built,
     * before it reaches STARTED. That is why it is a field initializer and not created inside a
     * click handler.
     */
    private val rmsMedicalEventActivityLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) {
            // Only two custom result codes from RmsMedicalEventActivity lead to follow-up
            // navigation. Any other code, including a cancel, leaves this screen as it is.
            when (it.resultCode) {
                RmsMedicalEventActivity.OPEN_SELF_APPOINTMENT_RESULT_CODE -> {
                    // The result extras are read by literal key strings, so these keys must match
                    // the ones RmsMedicalEventActivity writes.
                    val policyNumber = it.data?.getStringExtra("KEY_POLICY_NUMBER_DATA")
                    val referralId = it.data?.getStringExtra("KEY_REFERRAL_ID_DATA")
                    val referralType =
                        it.data?.getStringExtra("KEY_REFERRAL_TYPE")
                    // All three extras are required. If any one is missing or the result Intent is
                    // null, no guarantee letter screen opens.
                    if (policyNumber != null && referralId != null && referralType != null) {
                        startActivity(
                            GuaranteeLetterActivity.newIntent(
                                this,
                                policyNumber,
                                referralId,
                                referralType
                            )
                        )
                    }
                }
                // Here the returned policy number becomes the id of a medical concierge chat.
                RmsMedicalEventActivity.CLEAR_NAVIGATION_STACK_RESULT_CODE -> {
                    val contractPnum = it.data?.getStringExtra("KEY_POLICY_NUMBER_DATA")
                    if (contractPnum != null) {
                        startActivity(
                            ChatDialogActivity.newIntent(
                                this,
                                ChatSource(
                                    id = contractPnum,
                                    chatType = ChatType.MED_PACKAGE_MEDICAL_CONCIERGE
                                )
                            )
                        )
                        // This screen finishes after the chat starts, so back from the chat does
                        // not return here. If the policy number is missing, nothing happens and
                        // the screen stays.
                        finish()
                    }
                }
                else -> {
                    //NOOP
                }
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The dark status bar is set here and again on every state emission in subscribeViewModel.
        setStatusBarColorRes(ru.briratec.designsystem.R.color.dark_blue_bkg, true)
    }

    /**
     * Each live data emission calls setContent again with a fresh composition built around that
     * state. The tab and snackbar flows are collected inside it, so they update without a new
     * emission.
     */
    override fun subscribeViewModel() {
        viewModel.futureMedicalEventsLiveData.observe(this) { state ->
            binding.composeView.apply {
                // The composition is disposed when the view tree's lifecycle is destroyed, not
                // when the ComposeView is detached.
                setViewCompositionStrategy(
                    ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
                )
                setContent {
                    Box(modifier = Modifier.fillMaxSize()) {
                        // Before the flow emits, the DEFAULT state is used, which keeps the
                        // snackbar hidden.
                        val snackbarValue = viewModel.snackbarStateFlow.collectAsState(
                            initial = FutureEventsSnackbarState.DEFAULT
                        )
                        Column(
                            modifier = Modifier.background(
                                color = MzColors.darkBlue
                            )
                        ) {
                            Toolbar()
                            Header()
                            Spacer(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .height(height = MzSizes.size12Dp)
                            )
                            FutureEventsTabs()
                            // The body under the tabs is picked by the state's subtype. Only
                            // Content carries items, and they are filtered by tab later in
                            // FutureEventsContent.
                            when (state) {
                                is ContentStateWithContentData.Content -> {
                                    FutureEventsContent(state.item)
                                }
                                is ContentStateWithContentData.Loading -> {
                                    FutureEventsLoading()
                                }
                                is ContentStateWithContentData.Error -> {
                                    // Retry asks the view model to load again. The new state
                                    // arrives through the same live data observer and replaces
                                    // this error view.
                                    FutureEventsError(
                                        onRetry = { viewModel.loadFutureEvents() }
                                    )
                                }
                                is ContentStateWithContentData.Empty -> {
                                    FutureEventsEmpty()
                                }
                            }
                        }
                        // The snackbar is only composed when the state has a title resource. With
                        // a title present, AnimatedVisibility slides and fades it in or out
                        // depending on whether the state is not DEFAULT.
                        with(snackbarValue.value) {
                            titleRes?.let { title ->
                                AnimatedVisibility(
                                    visible = snackbarValue.value.isNotDefault(),
                                    modifier = Modifier
                                        .align(Alignment.BottomCenter),
                                    enter =
                                    slideInVertically { it } + fadeIn(),
                                    exit =
                                    slideOutVertically { it } + fadeOut()
                                ) {
                                    MzCustomSnackbar(
                                        message = stringResource(id = title),
                                        modifier = Modifier
                                            .padding(
                                                start = MzPaddings.padding18Dp,
                                                end = MzPaddings.padding18Dp,
                                                bottom = MzPaddings.padding24Dp
                                            ),
                                        visible = true,
                                        icon = iconRes,
                                        color = backgroundColor,
                                        onDismiss = { viewModel.resetSnackbarError() }
                                    )
                                }
                            }
                        }
                    }
                }
            }
            // The status bar color is applied again after every emission, so it stays dark
            // whatever the content state is.
            setStatusBarColorRes(ru.briratec.designsystem.R.color.dark_blue_bkg, true)
        }
    }

    /**
     * FutureEventsContent shows the events for the selected tab from the full list in a
     * RecyclerView hosted by Compose, or the empty view if nothing matches.
     */
    @Composable
    private fun FutureEventsContent(
        items: List<FutureMedicalEventUi>
    ) {
        // The initial value is the upcoming tab, so until the flow emits, tab 0 filtering is used.
        val selectedTabIndex = viewModel.selectedTabIndexFlow.collectAsState(FUTURE_EVENTS_TAB_INDEX)

        // remember keeps one adapter for the life of this composition. Recompositions after a tab
        // change submit new lists to the same adapter and do not build a new one.
        val adapter = remember {
            FutureEventsComposeAdapter(
                viewModel,
                openFutureEventDetails = { onFutureEventClick(it) },
                openFutureEventChat = { onFutureEventChatClick(it) },
            )
        }

        // An event goes to the deleted tab (index 1) only when guaranteeUsedByPatient is exactly
        // true. All other events go to the upcoming tab, including those with null referral data
        // or a null or false flag. For example, events flagged true, false and null give one item
        // on tab 1 and two on tab 0.
        val filteredItems = items.filter { event ->
            val guaranteeLetterData = event.additionalReferralData
            when (selectedTabIndex.value) {
                FUTURE_DELETED_EVENTS_TAB_INDEX -> {
                    guaranteeLetterData?.guaranteeUsedByPatient == true
                }
                else -> {
                    guaranteeLetterData?.guaranteeUsedByPatient != true
                }
            }
        }
        // The list is submitted on every recomposition and before the empty check, so the adapter
        // also gets empty lists.
        adapter.submitList(filteredItems)

        if (filteredItems.isEmpty()) {
            FutureEventsEmpty()
        } else {
            // The factory builds the RecyclerView once for this composition. The update lambda
            // only sets the same remembered adapter again.
            AndroidView(
                factory = { context ->
                    RecyclerView(context).apply {
                        layoutManager = LinearLayoutManager(context)
                        this.adapter = adapter
                        // With clipToPadding off and a 24dp top padding, the first item starts
                        // below the tabs, and items still scroll up through that padded area.
                        clipToPadding = false
                        setPadding(0, Dimensions.dpAsPx24, 0, 0)
                        // Setting the item animator to null turns off change and move animations
                        // when a tab switch submits a new list.
                        itemAnimator = null
                    }
                },
                modifier = Modifier
                    .fillMaxSize()
                    .clipToBounds(),
                update = { recyclerView ->
                    recyclerView.adapter = adapter
                }
            )
        }
    }

    /**
     * FutureEventsTabs draws the two tabs. A tap writes the new index to the view model, and the
     * composables that collect the flow recompose with it.
     */
    @Composable
    private fun FutureEventsTabs() {
        val selectedTab = viewModel.selectedTabIndexFlow.collectAsState(FUTURE_EVENTS_TAB_INDEX)
        // The list order fixes each tab's index. Upcoming is at position 0 and deleted at position
        // 1, matching the constants in the companion object.
        val tabs = listOf(
            getString(R.string.future_events_tab_upcoming),
            getString(R.string.future_events_tab_deleted)
        )

        // A custom indicator replaces the default one so that its color and thickness follow the
        // design system.
        TabRow(
            modifier = Modifier.padding(horizontal = MzPaddings.padding20Dp),
            containerColor = MzColors.darkBlue,
            selectedTabIndex = selectedTab.value,
            indicator = { tabPositions ->
                TabIndicator(tabPositions, selectedTab.value)
            }
        ) {
            tabs.forEachIndexed { index, title ->
                val selected = selectedTab.value == index
                Tab(
                    selected = selected,
                    onClick = { viewModel.changeTabIndex(index) },
                    text = {
                        Text(
                            text = title,
                            style = MzTypography.headlineH5,
                            color = if (selectedTab.value == index) MzColors.blue else MzColors.black60
                        )
                    }
                )
            }
        }
    }

    @Composable
    fun TabIndicator(tabPositions: List<TabPosition>, selectedTabIndex: Int) {
        Box(
            with(TabRowDefaults) {
                Modifier
                    .tabIndicatorOffset(tabPositions[selectedTabIndex])
                    .padding(top = MzPaddings.padding4Dp)
                    .height(MzSizes.size1Dp)
                    .fillMaxWidth()
                    .background(MzColors.blue)
            }
        )
    }

    @Composable
    private fun FutureEventsLoading() {
        // The loading skeleton is three placeholder plates, each with 24dp of space above it and
        // one more 24dp gap at the end. The column scrolls in case the plates are taller than the
        // screen.
        Column(
            modifier = Modifier
                .padding(
                    horizontal = MzPaddings.padding20Dp
                )
                .verticalScroll(rememberScrollState())
        ) {
            // 1 раз
            Spacer(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(height = MzSizes.size24Dp)
            )
            LoadingPlate()
            // 2 раз
            Spacer(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(height = MzSizes.size24Dp)
            )
            LoadingPlate()
            // 3 раз
            Spacer(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(height = MzSizes.size24Dp)
            )
            LoadingPlate()
            // 4 раз
            Spacer(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(height = MzSizes.size24Dp)
            )
        }
    }

    @Composable
    private fun FutureEventsError(onRetry: () -> Unit) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(MzColors.darkBlue),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Image(
                painter = painterResource(id = R.drawable.ic_error_orange),
                contentDescription = null
            )
            Text(
                modifier = Modifier
                    .padding(top = MzPaddings.padding16Dp),
                text = getString(R.string.error_referrals_title),
                style = MzTypography.headlineH6,
                color = MzColors.blue,
                textAlign = TextAlign.Center
            )
            MzOutlinedButton(
                text = getString(R.string.fullscreen_error_retry),
                modifier = Modifier
                    .padding(top = MzPaddings.padding24Dp),
                onClick = { onRetry() },
                height = MzSizes.size40Dp
            )
        }
    }

    @Composable
    private fun FutureEventsEmpty() {
        // The empty title depends on the selected tab. Only index 1 shows the deleted-events text,
        // and every other value shows the upcoming text.
        val selectedTabIndex = viewModel.selectedTabIndexFlow.collectAsState(FUTURE_EVENTS_TAB_INDEX)
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(MzColors.darkBlue),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Only a top spacer is used here, so the icon and text sit near the top and are not
            // centered vertically.
            Spacer(
                modifier = Modifier
                    .height(height = MzSizes.size24Dp)
            )
            Image(
                painter = painterResource(id = R.drawable.ic_search_small),
                contentDescription = null
            )
            Text(
                modifier = Modifier
                    .padding(top = MzPaddings.padding18Dp),
                text = when (selectedTabIndex.value) {
                    FUTURE_DELETED_EVENTS_TAB_INDEX -> getString(R.string.future_deleted_events_empty_title)
                    else -> getString(R.string.future_events_empty_title)
                },
                style = MzTypography.headlineH6,
                color = MzColors.blue
            )
        }
    }

    @Composable
    private fun Toolbar() {
        // Back goes through the back pressed dispatcher, so any callbacks registered on it run the
        // same way as for the system back button.
        MzClickableTextWithIcon(
            modifier = Modifier.padding(
                start = MzPaddings.padding8Dp,
                top = MzPaddings.padding12Dp
            ),
            text = stringResource(R.string.common_back),
            icon = Icon.AtTheFirst(
                ImageVector.vectorResource(id = ru.briratec.designsystem.R.drawable.ic_arrow_left_24)
            ),
            onClick = { onBackPressedDispatcher.onBackPressed() }
        )
    }

    /**
     * Header is the large screen title. The extra Column wrapper adds no layout of its own.
     */
    @Composable
    private fun Header() {
        Column {
            Text(
                modifier = Modifier.padding(
                    start = MzPaddings.padding20Dp,
                    top = MzPaddings.padding24Dp,
                    end = MzPaddings.padding20Dp
                ),
                text = getString(R.string.future_event_title),
                style = MzTypography.headlineH2
            )
        }
    }

    @Composable
    private fun LoadingPlate() {
        // LoadingPlate is a skeleton of one event card. It reads the tab so its bottom row matches
        // the action buttons that tab's real cards appear to show.
        val selectedTab = viewModel.selectedTabIndexFlow.collectAsState(FUTURE_EVENTS_TAB_INDEX)

        Card(
            shape = RoundedCornerShape(size = MzCornerRadius.radius16Dp),
            modifier = Modifier.fillMaxWidth(),
            colors = CardColors(
                containerColor = MzColors.white,
                contentColor = MzColors.white,
                disabledContentColor = MzColors.white,
                disabledContainerColor = MzColors.white
            )
        ) {
            Column(modifier = Modifier.padding(MzPaddings.padding16Dp)) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.Top
                ) {
                    // Each row has a short bar on the left and one on the right, pushed apart by
                    // SpaceBetween. The widths vary so the rows look like text of different
                    // lengths.
                    LoadingCard(MzSizes.size12Dp, MzSizes.size86Dp, radius = MzCornerRadius.radius2Dp)
                    LoadingCard(MzSizes.size12Dp, MzSizes.size135Dp, radius = MzCornerRadius.radius2Dp)
                }
                Spacer(Modifier.height(MzSizes.size14Dp))
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.Top
                ) {
                    LoadingCard(MzSizes.size12Dp, MzSizes.size67Dp, radius = MzCornerRadius.radius2Dp)
                    LoadingCard(MzSizes.size12Dp, MzSizes.size92Dp, radius = MzCornerRadius.radius2Dp)
                }
                Spacer(Modifier.height(MzSizes.size14Dp))
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.Top
                ) {
                    LoadingCard(MzSizes.size12Dp, MzSizes.size91Dp, radius = MzCornerRadius.radius2Dp)
                    LoadingCard(MzSizes.size12Dp, MzSizes.size76Dp, radius = MzCornerRadius.radius2Dp)
                }
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = MzPaddings.padding45Dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    // On the deleted tab, a wide 157dp pill stands at the start of the bottom row.
                    if (selectedTab.value == FUTURE_DELETED_EVENTS_TAB_INDEX) {
                        Box(
                            modifier = Modifier
                                .width(width = MzSizes.size157Dp)
                                .height(height = MzSizes.size32Dp)
                                .background(
                                    color = MzColors.blueBackground,
                                    shape = RoundedCornerShape(MzCornerRadius.radius8Dp)
                                ),
                            contentAlignment = Alignment.Center
                        ) {
                            LoadingCard(MzSizes.size12Dp, MzSizes.size87Dp, MzColors.white, MzCornerRadius.radius2Dp)
                        }
                    }

                    // This weighted spacer takes up the remaining width, so the square buttons
                    // that follow sit at the end of the row.
                    Spacer(modifier = Modifier.weight(1f))
                    // On the upcoming tab, an extra 32dp square and a 12dp gap come before the
                    // last square. The upcoming plate ends with two squares and the deleted plate
                    // with a pill and one square.
                    if (selectedTab.value == FUTURE_EVENTS_TAB_INDEX) {
                        Box(
                            modifier = Modifier
                                .width(width = MzSizes.size32Dp)
                                .height(height = MzSizes.size32Dp)
                                .background(
                                    color = MzColors.blueBackground,
                                    shape = RoundedCornerShape(MzCornerRadius.radius8Dp)
                                ),
                            contentAlignment = Alignment.Center
                        ) {
                            LoadingCard(MzSizes.size12Dp, MzSizes.size12Dp, MzColors.white, MzCornerRadius.radius2Dp)
                        }
                        Spacer(
                            modifier = Modifier
                                .width(width = MzSizes.size12Dp)
                        )
                    }
                    Box(
                        modifier = Modifier
                            .width(width = MzSizes.size32Dp)
                            .height(height = MzSizes.size32Dp)
                            .background(
                                color = MzColors.blueBackground,
                                shape = RoundedCornerShape(MzCornerRadius.radius8Dp)
                            ),
                        contentAlignment = Alignment.Center
                    ) {
                        LoadingCard(MzSizes.size12Dp, MzSizes.size12Dp, MzColors.white, MzCornerRadius.radius2Dp)
                    }
                }
            }
        }
    }

    @Composable
    private fun LoadingCard(height: Dp, width: Dp, color: Color = MzColors.blueBackground, radius: Dp) {
        Box(
            modifier = Modifier
                .height(height = height)
                .width(width = width)
                .background(color = color, shape = RoundedCornerShape(radius))
        )
    }

    /**
     * onFutureEventClick is the adapter's detail callback. It logs the click, then chooses a route
     * by event type.
     */
    private fun onFutureEventClick(medicalEvent: FutureMedicalEventUi) {
        analyticsLog(
            AnalyticsEvent.AnalyticsEventFutureEventFromFutureEventsClicked(medicalEvent.referralType)
        )

        if (medicalEvent.eventType == MedicalEventType.RMS_CONSULTATION) {
            // RMS consultations open RmsMedicalEventActivity through the result launcher, so its
            // result codes come back to the handler above. Without a referral id, the tap does
            // nothing after the analytics log.
            medicalEvent.additionalReferralData?.referralId?.let {referralId ->
                rmsMedicalEventActivityLauncher.launch(
                    RmsMedicalEventActivity.newIntent(
                        this,
                        referralId
                    )
                )
            }
        } else {
            // Non-RMS events log a second event with the doctor rank and date, then open the event
            // details screen in this activity's container.
            analyticsLog(AnalyticsEvent.AnalyticsEventMainUpcomingTapped(medicalEvent.doctorRank, medicalEvent.date))

            router.navigateTo(
                MedicalEventScreens.medicalEventScreen(
                    attributes = RequestAttributes(),
                    eventId = medicalEvent.eventId,
                    title = medicalEvent.title
                )
            )
        }
    }

    /**
     * onFutureEventChatClick is the adapter's chat callback. It opens the online consultation chat
     * screen with the given event data through the router.
     */
    private fun onFutureEventChatClick(consultationEventData: ConsultationEventData) {
        router.navigateTo(
            screen = OnlineScreens.ChatScreen(consultationEventData)
        )
    }

    companion object {
        /**
         * These indices match the order of the tab titles in FutureEventsTabs. They are also the
         * values compared against the selected tab flow when filtering and when choosing empty
         * text and skeleton layout.
         */
        private const val FUTURE_EVENTS_TAB_INDEX = 0
        private const val FUTURE_DELETED_EVENTS_TAB_INDEX = 1

        /**
         * Builds an explicit Intent for this activity with no extras. The screen needs no
         * arguments because it loads its data through the view model.
         */
        fun newIntent(context: Context): Intent =
            Intent(context, FutureEventsActivity::class.java)
    }

    /**
     * Events reload every time the activity becomes visible, including on return from the RMS
     * activity, the details screen or the guarantee letter screen. The list therefore reflects
     * changes made there.
     */
    override fun onStart() {
        super.onStart()
        viewModel.loadFutureEvents()
    }
}

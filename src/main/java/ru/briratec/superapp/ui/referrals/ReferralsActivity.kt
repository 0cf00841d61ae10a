/*
 * Shows the patient's medical-pack referrals on two tabs, one for active referrals and one for
 * referrals the patient has hidden, using Compose inside a view-based activity. Each time the
 * activity resumes it asks the view model to load referrals. Every state the view model emits
 * reaches handleState, which sets new Compose content: toolbar, header and tabs on top, then a
 * loading, error, empty or content body. The selected tab index lives in the view model's flow,
 * and the tabs, the list filter, the empty-state text and the loading skeleton all read it, so
 * they switch together. The referral rows are drawn by a RecyclerView adapter hosted in an
 * AndroidView, and its callbacks go back to this activity's navigation methods.
 */
package ru.briratec.superapp.ui.referrals

import android.content.Context
import android.content.Intent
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
import androidx.compose.runtime.remember
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import com.github.terrakok.cicerone.Navigator
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.component.KoinComponent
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
import ru.briratec.superapp.databinding.ActivityReferralsBinding
import ru.briratec.superapp.ui.base.AppActivity
import ru.briratec.superapp.ui.common.ContentStateWithContentData
import ru.briratec.superapp.ui.medpacs.MedPackScreens
import ru.briratec.superapp.ui.medpacs.model.MedPackReferral
import ru.briratec.superapp.ui.navigation.AppNavigator
import ru.briratec.superapp.ui.referrals.adapter.ReferralsAdapter
import ru.briratec.superapp.ui.referrals.model.ReferralsSnackbarState
import ru.briratec.superapp.ui.utils.Dimensions

/**
 * Inflates R.layout.activity_referrals, reaches its ComposeView through the view binding, and gets
 * its view model from Koin.
 */
class ReferralsActivity : AppActivity(R.layout.activity_referrals), KoinComponent {
    private val binding by viewBinding(ActivityReferralsBinding::bind)
    private val viewModel: ReferralsViewModel by viewModel()
    /**
     * Router commands from this activity are carried out by an AppNavigator built with this
     * activity and the root_layout container id.
     */
    override val navigator: Navigator = AppNavigator(this, R.id.root_layout)

    companion object {
        // These indices must match the order of the titles list in ReferralsTabs: 0 is the active
        // tab and 1 is the deleted tab.
        private const val REFERRAL_TAB_INDEX = 0
        private const val REFERRAL_TAB_DELETED_INDEX = 1

        // Builds a plain explicit intent with no extras, because the screen loads its data through
        // the view model.
        fun newIntent(context: Context): Intent = Intent(context, ReferralsActivity::class.java)
    }

    /**
     * The observer is tied to the activity lifecycle, so states are delivered only while the
     * activity is started. Each delivered state sets the screen's Compose content again.
     */
    override fun subscribeViewModel() {
        viewModel.medPackReferrals.observe(this) { state ->
            handleState(state)
        }
    }

    /**
     * Called once per emitted state. The state is captured by the content lambda, so the body
     * always matches the latest emission, while the tab index and the snackbar come from flows
     * collected inside the composition.
     */
    private fun handleState(state: ContentStateWithContentData<List<MedPackReferral>>) {
        binding.composeView.apply {
            // Keeps the composition alive until the view tree's lifecycle owner is destroyed,
            // rather than disposing it when the view is detached.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                ) {
                    // DEFAULT is used until the flow emits, so no snackbar is shown on the first
                    // frame.
                    val stateSnackbar = viewModel.snackbarStateFlow.collectAsState(ReferralsSnackbarState.DEFAULT).value
                    Column(
                        modifier = Modifier
                            .background(MzColors.darkBlue),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start,
                    ) {
                        Toolbar()
                        Header()
                        ReferralsTabs()
                        // Only the area below the tabs depends on the state, so the toolbar,
                        // header and tabs stay visible during loading and after errors.
                        when (state) {
                            is ContentStateWithContentData.Content -> {
                                ReferralsContent(state.item)
                            }

                            is ContentStateWithContentData.Empty -> {
                                ReferralsEmpty()
                            }

                            is ContentStateWithContentData.Error -> {
                                ReferralsError {
                                    // Retry goes through the same loadReferrals call that onResume
                                    // uses, and the result comes back through the observed state.
                                    viewModel.loadReferrals()
                                }
                            }

                            is ContentStateWithContentData.Loading -> {
                                ReferralsLoading()
                            }
                        }
                    }
                    // The snackbar is composed only when a title resource is set. Because it is
                    // the Box's second child, it is drawn over the column and anchored to the
                    // bottom. It slides in and out by its own height, and dismissing it tells the
                    // view model to reset the snackbar state.
                    stateSnackbar.titleRes?.let { title ->
                        AnimatedVisibility(
                            modifier = Modifier
                                .align(Alignment.BottomCenter),
                            visible = stateSnackbar.isNotDefault(),
                            enter = slideInVertically(
                                initialOffsetY = { it }
                            ) + fadeIn(),
                            exit = slideOutVertically(
                                targetOffsetY = { it }
                            ) + fadeOut()
                        ) {
                            // visible is fixed to true here because the AnimatedVisibility around
                            // it already controls showing and hiding.
                            MzCustomSnackbar(
                                message = stringResource(id = title),
                                modifier = Modifier
                                    .padding(
                                        start = MzPaddings.padding18Dp,
                                        end = MzPaddings.padding18Dp,
                                        bottom = MzPaddings.padding24Dp
                                    ),
                                visible = true,
                                icon = stateSnackbar.iconRes,
                                color = stateSnackbar.backgroundColor,
                                onDismiss = { viewModel.resetSnackbarError() }
                            )
                        }
                    }
                }
            }
        }
    }

    @Composable
    private fun ReferralsContent(list: List<MedPackReferral>) {
        // Starts at 0, the active tab, until the view model's flow emits.
        val tabIndex = viewModel.selectedTabIndexFlow.collectAsState(initial = 0).value
        // remember keeps one adapter across recompositions, so switching tabs only submits a new
        // list to it. The activity's navigation methods are passed in as function references for
        // the row actions.
        val adapter = remember {
            ReferralsAdapter(
                viewModel,
                ::openMedicalConciergeChat,
                ::openChooseClinicProcess,
                ::openDetailsScreen
            )
        }

        // The deleted tab shows referrals hidden by the patient, the active tab shows the rest
        val filteredList = list.filter { it.hiddenByPatient == (tabIndex == REFERRAL_TAB_DELETED_INDEX) }

        // Runs on every recomposition. For example, if three referrals arrive and one has
        // hiddenByPatient set, tab 0 submits two items and tab 1 submits one.
        adapter.submitList(filteredList)

        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // A Content state can still produce an empty list for the current tab, such as when
            // every referral is hidden and the active tab is selected. In that case the empty
            // placeholder is shown instead of the RecyclerView.
            if (filteredList.isEmpty()) {
                ReferralsEmpty()
            } else {
                // The factory runs only when the view is first created; update just re-attaches
                // the same remembered adapter.
                AndroidView(
                    factory = { context ->
                        RecyclerView(context).apply {
                            layoutManager = LinearLayoutManager(context)
                            this.adapter = adapter
                            // With clipToPadding off, the first row starts below the top padding,
                            // but rows can still scroll up into the padded area instead of being
                            // cut at it.
                            clipToPadding = false
                            // setPadding takes pixels, so a pixel value is passed for the 24dp top
                            // inset.
                            setPadding(0, Dimensions.dpAsPx24, 0, 0)
                            // With no item animator, rows swap instantly when a tab change
                            // replaces the list.
                            itemAnimator = null
                        }
                    },
                    modifier = Modifier.fillMaxSize().clipToBounds(),
                    update = {
                        it.adapter = adapter
                    }
                )
            }
        }
    }

    @Composable
    private fun ReferralsTabs() {
        // The same flow is read by the content filter, the empty state and the loading plates, so
        // every part agrees on the current tab.
        val selectedTabIndex = viewModel.selectedTabIndexFlow.collectAsState(0)
        // The list order defines the tab indices: the active title sits at REFERRAL_TAB_INDEX and
        // the deleted title at REFERRAL_TAB_DELETED_INDEX.
        val tabs = listOf(getString(R.string.referrals_tab_active), getString(R.string.referrals_tab_deleted))

        TabRow(
            selectedTabIndex = selectedTabIndex.value,
            modifier = Modifier.padding(
                start = MzPaddings.padding20Dp,
                top = MzPaddings.padding12Dp,
                end = MzPaddings.padding20Dp
            ),
            containerColor = MzColors.darkBlue,
            indicator = { tabPositions ->
                TabIndicator(tabPositions = tabPositions, selectedIndex = selectedTabIndex.value)
            }
        ) {
            // A click only reports the index to the view model. The selection, colors and
            // indicator change once the flow emits the new index.
            tabs.forEachIndexed { index, title ->
                Tab(
                    selected = selectedTabIndex.value == index,
                    onClick = {
                        viewModel.changeTabIndex(index)
                    },
                    text = {
                        Text(
                            text = title,
                            color = if (selectedTabIndex.value == index) MzColors.blue else MzColors.black60,
                            style = MzTypography.headlineH5
                        )
                    }
                )
            }
        }
    }


    /**
     * A static skeleton shown during loading: three placeholder plates separated by 24dp gaps, in
     * a column that can scroll when it is taller than the screen.
     */
    @Composable
    private fun ReferralsLoading() {
        Column(
            modifier = Modifier.verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Spacer(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(MzSizes.size24Dp)
            )

            LoadingPlate()

            Spacer(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(MzSizes.size24Dp)
            )

            LoadingPlate()

            Spacer(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(MzSizes.size24Dp)
            )

            LoadingPlate()
        }
    }

    /**
     * Centers an error icon, a title and a retry button over the whole area below the tabs. The
     * retry action is supplied by the caller.
     */
    @Composable
    private fun ReferralsError(onRetry: () -> Unit) {
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Image(
                painter = painterResource(id = R.drawable.ic_error_orange),
                contentDescription = null
            )

            Text(
                modifier = Modifier.padding(top = MzPaddings.padding16Dp),
                text = getString(R.string.error_referrals_title),
                color = MzColors.blue,
                textAlign = TextAlign.Center,
                style = MzTypography.headlineH6
            )

            MzOutlinedButton(
                Modifier.padding(top = MzPaddings.padding24Dp),
                height = MzSizes.size40Dp,
                text = getString(R.string.fullscreen_error_retry),
                enabled = true,
                onClick = onRetry
            )
        }
    }

    /**
     * Shown both for an Empty state and for a Content state whose filtered list is empty. The
     * message text depends on which tab is selected.
     */
    @Composable
    private fun ReferralsEmpty() {
        val selectedTabIndex = viewModel.selectedTabIndexFlow.collectAsState(0)

        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Spacer(Modifier.height(MzSizes.size24Dp))

            Image(
                painter = painterResource(id = R.drawable.ic_search_small),
                contentDescription = null
            )

            Text(
                modifier = Modifier.padding(top = MzPaddings.padding18Dp),
                text = if (selectedTabIndex.value == REFERRAL_TAB_DELETED_INDEX) {
                    getString(R.string.no_deleted_referrals_title)
                } else {
                    getString(R.string.no_referrals_title)
                },
                color = MzColors.blue,
                style = MzTypography.headlineH6
            )
        }
    }

    @Composable
    private fun Toolbar() {
        // Back goes through onBackPressedDispatcher, so any registered back callbacks run first;
        // otherwise the activity's default back handling applies.
        MzClickableTextWithIcon(
            modifier = Modifier.padding(
                start = MzPaddings.padding12Dp,
                top = MzPaddings.padding16Dp
            ),
            text = stringResource(R.string.common_back),
            icon = Icon.AtTheFirst(
                icon = ImageVector.vectorResource(id = ru.briratec.designsystem.R.drawable.ic_arrow_left_24)
            ),
            onClick = onBackPressedDispatcher::onBackPressed
        )
    }

    /**
     * Title and subtitle of the screen, using the same 20dp side padding as the tabs so their left
     * edges line up.
     */
    @Composable
    private fun Header() {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                modifier = Modifier.padding(
                    start = MzPaddings.padding20Dp,
                    top = MzPaddings.padding24Dp,
                    end = MzPaddings.padding20Dp
                ),
                text = getString(R.string.dashboard_referrals_title),
                style = MzTypography.headlineH2
            )
            Text(
                modifier = Modifier.padding(
                    start = MzPaddings.padding20Dp,
                    top = MzPaddings.padding16Dp,
                    end = MzPaddings.padding20Dp
                ),
                text = getString(R.string.dashboard_referrals_subtitle),
                style = MzTypography.textM
            )
        }
    }

    /**
     * selectedIndex is used directly to index tabPositions, so it must be 0 or 1 for the two tabs
     * here; any other value would throw. The top padding comes before height and background, so
     * only a 1dp line, 4dp below the indicator's top, is painted.
     */
    @Composable
    fun TabIndicator(tabPositions: List<TabPosition>, selectedIndex: Int) {
        Box(
            modifier = with(TabRowDefaults) {
                Modifier
                    .tabIndicatorOffset(tabPositions[selectedIndex])
                    .padding(top = MzPaddings.padding4Dp)
                    .height(MzSizes.size1Dp)
                    .fillMaxWidth()
                    .background(MzColors.blue)
            }
        )
    }

    /**
     * A skeleton shaped like a referral card: three rows of paired text bars, then an action row
     * with a wide button placeholder and square icon placeholders.
     */
    @Composable
    private fun LoadingPlate() {
        val selectedTabIndex = viewModel.selectedTabIndexFlow.collectAsState(initial = 0)

        Card(
            modifier = Modifier.fillMaxWidth().padding(horizontal = MzPaddings.padding20Dp),
            shape = RoundedCornerShape(MzCornerRadius.radius16Dp),
            colors = CardColors(
                containerColor = MzColors.white,
                contentColor = MzColors.white,
                disabledContainerColor = MzColors.white,
                disabledContentColor = MzColors.white
            )
        ) {
            Column(
                modifier = Modifier
                    .padding(MzPaddings.padding16Dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.Top
                ) {
                    LoadingCard(height = MzSizes.size12Dp, width = MzSizes.size86Dp, radius = MzCornerRadius.radius2Dp)
                    LoadingCard(height = MzSizes.size12Dp, width = MzSizes.size135Dp, radius = MzCornerRadius.radius2Dp)
                }
                Spacer(Modifier.height(MzSizes.size14Dp))
                Row(
                    modifier = Modifier
                        .fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.Top
                ) {
                    LoadingCard(height = MzSizes.size12Dp, width = MzSizes.size67Dp, radius = MzCornerRadius.radius2Dp)
                    LoadingCard(height = MzSizes.size12Dp, width = MzSizes.size92Dp, radius = MzCornerRadius.radius2Dp)
                }
                Spacer(Modifier.height(MzSizes.size14Dp))
                Row(
                    modifier = Modifier
                        .fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.Top
                ) {
                    LoadingCard(height = MzSizes.size12Dp, width = MzSizes.size91Dp, radius = MzCornerRadius.radius2Dp)
                    LoadingCard(height = MzSizes.size12Dp, width = MzSizes.size76Dp, radius = MzCornerRadius.radius2Dp)
                }
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = MzPaddings.padding45Dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    Box(
                        modifier = Modifier
                            .width(MzSizes.size157Dp)
                            .height(MzSizes.size32Dp)
                            .background(
                                color = MzColors.blueBackground,
                                shape = RoundedCornerShape(MzCornerRadius.radius8Dp)
                            ),
                        contentAlignment = Alignment.Center
                    ) {
                        LoadingCard(
                            height = MzSizes.size12Dp,
                            width = MzSizes.size87Dp,
                            color = MzColors.white,
                            radius = MzCornerRadius.radius2Dp
                        )
                    }
                    // The weighted spacer takes up the free width and pushes the square
                    // placeholders to the right end of the row.
                    Spacer(Modifier.weight(1f))
                    // The extra square appears only on the active tab, so the skeleton shows one
                    // square on the deleted tab and two on the active tab.
                    if (selectedTabIndex.value == REFERRAL_TAB_INDEX) {
                        Box(
                            modifier = Modifier
                                .width(MzSizes.size32Dp)
                                .height(MzSizes.size32Dp)
                                .background(
                                    color = MzColors.blueBackground,
                                    shape = RoundedCornerShape(MzCornerRadius.radius8Dp)
                                ),
                            contentAlignment = Alignment.Center
                        ) {
                            LoadingCard(
                                height = MzSizes.size12Dp,
                                width = MzSizes.size12Dp,
                                color = MzColors.white,
                                radius = MzCornerRadius.radius2Dp
                            )
                        }
                        Spacer(Modifier.width(MzSizes.size12Dp))
                    }
                    Box(
                        modifier = Modifier
                            .width(MzSizes.size32Dp)
                            .height(MzSizes.size32Dp)
                            .background(
                                color = MzColors.blueBackground,
                                shape = RoundedCornerShape(MzCornerRadius.radius8Dp)
                            ),
                        contentAlignment = Alignment.Center
                    ) {
                        LoadingCard(
                            height = MzSizes.size12Dp,
                            width = MzSizes.size12Dp,
                            color = MzColors.white,
                            radius = MzCornerRadius.radius2Dp
                        )
                    }
                }
            }
        }
    }

    /**
     * An empty rounded box used as a placeholder bar. The default color is blueBackground; white
     * is passed in when the bar sits inside a blueBackground placeholder so it stays visible.
     */
    @Composable
    private fun LoadingCard(
        height: Dp,
        width: Dp,
        color: Color = MzColors.blueBackground,
        radius: Dp
    ) {
        Box(
            modifier = Modifier
                .height(height)
                .width(width)
                .background(color = color, shape = RoundedCornerShape(radius)),
            contentAlignment = Alignment.TopStart
        ) {
        }
    }

    /**
     * Runs on every resume, including returns from screens opened by this activity, so the list is
     * reloaded each time the screen comes back to the foreground.
     */
    override fun onResume() {
        super.onResume()
        viewModel.loadReferrals()
    }

    /**
     * Passed to the adapter, which supplies the policy number. Opens the concierge chat for that
     * policy through the inherited router.
     */
    fun openMedicalConciergeChat(policyNumber: String) {
        router.navigateTo(MedPackScreens.openConciergeChat(policyNumber))
    }

    /**
     * Passed to the adapter. Starts self-appointment for the given policy, referral id and
     * referral type.
     */
    fun openChooseClinicProcess(policyNumber: String, referralId: String, referralType: String) {
        router.navigateTo(MedPackScreens.openSelfAppointmentProcess(policyNumber, referralId, referralType))
    }

    /**
     * Passed to the adapter. Opens the details screen for one referral of the given policy.
     */
    private fun openDetailsScreen(policyNumber: String, referralId: String) {
        router.navigateTo(ReferralsScreens.openReferralDetailsActivityScreen(policyNumber, referralId))
    }
}

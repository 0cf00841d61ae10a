/*
 * Shows a Compose screen that lists doctor specialities for a consultation flow, hosted in a
 * view-binding fragment. newInstance stores the request attributes, the flow type and an optional
 * analytics screen type as arguments. These values, plus the fragment's creation time, become the
 * view model's parameters. initViews collects the view model's state and titles flows and draws
 * one of four renderings: loading, empty, error or content, each headed by the same titles block.
 * Tapping a speciality logs an analytics event and then passes navigation to a Listener, which
 * must be the parent fragment or the hosting activity.
 */
package ru.briratec.superapp.ui.consultation.consultation

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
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
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import ru.briratec.app.analytics.AnalyticsEvent
import ru.briratec.app.analytics.AnalyticsEvent.AnalyticsEventOfflineElseTapped
import ru.briratec.app.analytics.AnalyticsEvent.AnalyticsEventOfflineMainTapped
import ru.briratec.app.analytics.AnalyticsEvent.AnalyticsEventOfflineMedcardTapped
import ru.briratec.app.analytics.AnalyticsEvent.AnalyticsEventOnlineElseTapped
import ru.briratec.app.analytics.AnalyticsEvent.AnalyticsEventOnlineHealthcardTapped
import ru.briratec.app.analytics.AnalyticsEvent.AnalyticsEventOnlineMainTapped
import ru.briratec.app.analytics.LogBottomMenuEventGetter
import ru.briratec.app.analytics.eventtypes.ScreenType
import ru.briratec.designsystem.compose.button.Icon
import ru.briratec.designsystem.compose.button.MzClickableTextWithIcon
import ru.briratec.designsystem.compose.button.MzSmallOutlinedButtonWithText
import ru.briratec.designsystem.compose.color.MzColors
import ru.briratec.designsystem.compose.dimensions.MzCornerRadius
import ru.briratec.designsystem.compose.dimensions.MzPaddings
import ru.briratec.designsystem.compose.dimensions.MzSizes
import ru.briratec.designsystem.compose.typography.MzTypography
import ru.briratec.superapp.R
import ru.briratec.superapp.databinding.FragmentSelectSpecialityBinding
import ru.briratec.superapp.domain.consultation.doctorspeciality.model.DoctorSpeciality
import ru.briratec.superapp.domain.med.doctor.model.common.RequestAttributes
import ru.briratec.superapp.ui.base.AppFragment
import ru.briratec.superapp.ui.consultation.consultation.model.SelectSpecialityState
import ru.briratec.superapp.ui.consultation.consultation.model.SelectSpecialityTitles
import ru.briratec.superapp.ui.consultation.model.ConsultationFlowType
import ru.briratec.superapp.ui.consultation.model.ConsultationFlowType.CHOOSE_DOCTOR
import ru.briratec.superapp.ui.consultation.model.ConsultationFlowType.OFFLINE
import ru.briratec.superapp.ui.consultation.model.ConsultationFlowType.ONLINE
import ru.briratec.superapp.ui.utils.extensions.extra
import ru.briratec.superapp.ui.utils.extensions.requireExtra

/**
 * Fragment for picking a speciality; it also answers bottom-menu analytics lookups through
 * LogBottomMenuEventGetter.getEvent.
 */
class SelectSpecialityFragment : AppFragment(R.layout.fragment_select_speciality),
    LogBottomMenuEventGetter {

    private val binding by viewBinding(FragmentSelectSpecialityBinding::bind)

    /**
     * Read as a required argument; newInstance always puts it in the bundle under KEY_ATTRIBUTES.
     */
    private val attributes: RequestAttributes by requireExtra(KEY_ATTRIBUTES)

    /**
     * Nullable on read even though newInstance takes a non-null type. When it is null,
     * onDoctorItemClick skips navigation and getEvent returns null for every menu.
     */
    private val fragmentType: ConsultationFlowType? by extra(KEY_FRAGMENT_TYPE)

    /**
     * Optional; it is forwarded only to the specialization-chosen analytics event.
     */
    private val analyticsScreenType: ScreenType? by extra(KEY_ANALYTICS_SCREEN_TYPE)

    /**
     * Captured when the fragment object is constructed, not when its view is created, so a
     * recreated fragment instance gets a new value.
     */
    private val fragmentStartTime = System.currentTimeMillis()

    /**
     * Created lazily, so the argument delegates are first read here. Arguments must already be set
     * by the first access, which happens inside setContent.
     */
    private val viewModel: SelectSpecialityViewModel by viewModel {
        parametersOf(attributes, fragmentType, fragmentStartTime)
    }

    /**
     * Resolved on first use, which is the first speciality tap. The parent fragment is checked
     * before the activity; if neither implements Listener, the tap throws.
     */
    private val listener: Listener by lazy {
        when {
            parentFragment is Listener -> parentFragment as Listener
            activity is Listener -> activity as Listener
            else -> throw Exception("You should provide listener: ${Listener::class.java.simpleName}")
        }
    }

    /**
     * Logs a return event only when one exists for the current flow type, then defers to the base
     * class for the actual back handling.
     */
    override fun onBackPressed(): Boolean {
        AnalyticsEvent.getAnalyticsEventConsultationReturnBtnPressed(fragmentType)?.let {
            analyticsLog(it)
        }
        return super.onBackPressed()
    }

    /**
     * Builds the whole UI in a single ComposeView from the layout; the state branch chosen below
     * swaps the body while the back link stays on top.
     */
    override fun initViews() {
        placeRootBackgroundUnderStatusBar(true, binding.root)
        binding.composeView.apply {
            // Ties disposal of the composition to the view tree's lifecycle, so it is released
            // when the fragment's view is destroyed rather than when the fragment itself is.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                // Starts from a loading state, so the loader shows on the first frame before the
                // flow emits anything.
                val states = viewModel.selectSpecialityState.collectAsState(
                    SelectSpecialityState.loading()
                )
                // Null until the titles flow emits; Titles draws nothing in the meantime.
                val titles = viewModel.selectSpecialityTitles.collectAsState(null)

                Column {
                    // The on-screen back link dispatches a back press through the activity's
                    // OnBackPressedDispatcher, the same dispatcher the system back gesture uses.
                    MzClickableTextWithIcon(
                        modifier = Modifier.padding(
                            start = MzPaddings.padding12Dp,
                            top = MzPaddings.padding24Dp
                        ),
                        text = getString(R.string.common_back),
                        icon = Icon.AtTheFirst(
                            ImageVector.vectorResource(ru.briratec.designsystem.R.drawable.ic_left_32)
                        ),
                        onClick = {
                            requireActivity().onBackPressedDispatcher.onBackPressed()
                        }
                    )
                    // The order of checks sets priority: loading beats empty, and empty beats
                    // error. For example, a state that is both isEmpty and has a non-null error
                    // shows the empty view, not the retry button.
                    if (states.value.isLoading) {
                        LoadingState(titles)
                    } else if (states.value.isEmpty) {
                        EmptyState(titles)
                    } else if (states.value.error != null) {
                        ErrorState(titles)
                    } else {
                        ContentState(titles, states)
                    }
                }
            }
        }
    }

    /**
     * Content view: titles followed by a scrolling list. If the state holds no specialities list,
     * only the titles appear.
     */
    @Composable
    private fun ContentState(titles: State<SelectSpecialityTitles?>,
                             states: State<SelectSpecialityState?>) {
        Column {
            Titles(titles)
            // A null specialities list renders no LazyColumn at all; an empty list renders an
            // empty one, though the isEmpty branch usually handles that case first.
            states.value?.specialities?.let { specialities ->
                LazyColumn(
                    Modifier
                        .fillMaxSize()
                        .padding(
                            start = MzPaddings.padding20Dp,
                            top = MzPaddings.padding16Dp,
                            end = MzPaddings.padding20Dp
                        ),
                    verticalArrangement = Arrangement.spacedBy(MzPaddings.padding1Dp)
                ) {
                    // Each speciality becomes one card; the 1dp spacedBy gap between cards acts as
                    // the divider.
                    items(specialities) { item ->
                        Speciality(item)
                    }
                }
            }
        }
    }

    /**
     * One tappable card showing the speciality name and a right chevron.
     */
    @Composable
    internal fun Speciality(speciality: DoctorSpeciality) {
        Card(
            modifier = Modifier.fillMaxWidth(),
            shape = RoundedCornerShape(MzCornerRadius.radius6Dp),
            colors = CardDefaults.cardColors(containerColor = MzColors.white),
            elevation = CardDefaults.cardElevation(MzSizes.size0Dp)
        ) {
            // clickable comes after padding in the chain, so the tap area is the row inside the
            // 16dp padding; the outer 16dp band of the card does not respond to taps.
            Row(
                Modifier
                    .fillMaxWidth()
                    .padding(MzPaddings.padding16Dp)
                    .clickable { onDoctorItemClick(speciality) },
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = speciality.name,
                    color = MzColors.black100,
                    style = MzTypography.headlineH5
                )
                // Fully qualified because the design-system Icon imported above has the same
                // simple name.
                androidx.compose.material3.Icon(
                    imageVector = ImageVector.vectorResource(ru.briratec.designsystem.R.drawable.ic_right_32),
                    contentDescription = null,
                    tint = MzColors.lightGrey
                )
            }
        }
    }

    /**
     * Empty result: titles, then a centred search icon and message filling the screen.
     */
    @Composable
    private fun EmptyState(titles: State<SelectSpecialityTitles?>) {
        Column(
            Modifier
                .fillMaxWidth()
                .fillMaxHeight()
        ) {
            Titles(titles)
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = MzPaddings.padding24Dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Image(
                    painter = painterResource(id = R.drawable.ic_search_small),
                    contentDescription = null
                )
                Text(
                    text = getString(R.string.choose_city_empty_text),
                    modifier = Modifier
                        .padding(top = MzPaddings.padding18Dp),
                    color = MzColors.blue,
                    style = MzTypography.headlineH6,
                    textAlign = TextAlign.Center
                )
            }
        }
    }

    /**
     * Unlike the other states, this one has no wrapping Column. The titles and the Box go straight
     * into the caller's Column, and fillMaxSize lets the Box take the remaining height so the
     * loader is centred there.
     */
    @Composable
    private fun LoadingState(titles: State<SelectSpecialityTitles?>) {
        Titles(titles)
        Box(
            modifier = Modifier
                .fillMaxSize(),
            contentAlignment = Alignment.Center
        ) {
            LottieAnimation()
        }
    }

    /**
     * A no-argument private overload. The inner call passes two arguments, so it resolves to the
     * Lottie library's LottieAnimation, not back to this one.
     */
    @Composable
    private fun LottieAnimation() {
        val composition = rememberLottieComposition(
            LottieCompositionSpec.RawRes(R.raw.lottie_loader)
        )
        // Loops the loader at normal speed without end. composition.value stays null until the raw
        // resource has been parsed.
        val progress by animateLottieCompositionAsState(
            composition.value,
            speed = 1f,
            iterations = LottieConstants.IterateForever
        )
        // Progress is passed as a lambda, so the animated value is read only when the animation
        // draws.
        LottieAnimation(
            composition.value,
            { progress },
        )
    }

    /**
     * Error view on a light blue background, with a retry button.
     */
    @Composable
    private fun ErrorState(titles: State<SelectSpecialityTitles?>) {
        Column(Modifier
            .background(MzColors.lightBlueBkg)) {
            Titles(titles)
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = MzPaddings.padding24Dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Image(
                    painter = painterResource(id = R.drawable.ic_error_orange),
                    contentDescription = null
                )
                Text(
                    text = getString(R.string.error_loading_doctors),
                    modifier = Modifier
                        .padding(top = MzPaddings.padding16Dp),
                    color = MzColors.blue,
                    style = MzTypography.headlineH6,
                    textAlign = TextAlign.Center
                )
                // Retry only notifies the view model. The screen changes once the state flow emits
                // a new loading, empty, error or content value.
                MzSmallOutlinedButtonWithText(
                    modifier = Modifier.padding(top = MzPaddings.padding24Dp),
                    text = getString(R.string.fullscreen_error_retry),
                    enabled = true,
                    onClick = {
                        viewModel.onRetryButtonPressed()
                    }
                )
            }
        }
    }

    /**
     * Draws the title and subtitle from string resource ids carried in SelectSpecialityTitles; it
     * draws nothing while titles are null.
     */
    @Composable
    private fun Titles(titles: State<SelectSpecialityTitles?>) {
        titles.value?.let {
            Text(
                text = stringResource(id = it.title),
                modifier = Modifier
                    .padding(
                        start = MzPaddings.padding20Dp,
                        top = MzPaddings.padding24Dp,
                        end = MzPaddings.padding20Dp
                    ),
                style = MzTypography.headlineH3New,
                textAlign = TextAlign.Start
            )
            Text(
                text = stringResource(id = it.subtitle),
                modifier = Modifier
                    .padding(
                        start = MzPaddings.padding20Dp,
                        top = MzPaddings.padding24Dp,
                        end = MzPaddings.padding20Dp
                    ),
                style = MzTypography.headlineH5,
                textAlign = TextAlign.Start
            )
        }
    }

    /**
     * The analytics event is logged only when the factory returns one for this flow type,
     * speciality name and screen type. Navigation happens only when fragmentType is non-null, and
     * it passes the same attributes this screen received.
     */
    private fun onDoctorItemClick(doctorSpeciality: DoctorSpeciality) {
        AnalyticsEvent.getAnalyticsEventSpecializationChosen(
            fragmentType, doctorSpeciality.name, analyticsScreenType
        )?.let {
            analyticsLog(it)
        }
        fragmentType?.let {
            listener.navigateToChooseSpecificDoctor(attributes, it, doctorSpeciality)
        }
    }

    /**
     * Maps a bottom-menu item and the flow type to an analytics event. For example, menu_medcard
     * with OFFLINE or CHOOSE_DOCTOR gives AnalyticsEventOfflineMedcardTapped, while ONLINE gives
     * AnalyticsEventOnlineHealthcardTapped. Any other menu id or a null flow type yields null.
     */
    override fun getEvent(menuId: Int): AnalyticsEvent? {
        return when (menuId) {
            R.id.menu_main -> when (fragmentType) {
                ONLINE -> AnalyticsEventOnlineMainTapped()
                OFFLINE, CHOOSE_DOCTOR -> AnalyticsEventOfflineMainTapped()
                else -> null
            }
            R.id.menu_medcard -> when (fragmentType) {
                ONLINE -> AnalyticsEventOnlineHealthcardTapped()
                OFFLINE, CHOOSE_DOCTOR -> AnalyticsEventOfflineMedcardTapped()
                else -> null
            }
            R.id.menu_other -> when (fragmentType) {
                ONLINE -> AnalyticsEventOnlineElseTapped()
                OFFLINE, CHOOSE_DOCTOR -> AnalyticsEventOfflineElseTapped()
                else -> null
            }
            else -> null
        }
    }

    /**
     * Implemented by the parent fragment or the activity; it receives the chosen speciality with
     * the flow context needed to open the doctor list.
     */
    interface Listener {
        fun navigateToChooseSpecificDoctor(
            attributes: RequestAttributes,
            type: ConsultationFlowType,
            doctorSpeciality: DoctorSpeciality
        )
    }

    /**
     * Argument keys are private, so newInstance is the only place in this class that writes them.
     */
    companion object {
        private const val KEY_ATTRIBUTES = "KEY_ATTRIBUTES"
        private const val KEY_FRAGMENT_TYPE = "KEY_FRAGMENT_TYPE"
        private const val KEY_ANALYTICS_SCREEN_TYPE = "KEY_ANALYTICS_SCREEN_TYPE"
        val TAG: String = SelectSpecialityFragment::class.java.simpleName

        /**
         * Builds the fragment with all three arguments in its bundle. analyticsScreenType defaults
         * to null, and a null value is still stored under its key.
         */
        fun newInstance(
            attributes: RequestAttributes,
            type: ConsultationFlowType,
            analyticsScreenType: ScreenType? = null
        ) = SelectSpecialityFragment().apply {
            arguments = bundleOf(
                KEY_ATTRIBUTES to attributes,
                KEY_FRAGMENT_TYPE to type,
                KEY_ANALYTICS_SCREEN_TYPE to analyticsScreenType
            )
        }
    }
}

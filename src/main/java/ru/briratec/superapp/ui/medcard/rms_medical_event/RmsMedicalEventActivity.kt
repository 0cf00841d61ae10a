/*
 * Displays one referral's medical event, identified by an id passed in the launch intent. A view
 * model keyed by that id publishes the event's state. A Compose view shows a loading animation or
 * an error with retry; otherwise the fragment container holds a future or past event screen, set
 * up through the router. Callbacks from those fragments either navigate within the activity, open
 * the dialer, or finish the activity with a result code and extras for the caller to act on.
 */
package ru.briratec.superapp.ui.medcard.rms_medical_event

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.core.view.isVisible
import by.kirich1409.viewbindingdelegate.viewBinding
import com.github.terrakok.cicerone.Navigator
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import ru.briratec.designsystem.compose.button.MzOutlinedButton
import ru.briratec.designsystem.compose.color.MzColors
import ru.briratec.designsystem.compose.dimensions.MzPaddings
import ru.briratec.designsystem.compose.dimensions.MzSizes
import ru.briratec.designsystem.compose.typography.MzTypography
import ru.briratec.superapp.R
import ru.briratec.superapp.databinding.ActivityRmsMedicalEventBinding
import ru.briratec.superapp.domain.medpacs.model.RmsMedicalEventInfo
import ru.briratec.superapp.ui.base.AppActivity
import ru.briratec.superapp.ui.common.ContentStateWithContentData
import ru.briratec.superapp.ui.guaranteeletter.GuaranteeLetterScreens
import ru.briratec.superapp.ui.guaranteeletter.cancel.GuaranteeLetterCancelFragment
import ru.briratec.superapp.ui.medcard.medcardscreen.model.RmsEventType
import ru.briratec.superapp.ui.medcard.medicaleventscreen.MedicalEventScreens
import ru.briratec.superapp.ui.medcard.medicaleventscreen.fragments.future.FutureRmsEventFragment
import ru.briratec.superapp.ui.medcard.medicaleventscreen.fragments.past.rms.PastRmsFragment
import ru.briratec.superapp.ui.medpacs.MedPackScreens
import ru.briratec.superapp.ui.navigation.AppNavigator
import ru.briratec.superapp.ui.utils.extensions.getString
import ru.briratec.superapp.ui.utils.extensions.hide

/**
 * Implements the listener interfaces of the hosted fragments, so their buttons reach the
 * activity's router or finish it with a result.
 */
class RmsMedicalEventActivity :
    AppActivity(R.layout.activity_rms_medical_event),
    FutureRmsEventFragment.Listener,
    PastRmsFragment.Listener,
    GuaranteeLetterCancelFragment.Listener {

    private val binding by viewBinding(ActivityRmsMedicalEventBinding::bind)

    // Required extra: fails with NullPointerException when the intent does not carry it
    private val referralId: String by lazy { intent?.extras?.get(KEY_MEDICAL_EVENT_REFERRAL_ID) as String }
    /**
     * The view model receives referralId as its parameter, so the intent extra is first read when
     * the view model is first created.
     */
    private val viewModel: RmsMedicalEventViewModel by viewModel { parametersOf(referralId) }
    /**
     * Screens are placed into fragment_container_view, the same container whose emptiness
     * setRmsEventInfo checks before setting a root screen.
     */
    override val navigator: Navigator = AppNavigator(
        activity = this,
        containerId = R.id.fragment_container_view,
    )

    /**
     * Tapping the toolbar's navigation icon finishes the whole activity rather than popping a
     * fragment.
     */
    override fun initViews() {
        with(binding) {
            toolbar.title = R.string.medpacks_personal_visit.getString()
            toolbar.setNavigationOnClickListener { finish() }
        }
    }

    override fun subscribeViewModel() {
        // Observed with the activity as lifecycle owner, so states arrive only while it is
        // started.
        viewModel.rmsEventLiveData.observe(this, ::setRmsEventInfo)
    }

    private fun setRmsEventInfo(rmsEventState: ContentStateWithContentData<RmsMedicalEventInfo>) {
        with(binding) {
            // Only one of the two views is visible at a time. For example, Loading or Error shows
            // composeView and hides the container; Content does the opposite.
            composeView.isVisible = rmsEventState.isContent.not()
            fragmentContainerView.isVisible = rmsEventState.isContent
        }
        when (rmsEventState) {
            // An empty result is handled like a failure, showing the error screen with its retry
            // button.
            ContentStateWithContentData.Empty,
            is ContentStateWithContentData.Error -> rmsMedicalEventError()
            is ContentStateWithContentData.Loading -> rmsMedicalEventLoading()
            is ContentStateWithContentData.Content -> {
                // The event type picks the root screen. A future event also hides the activity
                // toolbar and its divider and receives referralId; a past event keeps the toolbar.
                val screen = when (rmsEventState.item.rmsEventType) {
                    RmsEventType.FUTURE -> {
                        binding.toolbarLl.hide()
                        binding.toolbarDivider.hide()
                        MedicalEventScreens.FutureRmsEventScreen(rmsEventState.item, referralId)
                    }

                    RmsEventType.PAST -> MedicalEventScreens.PastRmsEventScreen(rmsEventState.item)
                }
                // newRootScreen clears the back stack before showing the screen. It runs only while
                // the container is empty, so the value LiveData replays after the activity is
                // recreated keeps the restored back stack instead of resetting navigation.
                if (supportFragmentManager.findFragmentById(R.id.fragment_container_view) == null) {
                    router.newRootScreen(screen)
                }
            }
        }
    }

    /**
     * Each call replaces the Compose content, so switching between loading and error swaps what
     * composeView shows.
     */
    private fun rmsMedicalEventLoading() {
        with(binding.composeView) {
            // Ties disposal of the composition to destruction of the view tree's lifecycle owner.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent { RmsMedicalEventLoadingScreen() }
        }
    }

    private fun rmsMedicalEventError() {
        with(binding.composeView) {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                Column(
                    modifier = Modifier.fillMaxSize(),
                    horizontalAlignment = Alignment.CenterHorizontally,
                    verticalArrangement = Arrangement.Center,
                ) {
                    Image(
                        painter = painterResource(id = R.drawable.ic_error_orange),
                        contentDescription = null,
                    )
                    Text(
                        modifier = Modifier.padding(top = MzPaddings.padding16Dp),
                        text = getString(R.string.error_referrals_title),
                        color = MzColors.blue,
                        textAlign = TextAlign.Center,
                        style = MzTypography.headlineH6,
                    )
                    MzOutlinedButton(
                        modifier = Modifier.padding(top = MzPaddings.padding24Dp),
                        text = getString(R.string.fullscreen_error_retry),
                        height = MzSizes.size40Dp,
                        enabled = true,
                    ) {
                        // Retry only notifies the view model. Any new state comes back through
                        // rmsEventLiveData into setRmsEventInfo.
                        viewModel.onRetry()
                    }
                }
            }
        }
    }

    override fun onRmsPhoneClick(phone: String) {
        // ACTION_DIAL opens the dialer with the number filled in but does not place the call, so
        // no call permission is needed.
        startActivity(Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", phone, null)))
    }

    override fun onGuaranteeLetterCancel(
        policyNumber: String,
        guaranteeLetterId: String,
        clinicPhone: String,
        referralType: String
    ) {
        // Uses the activity's own referralId rather than a value from the fragment.
        router.navigateTo(
            GuaranteeLetterScreens.openGuaranteeLetterCancel(
                policyNumber = policyNumber,
                referralId = referralId,
                referralType = referralType,
                guaranteeLetterId = guaranteeLetterId,
                clinicPhone = clinicPhone
            )
        )
    }

    /**
     * The referralId parameter shadows the activity property, so this cancel screen receives the
     * id the fragment passed in.
     */
    override fun onPreorderCancel(
        policyNumber: String,
        referralId: String,
        preorderId: String,
        clinicPhone: String,
        referralType: String
    ) {
        router.navigateTo(
            GuaranteeLetterScreens.openPreorderCancel(
                policyNumber = policyNumber,
                referralId = referralId,
                referralType = referralType,
                preorderId = preorderId,
                clinicPhone = clinicPhone
            )
        )
    }

    /**
     * Hands the choice back to the caller under OPEN_SELF_APPOINTMENT_RESULT_CODE, with policy
     * number, referral id and type as extras.
     */
    override fun openSelfAppointmentLetter(policyNumber: String, referralId: String, referralType: String) {
        val resultIntent = Intent()
        resultIntent.putExtra(KEY_POLICY_NUMBER_DATA, policyNumber)
        resultIntent.putExtra(KEY_REFERRAL_ID_DATA, referralId)
        resultIntent.putExtra(KEY_REFERRAL_TYPE, referralType)
        setResult(OPEN_SELF_APPOINTMENT_RESULT_CODE, resultIntent)
        finish()
    }

    /**
     * Opens the concierge chat inside this activity's container, keeping this screen on the back
     * stack.
     */
    override fun onRmsChatClick(policyNumber: String) {
        val screen = MedPackScreens.openConciergeChat(policyNumber)
        router.navigateTo(screen)
    }

    /**
     * Unlike onRmsChatClick, this leaves the activity and returns only the policy number under
     * CLEAR_NAVIGATION_STACK_RESULT_CODE, so the caller decides what to open next.
     */
    override fun openConciergeChat(policyNumber: String) {
        val resultIntent = Intent()
        resultIntent.putExtra(KEY_POLICY_NUMBER_DATA, policyNumber)
        setResult(CLEAR_NAVIGATION_STACK_RESULT_CODE, resultIntent)
        finish()
    }

    companion object {
        val TAG = RmsMedicalEventActivity::class.java.simpleName
        /**
         * Both codes differ from RESULT_OK (-1) and RESULT_CANCELED (0), so callers can tell them
         * apart from an ordinary finish or the back button.
         */
        const val OPEN_SELF_APPOINTMENT_RESULT_CODE = 1
        const val CLEAR_NAVIGATION_STACK_RESULT_CODE = 2

        const val KEY_POLICY_NUMBER_DATA = "KEY_POLICY_NUMBER_DATA"
        const val KEY_REFERRAL_ID_DATA = "KEY_REFERRAL_ID_DATA"
        const val KEY_REFERRAL_TYPE = "KEY_REFERRAL_TYPE"

        /**
         * Private key, so newIntent is the way to supply the referral id this activity requires.
         */
        private const val KEY_MEDICAL_EVENT_REFERRAL_ID = "KEY_MEDICAL_EVENT_DATA"
        fun newIntent(context: Context, referralId: String): Intent {
            return Intent(context, RmsMedicalEventActivity::class.java)
                .putExtra(KEY_MEDICAL_EVENT_REFERRAL_ID, referralId)
        }
    }
}

/**
 * Full-screen loader: the looping Lottie animation centered on the screen.
 */
@Composable
private fun RmsMedicalEventLoadingScreen() {
    // The composition is loaded from a raw resource and is absent until loading finishes.
    val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.lottie_loader))
    // IterateForever keeps progress cycling for as long as this composable stays on screen.
    val progress by animateLottieCompositionAsState(
        composition,
        iterations = LottieConstants.IterateForever
    )
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        LottieAnimation(
            composition,
            { progress }
        )
    }
}

/*
 * Hosts a Compose screen inside a fragment view for cancelling a guarantee letter, choosing what
 * to draw from the view model's infoState. While loading, or once reasons arrive, the same form
 * composable is used: loading passes disabled = true and no info, so only the loader appears.
 * Submitting logs analytics, then asks the view model to cancel with the chosen reason's type and
 * the comment. After cancellation the user can dial the clinic or hand off to the parent screen
 * through Listener. On error a retry button calls the view model again. The fragment must be
 * created through newInstance so its argument bundle carries the cancel info.
 */
package ru.briratec.superapp.ui.guaranteeletter.cancel

import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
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
import ru.briratec.designsystem.compose.button.Icon
import ru.briratec.designsystem.compose.button.MzClickableTextWithIcon
import ru.briratec.designsystem.compose.button.MzFilledButton
import ru.briratec.designsystem.compose.color.MzColors
import ru.briratec.designsystem.compose.dimensions.MzPaddings
import ru.briratec.designsystem.compose.dimensions.MzSizes
import ru.briratec.designsystem.compose.dropdown.DropdownMenu
import ru.briratec.designsystem.compose.input.OutlinedTextFieldWithCounter
import ru.briratec.designsystem.compose.typography.MzTypography
import ru.briratec.superapp.R
import ru.briratec.superapp.databinding.FragmentGuaranteeLetterCancelBinding
import ru.briratec.superapp.domain.medpacs.model.CancelReasonsInfo
import ru.briratec.superapp.ui.base.AppFragment
import ru.briratec.superapp.ui.guaranteeletter.cancel.model.GuaranteeLetterCancelInfo
import ru.briratec.superapp.ui.utils.extensions.formatPhoneNumber
import ru.briratec.superapp.ui.utils.extensions.requireExtra

class GuaranteeLetterCancelFragment : AppFragment(R.layout.fragment_guarantee_letter_cancel) {

    /**
     * Read from the argument bundle under KEY_CANCEL_INFO, which newInstance fills; it is first
     * needed when the view model is built, so creating the fragment without newInstance fails at
     * that point.
     */
    private val guaranteeLetterCancelInfo by requireExtra<GuaranteeLetterCancelInfo>(KEY_CANCEL_INFO)

    private val binding by viewBinding(FragmentGuaranteeLetterCancelBinding::bind)

    /**
     * Koin hands the letter id to the view model's constructor parameters when the view model is
     * first accessed in initViews.
     */
    private val viewModel: GuaranteeLetterCancelViewModel by viewModel {
        parametersOf(guaranteeLetterCancelInfo.guaranteeLetterId)
    }

    /**
     * Resolved lazily and looked up in order: parent fragment first, then activity. If neither
     * implements Listener, an exception is thrown on first use, which happens only when the
     * return-to-self-appointment link is tapped.
     */
    private val listener by lazy {
        parentFragment as? Listener
            ?: activity as? Listener
            ?: throw Exception("You should provide listener: ${Listener::class.java.simpleName}")
    }

    override fun initViews() {
        with(binding) {
            // Disposing with the view tree lifecycle ties the composition to the fragment's view
            // rather than the fragment, so it is torn down and rebuilt along with the view.
            composeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            composeView.setContent {
                // Four states map to three composables: Loading and Success share the form,
                // differing only in the disabled flag and whether reasons are passed.
                when (val infoState = viewModel.infoState) {
                    is CancelUiState.Loading -> setGuaranteeLetterCancelContent(true)
                    is CancelUiState.Error -> setGuaranteeLetterErrorContent()
                    is CancelUiState.Success -> setGuaranteeLetterCancelContent(false, infoState.info)
                    is CancelUiState.SuccessfullyCancelled -> setGuaranteeLetterSuccessfullyCancelledContent()
                }
            }
        }
    }

    /**
     * Back link that forwards to the activity's back dispatcher. When disabled it is only drawn at
     * half alpha; its click handler still runs.
     */
    @Composable
    private fun Toolbar(disabled: Boolean) {
        MzClickableTextWithIcon(
            modifier = Modifier
                .alpha(if (disabled) HALF_ALPHA else FULL_ALPHA)
                .padding(
                    start = MzPaddings.padding8Dp,
                    top = MzPaddings.padding16Dp,
                    bottom = MzPaddings.padding6Dp
                ),
            text = stringResource(R.string.common_back),
            icon = Icon.AtTheFirst(
                icon = ImageVector.vectorResource(id = ru.briratec.designsystem.R.drawable.ic_left_24)
            ),
            onClick = { requireActivity().onBackPressedDispatcher.onBackPressed() }
        )
    }

    /**
     * Screen heading that dims to half alpha while the form is disabled.
     */
    @Composable
    private fun Title(disabled: Boolean, text: String) {
        Text(
            text = text,
            modifier = Modifier
                .alpha(if (disabled) HALF_ALPHA else FULL_ALPHA)
                .padding(MzPaddings.padding24Dp),
            style = MzTypography.headlineH3New
        )
    }

    /**
     * Reason form, or a looping Lottie loader in its place. The chosen reason name and the comment
     * live in remembered state, and the submit button's enabled flag is recomputed from them on
     * every recomposition.
     */
    @Composable
    private fun setGuaranteeLetterCancelContent(
        disabled: Boolean,
        info: CancelReasonsInfo? = null
    ) {
        // An empty string means no reason has been picked yet; both values are written only by the
        // dropdown and text field callbacks below.
        var option by remember { mutableStateOf("") }
        var comment by remember { mutableStateOf("") }
        // Loader animation played with IterateForever, so it keeps looping for as long as this
        // content stays on screen.
        val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.lottie_loader))
        val progress by animateLottieCompositionAsState(
            composition,
            iterations = LottieConstants.IterateForever
        )

        Column(
            modifier = Modifier.fillMaxSize()
        ) {
            // Reasons are matched by display name, so with duplicate names the first match wins.
            // This is null while nothing is picked or while info is null.
            val cancelReason = info?.cancelReasons?.find { it.name == option }
            // Treated as false when no reason is matched.
            val commentNecessary = cancelReason?.isCommentNecessary == true

            // Example: a reason with isCommentNecessary true is picked and the comment is blank,
            // so the button stays disabled. Typing any non-whitespace text enables it. For other
            // reasons a picked option alone is enough. A disabled form always keeps the button
            // off.
            val buttonEnabled = if (commentNecessary) {
                option.isNotBlank() && comment.isNotBlank() && !disabled
            } else {
                option.isNotBlank() && !disabled
            }

            Toolbar(disabled)

            Title(disabled, stringResource(id = R.string.guarantee_letter_cancel_title))

            // The loader takes the weighted space whenever the form is disabled or reasons are
            // missing, keeping the toolbar, title and button in place.
            if (disabled || info == null) {
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .weight(1f),
                    contentAlignment = Alignment.Center
                ) {
                    LottieAnimation(
                        composition = composition,
                        progress = { progress }
                    )
                }
            } else {
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(horizontal = MzPaddings.padding24Dp)
                        .weight(1f)
                        .verticalScroll(rememberScrollState()),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Spacer(modifier = Modifier.height(MzSizes.size24Dp))
                    // The dropdown lists reason names in the order the view model delivers them;
                    // the selection is only stored in option, through the callback.
                    DropdownMenu(
                        label = stringResource(id = R.string.guarantee_letter_cancel_specify_reason),
                        dropdownItems = info.cancelReasons.map { it.name },
                        enabled = true,
                        value = ""
                    ) { selectedOption ->
                        option = selectedOption
                    }
                    Spacer(modifier = Modifier.height(MzSizes.size2Dp))
                    // Comments are capped at 500 characters. The indicator is shown only for
                    // reasons that require a comment, matching the rule used for buttonEnabled.
                    OutlinedTextFieldWithCounter(
                        labelText = stringResource(id = R.string.guarantee_letter_cancel_comment),
                        maxLength = 500,
                        showIndicator = commentNecessary,
                    ) { selectedComment ->
                        comment = selectedComment
                    }
                }
            }

            // Dimmed to half alpha while disabled, in addition to enabled being false.
            MzFilledButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .alpha(if (disabled) 0.5f else 1f)
                    .padding(
                        start = MzPaddings.padding24Dp,
                        top = MzPaddings.padding15Dp,
                        end = MzPaddings.padding24Dp,
                        bottom = MzPaddings.padding15Dp
                    ),
                enabled = buttonEnabled,
                text = stringResource(
                    id = R.string.guarantee_letter_cancel_button
                ),
                containerColor = MzColors.orange_0d7,
                onClick = {
                    if (commentNecessary) {
                        // Comment-required reasons log the typed comment; other reasons log the
                        // reason name. The general cancel event is logged in both cases.
                        analyticsLog(AnalyticsEvent.AnalyticsEventGuaranteeLetterCancelAnotherChoice(comment))
                    } else {
                        analyticsLog(AnalyticsEvent.AnalyticsEventGuaranteeLetterCancelChoice(option))
                    }
                    analyticsLog(AnalyticsEvent.AnalyticsEventGuaranteeLetterCancelGeneral())
                    cancelReason?.let {
                        // Cancellation is sent only when a reason was matched. The comment is
                        // passed even for reasons that do not require one, so text typed there is
                        // still sent.
                        viewModel.cancelGuaranteeLetter(it.type, comment)
                    }
                }
            )
        }
    }

    /**
     * Shown after a successful cancel: a centred message, a button to dial the clinic, and a link
     * back to self-appointment.
     */
    @Composable
    private fun setGuaranteeLetterSuccessfullyCancelledContent() {
        // Set to true only by the return link, which shows a centred spinner and dims the content
        // while the listener handles navigation.
        var loading by remember { mutableStateOf(false) }
        if (loading) {
            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.Center
            ) {
                // The spinner is drawn first and the content column after it, so the column is
                // painted over it at half alpha.
                CircularProgressIndicator()
            }
        }
        Column(
            modifier = Modifier
                .fillMaxSize()
                .alpha(if (loading) HALF_ALPHA else FULL_ALPHA)
                .padding(MzPaddings.padding24Dp)
        ) {
            // Takes the remaining height so the message stays centred above the action buttons,
            // which keep their own height at the bottom.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .weight(1f),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    text = stringResource(id = R.string.guarantee_letter_cancel_wait_next_time),
                    style = MzTypography.headlineH3New,
                    textAlign = TextAlign.Center
                )
                Spacer(modifier = Modifier.height(MzPaddings.padding16Dp))
                Text(
                    text = stringResource(id = R.string.guarantee_letter_cancel_successfully),
                    style = MzTypography.textS,
                    textAlign = TextAlign.Center
                )
            }
            Column(
                modifier = Modifier.fillMaxWidth(),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // ACTION_DIAL opens the dialer with the number filled in and does not start the
                // call. The number is formatted first and then passed as the scheme-specific part
                // of a tel URI.
                MzFilledButton(
                    modifier = Modifier.fillMaxWidth(),
                    enabled = true,
                    text = stringResource(
                        id = R.string.guarantee_letter_success_clinic_call
                    ),
                    onClick = {
                        startActivity(
                            Intent(
                                Intent.ACTION_DIAL,
                                Uri.fromParts(
                                    "tel",
                                    guaranteeLetterCancelInfo.clinicPhone.formatPhoneNumber(),
                                    null
                                )
                            )
                        )
                    }
                )
                Spacer(modifier = Modifier.height(MzSizes.size12Dp))
                // Logs the return event, shows the loading overlay, then passes the letter's
                // policy number, referral id and referral type to the listener; resolving the
                // listener here can throw if none was provided.
                MzClickableTextWithIcon(
                    modifier = Modifier
                        .padding(
                            bottom = MzPaddings.padding16Dp
                        ),
                    text = stringResource(
                        id = R.string.guarantee_letter_cancel_back_to_self_appointment
                    ),
                    onClick = {
                        analyticsLog(AnalyticsEvent.AnalyticsEventCancelGuaranteeReturnClicked())
                        loading = true
                        listener.openSelfAppointmentLetter(
                            policyNumber = guaranteeLetterCancelInfo.policyNumber,
                            referralId = guaranteeLetterCancelInfo.referralId,
                            referralType = guaranteeLetterCancelInfo.referralType
                        )
                    }
                )
            }
        }
    }

    /**
     * Error screen with an illustration and two texts centred in the weighted area, and a
     * full-width retry button that delegates to the view model.
     */
    @Composable
    private fun setGuaranteeLetterErrorContent() {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(16.dp)
        ) {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .weight(1f)
                    .padding(horizontal = 32.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Image(
                    painter = painterResource(id = R.drawable.ic_something_went_wrong),
                    contentDescription = null,
                )
                Text(
                    text = stringResource(id = R.string.guarantee_letter_cancel_something_went_wrong),
                    modifier = Modifier
                        .padding(top = MzPaddings.padding80Dp),
                    style = MzTypography.headlineH3New
                )
                Spacer(modifier = Modifier.height(4.dp))
                Text(
                    text = stringResource(id = R.string.guarantee_letter_cancel_check_internet_connection),
                    style = MzTypography.textS
                )
            }
            // Retry only calls onRetry; which screen appears next depends on the state the view
            // model reports afterwards.
            MzFilledButton(
                modifier = Modifier.fillMaxWidth(),
                enabled = true,
                text = stringResource(id = R.string.guarantee_letter_cancel_try_again),
                onClick = {
                    viewModel.onRetry()
                }
            )
        }
    }

    /**
     * Implemented by the parent fragment or the activity, checked in that order by the listener
     * property.
     */
    interface Listener {
        fun openSelfAppointmentLetter(
            policyNumber: String,
            referralId: String,
            referralType: String
        )
    }

    companion object {
        /**
         * Simple class name, usable as a fragment transaction tag.
         */
        val TAG: String = GuaranteeLetterCancelFragment::class.java.simpleName

        private const val KEY_CANCEL_INFO = "KEY_CANCEL_INFO"

        /**
         * Puts the cancel info into the argument bundle; the info type must be one bundleOf
         * accepts.
         */
        fun newInstance(guaranteeLetterCancelInfo: GuaranteeLetterCancelInfo) =
            GuaranteeLetterCancelFragment().apply {
                arguments = bundleOf(KEY_CANCEL_INFO to guaranteeLetterCancelInfo)
            }

        /**
         * Alpha values used to dim the toolbar and title when disabled and the cancelled screen
         * while loading.
         */
        private const val FULL_ALPHA = 1f
        private const val HALF_ALPHA = 0.5f
    }

}

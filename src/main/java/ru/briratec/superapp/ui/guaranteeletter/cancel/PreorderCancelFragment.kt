/*
 * Shows the screen for cancelling a preorder and picks one of four layouts from
 * `viewModel.infoState`: the reason form (or its loader), a "not found" error, a generic error
 * with retry, or a confirmation after cancelling. The `PreorderCancelInfo` comes from the fragment
 * arguments. Its `preorderId` is passed to the Koin view model, and its phone, policy and referral
 * fields are used by the confirmation page. Submitting the form logs analytics and calls
 * `viewModel.cancelPreorder`. The retry button calls `viewModel.onRetry`. Navigation out of the
 * screen goes through a `Listener` taken from the parent fragment or the hosting activity.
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
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.platform.ViewCompositionStrategy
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
import ru.briratec.superapp.domain.exception.IONetworkException
import ru.briratec.superapp.domain.medpacs.model.CancelReasonInfo
import ru.briratec.superapp.domain.medpacs.model.CancelReasonsInfo
import ru.briratec.superapp.ui.base.AppFragment
import ru.briratec.superapp.ui.guaranteeletter.cancel.model.PreorderCancelInfo
import ru.briratec.superapp.ui.utils.extensions.formatPhoneNumber
import ru.briratec.superapp.ui.utils.extensions.requireExtra

class PreorderCancelFragment : AppFragment(R.layout.fragment_preorder_cancel) {

    /**
     * Navigation callbacks this screen cannot perform itself. The host fragment or activity must
     * implement them for the back-to-events and self-appointment buttons to work.
     */
    interface Listener {
        fun openSelfAppointmentLetter(policyNumber: String, referralId: String?, referralType: String?)

        fun backToEvent()
    }

    companion object {
        val TAG: String = PreorderCancelFragment::class.java.simpleName

        /**
         * `newInstance` writes the preorder under this key and `requireExtra` reads it back, so
         * both sides must use the same constant.
         */
        private const val KEY_PREORDER = "KEY_PREORDER"
        /**
         * Used as the alpha of toolbar, title, submit button and confirmation content, so they
         * look dimmed while something is loading. Dimming alone does not block clicks.
         */
        private const val HALF_ALPHA = 0.5f
        private const val FULL_ALPHA = 1f

        fun newInstance(preorderCancelInfo: PreorderCancelInfo) = PreorderCancelFragment().apply {
            arguments = bundleOf(KEY_PREORDER to preorderCancelInfo)
        }
    }

    /**
     * Read lazily from the arguments on first access, so it is only valid once the fragment was
     * created through `newInstance`.
     */
    private val preorderCancelInfo: PreorderCancelInfo by requireExtra(KEY_PREORDER)

    /**
     * The parent fragment is checked before the activity, and the first one implementing
     * `Listener` wins. If neither does, an `Exception` is thrown. Because this is lazy, a missing
     * host only fails when a button first uses the listener, not when the fragment is created.
     */
    private val listener: Listener by lazy {
        parentFragment?.let {
            if (it is Listener)
                return@lazy it
        }
        activity?.let {
            if (it is Listener)
                return@lazy it
        }
        throw Exception("You should provide listener: ${Listener::class.java.simpleName}")
    }

    private val binding: FragmentGuaranteeLetterCancelBinding by viewBinding(
        FragmentGuaranteeLetterCancelBinding::bind
    )

    /**
     * The parameters lambda supplies `preorderId` to the Koin definition when the view model is
     * first created. This reads `preorderCancelInfo` at that moment, so the arguments must already
     * be set.
     */
    private val viewModel by viewModel<PreorderCancelViewModel> {
        parametersOf(
            preorderCancelInfo.preorderId
        )
    }

    override fun initViews() {
        with(binding.composeView) {
            // Ties disposal of the composition to the fragment view's lifecycle owner rather than
            // to window detachment, so the UI is torn down with the fragment's view.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                // Each branch re-casts `infoState` to read its subtype's data. `Loading` and
                // `Success` share one form composable that differs only by the loading flag and
                // the reasons passed in.
                when (viewModel.infoState) {
                    is CancelUiState.Loading ->
                        setPreorderCancelContent(isLoading = true)

                    is CancelUiState.Error ->
                        if ((viewModel.infoState as CancelUiState.Error).th is IONetworkException.PreorderNotFoundException) {
                            // A `PreorderNotFoundException` gets its own page whose button calls
                            // `backToEvent`. Every other error falls through to the generic page,
                            // whose button retries.
                            setPreorderCustomErrorContent(stringResource(R.string.preorder_service_other_title))
                        } else {
                            setPreorderErrorContent()
                        }

                    is CancelUiState.Success ->
                        setPreorderCancelContent(
                            isLoading = false,
                            cancelReasonsInfo = (viewModel.infoState as CancelUiState.Success).info
                        )

                    is CancelUiState.SuccessfullyCancelled -> setPreorderCancelledContent()
                }
            }
        }
    }

    @Composable
    private fun Toolbar(isLoading: Boolean) {
        // Stays clickable while loading, since only its alpha changes.
        MzClickableTextWithIcon(
            modifier = Modifier
                .alpha(if (isLoading) HALF_ALPHA else FULL_ALPHA)
                .padding(
                    start = MzPaddings.padding8Dp,
                    top = MzPaddings.padding16Dp,
                    bottom = MzPaddings.padding6Dp
                ),
            text = stringResource(R.string.common_back),
            icon = Icon.AtTheFirst(
                ImageVector.vectorResource(id = ru.briratec.designsystem.R.drawable.ic_left_24)
            ),
            onClick = remember {
                {
                    // Routes through the activity's `OnBackPressedDispatcher`, so registered back
                    // callbacks and the fragment back stack handle it exactly as a system back
                    // press would.
                    requireActivity().onBackPressedDispatcher.onBackPressed()
                }
            }
        )
    }

    @Composable
    private fun Title(
        isLoading: Boolean,
        text: String
    ) {
        Text(
            modifier = Modifier
                .alpha(if (isLoading) HALF_ALPHA else FULL_ALPHA)
                .padding(MzPaddings.padding24Dp),
            text = text,
            style = MzTypography.headlineH3New
        )
    }

    @Composable
    private fun setPreorderCancelContent(
        isLoading: Boolean,
        cancelReasonsInfo: CancelReasonsInfo? = null
    ) {
        // Holds the selected reason name; "" means nothing is chosen yet.
        // commentText below holds the comment text.
        val selectedReasonName = remember {
            mutableStateOf("")
        }
        val commentText = remember {
            mutableStateOf("")
        }
        // The loader animation is prepared even when the form is shown, because the composable
        // decides between form and loader only further down.
        val lottieComposition = rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.lottie_loader))
        val progress = animateLottieCompositionAsState(
            lottieComposition.value,
            iterations = LottieConstants.IterateForever
        )
        // Matches the chosen label back to its reason by name. With duplicate names the first
        // match wins. The result is null while nothing is chosen or while `cancelReasonsInfo` is
        // null (the loading case).
        val selectedReason: CancelReasonInfo? = cancelReasonsInfo?.cancelReasons?.firstOrNull {
            it.name == selectedReasonName.value
        }
        val isCommentNecessary = selectedReason?.isCommentNecessary ?: false
        // For example, if the chosen reason needs a comment and the comment is "  ", `isNotBlank`
        // is false and the button stays disabled. For a reason without that flag, any chosen name
        // enables it. While loading it is always disabled.
        val isApplyButtonEnabled: Boolean =
            if (isCommentNecessary)
                (selectedReasonName.value.isNotBlank()) &&
                        (commentText.value.isNotBlank()) && !isLoading
            else
                selectedReasonName.value.isNotBlank() && !isLoading
        with(this) {
            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Toolbar(isLoading)
                Title(isLoading, stringResource(R.string.preorder_cancel_title))
                // The `Loading` state arrives here with `isLoading = true` and no reasons, so it
                // falls to the Lottie branch. Only `Success` shows the form.
                if (!isLoading && cancelReasonsInfo != null) {
                    // `weight(1f)` lets this scrollable area take the leftover height, keeping the
                    // submit button pinned at the bottom.
                    Column(
                        modifier = Modifier
                            .fillMaxSize()
                            .padding(horizontal = MzPaddings.padding24Dp)
                            .weight(1f)
                            .verticalScroll(rememberScrollState()),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        Spacer(modifier = Modifier.height(MzSizes.size24Dp))
                        // The dropdown only offers reason names. The selection is written into
                        // `selectedReasonName`, and `selectedReason` above maps it back to a
                        // `CancelReasonInfo`.
                        DropdownMenu(
                            label = stringResource(R.string.guarantee_letter_cancel_specify_reason),
                            dropdownItems = cancelReasonsInfo.cancelReasons.map { it.name },
                            enabled = true,
                            value = "",
                            onValueChanged = remember {
                                { reason: String ->
                                    selectedReasonName.value = reason
                                }
                            }
                        )
                        Spacer(modifier = Modifier.height(MzSizes.size2Dp))
                        // Up to 500 characters. The required indicator is shown only when the
                        // chosen reason demands a comment, matching the enable rule for the submit
                        // button.
                        OutlinedTextFieldWithCounter(
                            labelText = stringResource(R.string.guarantee_letter_cancel_comment),
                            maxLength = 500,
                            onValueChanged = remember {
                                { text: String ->
                                    commentText.value = text
                                }
                            },
                            showIndicator = isCommentNecessary
                        )
                    }
                } else {
                    Box(
                        modifier = Modifier
                            .fillMaxSize()
                            .weight(1f),
                        contentAlignment = Alignment.Center
                    ) {
                        LottieAnimation(
                            composition = lottieComposition.value,
                            progress = {
                                progress.value
                            }
                        )
                    }
                }
                // Disabled through `isApplyButtonEnabled` while loading, and also dimmed then.
                MzFilledButton(
                    modifier = Modifier
                        .fillMaxWidth()
                        .alpha(if (isLoading) HALF_ALPHA else FULL_ALPHA)
                        .padding(
                            start = MzPaddings.padding24Dp,
                            top = MzPaddings.padding15Dp,
                            end = MzPaddings.padding24Dp,
                            bottom = MzPaddings.padding15Dp
                        ),
                    text = stringResource(R.string.guarantee_letter_cancel_button),
                    enabled = isApplyButtonEnabled,
                    containerColor = MzColors.orange_0d7,
                    onClick = remember(isCommentNecessary, selectedReason) {
                        {
                            // A reason that requires a comment logs the comment text, and any
                            // other logs the reason name. The general cancel event is logged in
                            // both cases.
                            if (isCommentNecessary) {
                                analyticsLog(
                                    AnalyticsEvent.AnalyticsEventGuaranteeLetterCancelAnotherChoice(
                                        commentText.value
                                    )
                                )
                            } else {
                                analyticsLog(
                                    AnalyticsEvent.AnalyticsEventGuaranteeLetterCancelChoice(selectedReasonName.value)
                                )
                            }

                            analyticsLog(AnalyticsEvent.AnalyticsEventGuaranteeLetterCancelGeneral())

                            // Sends the reason's `type`, not its display name, together with the
                            // current comment. The comment may be empty when the reason does not
                            // require one.
                            selectedReason?.let {
                                viewModel.cancelPreorder(it.type, commentText.value)
                            }
                        }
                    }
                )
            }
        }
    }

    @Composable
    private fun setPreorderCancelledContent() {
        // Local flag for the "back to self-appointment" action. It is kept only while this
        // composable stays in composition.
        val isLoading = remember {
            mutableStateOf(false)
        }
        with(this) {
            // Shown only after the self-appointment link was tapped, together with the dimmed
            // column below.
            if (isLoading.value) {
                Box(
                    modifier = Modifier.fillMaxSize(),
                    contentAlignment = Alignment.Center
                ) {
                    CircularProgressIndicator()
                }
            }
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .alpha(if (isLoading.value) HALF_ALPHA else FULL_ALPHA)
                    .padding(MzPaddings.padding24Dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Takes the free height and centres the confirmation texts, leaving the buttons at
                // the bottom.
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .weight(1f),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Text(
                        text = stringResource(R.string.guarantee_letter_cancel_wait_next_time),
                        style = MzTypography.headlineH3New,
                        textAlign = TextAlign.Center
                    )
                    Spacer(modifier = Modifier.height(MzPaddings.padding16Dp))
                    Text(
                        text = stringResource(R.string.preorder_cancel_successfully),
                        style = MzTypography.textS,
                        textAlign = TextAlign.Center
                    )
                }

                Column(
                    modifier = Modifier.fillMaxWidth(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    MzFilledButton(
                        modifier = Modifier.fillMaxWidth(),
                        enabled = true,
                        text = stringResource(R.string.guarantee_letter_success_clinic_call),
                        onClick = remember {
                            {
                                // `ACTION_DIAL` opens the dialer with the formatted clinic number
                                // filled in and does not place the call, so no call permission is
                                // involved. `Uri.fromParts` encodes the number as the
                                // scheme-specific part of a `tel` URI.
                                val callIntent = Intent(
                                    Intent.ACTION_DIAL,
                                    Uri.fromParts("tel", preorderCancelInfo.clinicPhone.formatPhoneNumber(), null)
                                )
                                startActivity(callIntent)
                            }
                        }
                    )
                    Spacer(modifier = Modifier.height(MzSizes.size12Dp))
                    MzClickableTextWithIcon(
                        modifier = Modifier.padding(bottom = MzPaddings.padding16Dp),
                        text = stringResource(R.string.guarantee_letter_cancel_back_to_self_appointment),
                        onClick = remember {
                            {
                                // The analytics event is logged first. The flag is then set so the
                                // page dims and shows the spinner before the host starts
                                // navigating.
                                analyticsLog(AnalyticsEvent.AnalyticsEventCancelGuaranteeReturnClicked())
                                isLoading.value = true
                                listener.openSelfAppointmentLetter(
                                    preorderCancelInfo.policyNumber,
                                    preorderCancelInfo.referralId,
                                    preorderCancelInfo.referralType
                                )
                            }
                        }
                    )
                }
            }
        }
    }

    @Composable
    private fun setPreorderCustomErrorContent(
        errorText: String
    ) {
        // Error page for a preorder that no longer exists. The message is passed in and the only
        // action returns to the events list.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Takes the remaining height and centres the image and text, leaving the button at the
            // bottom.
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
                    contentDescription = null
                )
                Text(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = MzPaddings.padding80Dp),
                    text = errorText,
                    style = MzTypography.headlineH3New,
                    textAlign = TextAlign.Center
                )
            }
            MzFilledButton(
                modifier = Modifier
                    .fillMaxWidth(),
                enabled = true,
                text = stringResource(R.string.preorder_back_to_events),
                onClick = remember {
                    {
                        listener.backToEvent()
                    }
                }
            )
        }
    }

    @Composable
    private fun setPreorderErrorContent() {
        // Generic error page, with the same structure as the custom one but a fixed message and a
        // retry action.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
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
                    contentDescription = null
                )
                Text(
                    modifier = Modifier.padding(top = MzPaddings.padding80Dp),
                    text = stringResource(R.string.guarantee_letter_cancel_something_went_wrong),
                    style = MzTypography.headlineH3New
                )
                Spacer(modifier = Modifier.height(4.dp))
                Text(
                    text = stringResource(R.string.guarantee_letter_cancel_check_internet_connection),
                    style = MzTypography.textS
                )
            }
            MzFilledButton(
                modifier = Modifier
                    .fillMaxWidth(),
                enabled = true,
                text = stringResource(R.string.guarantee_letter_cancel_try_again),
                onClick = remember {
                    {
                        // Hands the retry to the view model. This page changes only when
                        // `infoState` moves to another state.
                        viewModel.onRetry()
                    }
                }
            )
        }
    }
}

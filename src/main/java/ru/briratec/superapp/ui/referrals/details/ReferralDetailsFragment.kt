/*
 * Shows the details of a single referral as a Compose screen inside a fragment. The policy number
 * and referral id are passed in through newInstance and read back by requireExtra delegates. They
 * are then given to a Koin-provided ReferralDetailsViewModel, whose infoState decides on each
 * composition whether the content, a Lottie loader or an error screen with a retry button is
 * drawn. The bottom button hands control to a Listener found on the parent fragment or the
 * activity, which opens either a medical concierge chat or a clinic-choice flow. For the clinic
 * flow, the referral type is turned into a string by reflecting over MedPackReferralType's serial
 * names.
 */
package ru.briratec.superapp.ui.referrals.details

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.core.os.bundleOf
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
import ru.briratec.designsystem.compose.color.MzColors
import ru.briratec.designsystem.compose.dimensions.MzPaddings
import ru.briratec.designsystem.compose.dimensions.MzSizes
import ru.briratec.designsystem.compose.typography.MzTypography
import ru.briratec.superapp.R
import ru.briratec.superapp.databinding.DefaultComposeLayoutBinding
import ru.briratec.superapp.domain.medpacs.model.MedPackReferralType
import ru.briratec.superapp.ui.base.AppFragment
import ru.briratec.superapp.ui.common.ContentStateWithContentData
import ru.briratec.superapp.ui.guaranteeletter.appointmentinfo.AppointmentInfo
import ru.briratec.superapp.ui.utils.extensions.capitalizeFirstLetter
import ru.briratec.superapp.ui.utils.extensions.formatWithRuLocale
import ru.briratec.superapp.ui.utils.extensions.requireExtra
import ru.briratec.superapp.ui.utils.extensions.setStatusBarColorRes
import ru.briratec.superapp.ui.utils.findSerialNameValue
import ru.briratec.superapp.ui.utils.snakeToLowerCamelCase
import java.util.Locale

/**
 * Uses the shared default_compose_layout, whose only job here is to host composeView; all visible
 * UI is built in Compose from initViews.
 */
class ReferralDetailsFragment : AppFragment(R.layout.default_compose_layout) {

    override fun initViews() {
        // Puts the status bar in white with the light-status flag so it matches the white
        // background of the Compose column below.
        setStatusBarColorRes(ru.briratec.designsystem.R.color.white, isLightStatus = true)

        binding.apply {
            // Ties the composition to the view tree's lifecycle owner, so it is disposed when the
            // fragment's view is destroyed rather than when the view is merely detached from the
            // window.
            composeView.setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed,
            )

            composeView.setContent {
                // Read inside setContent, so the state branch below is evaluated during
                // composition instead of once at initViews time.
                val infoState = viewModel.infoState

                Column(
                    modifier = Modifier
                        .background(MzColors.white),
                ) {
                    // The back toolbar is drawn above every state, so the user can leave the
                    // screen even while loading or after an error.
                    Toolbar()

                    when (infoState) {
                        is ContentStateWithContentData.Content -> {
                            // The content state carries its item untyped, and it is cast to
                            // AppointmentInfo here before being passed down.
                            ReferralDetailsContent(
                                info = infoState.item as AppointmentInfo,
                            )
                        }
                        is ContentStateWithContentData.Loading -> {
                            ReferralDetailsLoading()
                        }
                        is ContentStateWithContentData.Empty, is ContentStateWithContentData.Error -> {
                            ReferralDetailsError()
                        }
                    }
                }
            }
        }
    }

    /**
     * Routes the tap through the activity's OnBackPressedDispatcher, so any registered back
     * callbacks get the first chance to handle it before the default back behaviour runs.
     */
    @Composable
    private fun Toolbar() = MzClickableTextWithIcon(
        modifier = Modifier
            .padding(
                start = MzPaddings.padding12Dp,
                top = MzPaddings.padding16Dp,
            ),
        text = stringResource(R.string.common_back),
        icon = Icon.AtTheFirst(
            icon = ImageVector.vectorResource(ru.briratec.designsystem.R.drawable.ic_arrow_left_24),
        ),
        onClick = {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        },
    )

    @Composable
    private fun Title(
        title: String
    ) {
        Text(
            modifier = Modifier
                .padding(
                    vertical = MzPaddings.padding24Dp,
                ),
            text = title,
            style = MzTypography.headlineH3New,
        )
    }

    /**
     * The scrolling inner column takes weight(1f) of the remaining height, which keeps
     * BottomButton pinned below it instead of scrolling away with the text; removing the weight
     * would let the scroll column claim all the space.
     */
    @Composable
    private fun ReferralDetailsContent(
        info: AppointmentInfo
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = MzPaddings.padding20Dp),
        ) {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .weight(1f)
                    .verticalScroll(rememberScrollState()),
            ) {
                Title(stringResource(R.string.referral_details_title))

                ReferralDetailsInfo(info)
            }

            BottomButton(info)
        }
    }

    /**
     * Plays the raw lottie_loader animation in a loop, centred on the screen.
     */
    @Composable
    private fun ReferralDetailsLoading() {
        // The composition loads asynchronously and is null until ready; LottieAnimation simply
        // draws nothing until then.
        val composition by rememberLottieComposition(
            spec = LottieCompositionSpec.RawRes(R.raw.lottie_loader)
        )

        // IterateForever keeps progress cycling for as long as the loading state stays composed.
        val progress by animateLottieCompositionAsState(
            composition = composition,
            iterations = LottieConstants.IterateForever
        )

        Column(
            modifier = Modifier
                .fillMaxSize(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            LottieAnimation(
                composition = composition,
                progress = { progress },
            )
        }
    }

    /**
     * Full-screen failure view with a message block centred in the remaining space and a retry
     * button at the bottom, split by the same weight(1f) layout as the content screen.
     */
    @Composable
    private fun ReferralDetailsError() {
        Column(
            modifier = Modifier
                .fillMaxSize(),
        ) {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .weight(1f),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Image(
                    painter = painterResource(R.drawable.ic_something_went_wrong),
                    contentDescription = null
                )

                Text(
                    modifier = Modifier
                        .padding(
                            top = MzPaddings.padding80Dp,
                        ),
                    text = stringResource(R.string.edit_profile_something_went_wrong),
                    style = MzTypography.headlineH3New,
                )

                Spacer(modifier = Modifier.height(MzSizes.size4Dp))

                Text(
                    text = stringResource(R.string.edit_profile_check_internet_connection),
                    style = MzTypography.textS,
                )
            }

            // Retry is handed entirely to viewModel.onReset; this screen changes only when
            // infoState changes afterwards.
            MzFilledButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        horizontal = MzPaddings.padding24Dp,
                    ),
                enabled = true,
                text = stringResource(R.string.edit_profile_try_again),
                onClick = {
                    viewModel.onReset()
                },
            )
        }
    }

    /**
     * Lays out three label/value rows separated by dividers: referral tag, referral-type-specific
     * description and validity period.
     */
    @Composable
    private fun ReferralDetailsInfo(info: AppointmentInfo) {
        // Both ends are formatted with the "d MMMM" pattern, meaning day of month without a
        // leading zero followed by the full month name and no year, then joined with " - " to form
        // the validity range.
        val dates = "${info.createdAt.formatWithRuLocale(
            pattern = DAY_MONTH_PATTERN,
        )} - ${info.expirationDate.formatWithRuLocale(
            pattern = DAY_MONTH_PATTERN,
        )}"

        // Each row splits its width evenly between two weight(1f) texts, with 8dp of inner padding
        // on each side of the split, so long values wrap instead of pushing the label off-screen.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    top = MzPaddings.padding24Dp,
                ),
        ) {
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f)
                    .padding(
                        end = MzPaddings.padding8Dp,
                    ),
                text = stringResource(R.string.referral_details_referral_type),
                style = MzTypography.textS.copy(
                    color = MzColors.black60,
                ),
            )

            // The tag name comes from the referral type and has its first letter capitalised using
            // the device's default locale.
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f)
                    .padding(
                        start = MzPaddings.padding8Dp,
                    ),
                text = info.referralType.getReferralTagName(requireContext())
                    .capitalizeFirstLetter(Locale.getDefault()),
                style = MzTypography.textM,
            )
        }

        HorizontalDivider(
            modifier = Modifier
                .padding(
                    top = MzPaddings.padding16Dp,
                ),
            thickness = MzSizes.size1Dp,
            color = MzColors.black5,
        )

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    top = MzPaddings.padding16Dp,
                ),
        ) {
            // Unlike the other rows, this label is not a fixed string but depends on the referral
            // type via getReferralTypeName.
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f)
                    .padding(
                        end = MzPaddings.padding8Dp,
                    ),
                text = info.referralType.getReferralTypeName(requireContext()),
                style = MzTypography.textS.copy(
                    color = MzColors.black60,
                ),
            )

            // A null medical description shows as an empty value while the row and its label still
            // render.
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f)
                    .padding(
                        start = MzPaddings.padding8Dp,
                    ),
                text = info.medicalDescription ?: "",
                style = MzTypography.textM,
            )
        }

        HorizontalDivider(
            modifier = Modifier
                .padding(
                    top = MzPaddings.padding16Dp,
                ),
            thickness = MzSizes.size1Dp,
            color = MzColors.black5,
        )

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    top = MzPaddings.padding16Dp,
                ),
        ) {
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f)
                    .padding(
                        end = MzPaddings.padding8Dp,
                    ),
                text = stringResource(R.string.referral_details_validity_period),
                style = MzTypography.textS.copy(
                    color = MzColors.black60,
                ),
            )

            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f)
                    .padding(
                        start = MzPaddings.padding8Dp,
                    ),
                text = dates,
                style = MzTypography.textM,
            )
        }
    }

    @Composable
    private fun BottomButton(info: AppointmentInfo) {
        // Dental (isStomatology) referrals get a "write to medconcierge" label; all others get
        // "choose clinic", and onClick below branches on the same flag so label and action stay in
        // step.
        val resText = when (info.referralType.isStomatology) {
            true -> {
                R.string.referral_details_write_to_medconcierge
            }
            false -> {
                R.string.referral_details_choose_clinic
            }
        }

        MzFilledButton(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    top = MzPaddings.padding15Dp,
                    bottom = MzPaddings.padding8Dp,
                ),
            enabled = true,
            text = stringResource(resText),
            onClick = {
                when (info.referralType.isStomatology) {
                    true -> {
                        // The safe call means the tap does nothing when neither the parent
                        // fragment nor the activity implements Listener.
                        listener?.openMedicalConciergeChat(policyNumber)
                    }
                    false -> {
                        // Passes the ids taken from the fragment arguments, plus a string form of
                        // the referral type.
                        listener?.openChooseClinicProcess(
                            policyNumber = policyNumber,
                            referralId = referralId,
                            // Serial name of the enum constant, or its name in lower camel case if it has none
                            referralType = MedPackReferralType::class.java.declaredFields
                                .filter { it.isEnumConstant }
                                .map { field ->
                                    val enumValue = field.name
                                    // Reads the annotations declared on the reflected
                                    // enum-constant field, which findSerialNameValue searches for
                                    // a serial name; it yields null when none is found.
                                    val annotations = field.declaredAnnotations
                                    val serialNameValue = findSerialNameValue(annotations)

                                    serialNameValue to enumValue
                                }
                                .mapNotNull { (serialName, enumName) ->
                                    if (serialName == null) {
                                        // Constants without a serial name are dropped here, so
                                        // firstOrNull can match only annotated constants, and any
                                        // other type falls through to the fallback after the Elvis
                                        // operator.
                                        null
                                    } else {
                                        serialName to enumName
                                    }
                                }
                                .firstOrNull { (_, enumName) ->
                                    enumName == info.referralType.name
                                }
                                ?.first
                                ?: info.referralType.name.snakeToLowerCamelCase()
                        )
                    }
                }
            },
        )
    }

    /**
     * Implemented by the host, either the parent fragment or the activity, to run the navigation
     * this screen triggers.
     */
    interface Listener {
        fun openMedicalConciergeChat(policyNumber: String)
        fun openChooseClinicProcess(
            policyNumber: String,
            referralId: String,
            referralType: String,
        )
    }

    /**
     * Resolved lazily on first use: the parent fragment is preferred, the activity is tried next,
     * and the result is null if neither implements Listener.
     */
    private val listener: Listener? by lazy {
        parentFragment as? Listener ?: activity as? Listener
    }

    /**
     * Delegates to requireExtra with the key that newInstance writes into the arguments bundle.
     */
    private val policyNumber: String by requireExtra(KEY_POLICY_NUMBER)

    private val referralId: String by requireExtra(KEY_REFERRAL_ID)

    /**
     * Binds default_compose_layout to the fragment's view to reach composeView.
     */
    private val binding: DefaultComposeLayoutBinding by viewBinding(DefaultComposeLayoutBinding::bind)

    /**
     * Koin builds the view model with policyNumber and referralId as constructor parameters. Both
     * are read from arguments when the view model is first accessed, which here happens inside
     * composition.
     */
    private val viewModel: ReferralDetailsViewModel by viewModel {
        parametersOf(policyNumber, referralId)
    }

    companion object {
        /**
         * Simple class name of this fragment, exposed for callers.
         */
        val TAG = ReferralDetailsFragment::class.java.simpleName

        private const val KEY_POLICY_NUMBER = "KEY_POLICY_NUMBER"
        private const val KEY_REFERRAL_ID = "KEY_REFERRAL_ID"

        /**
         * Date pattern used for both ends of the validity range in ReferralDetailsInfo.
         */
        private const val DAY_MONTH_PATTERN = "d MMMM"

        /**
         * Stores both ids under the keys the requireExtra delegates read, so a fragment built this
         * way already has the arguments that policyNumber, referralId and the view model need.
         */
        fun newInstance(
            policyNumber: String,
            referralId: String,
        ): ReferralDetailsFragment {
            return ReferralDetailsFragment().apply {
                arguments = bundleOf(
                    KEY_POLICY_NUMBER to policyNumber,
                    KEY_REFERRAL_ID to referralId,
                )
            }
        }
    }
}

/*
 * Shows a bottom-sheet dialog with a clinic's name, address and optional website link, plus a
 * button that asks the view model to create or update an offline appointment at that clinic.
 * `showDialog` packs the clinic, policy number, referral id and referral type into the arguments.
 * The fragment reads them lazily and passes the three strings to the Koin-built view model. The
 * Compose content follows the view model's `infoStateFlow`. A success hands the result to the host
 * `Listener`, a custom error routes to a host screen and closes the dialog, and every other state
 * draws the sheet, with a snackbar over it while the state is a general error.
 */
package ru.briratec.superapp.ui.guaranteeletter.chooseclinic

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import by.kirich1409.viewbindingdelegate.viewBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import ru.briratec.app.analytics.AnalyticsEvent
import ru.briratec.designsystem.compose.button.MzOutlinedButtonWithLoader
import ru.briratec.designsystem.compose.color.MzColors
import ru.briratec.designsystem.compose.dimensions.MzPaddings
import ru.briratec.designsystem.compose.dimensions.MzSizes
import ru.briratec.designsystem.compose.other.MzCustomSnackbar
import ru.briratec.designsystem.compose.typography.MzTypography
import ru.briratec.superapp.R
import ru.briratec.superapp.databinding.FragmentClinicInfoBinding
import ru.briratec.superapp.domain.exception.IONetworkException
import ru.briratec.superapp.domain.medpacs.model.Clinic
import ru.briratec.superapp.domain.medpacs.model.GuaranteeLetterSuccessInfo
import ru.briratec.superapp.ui.base.AppBottomSheetDialogFragment
import ru.briratec.superapp.ui.common.chrometabs.ChromeTabsUtils
import ru.briratec.superapp.ui.guaranteeletter.appointmentinfo.GuaranteeLetterUiState

internal class ClinicInfoDialogFragment : AppBottomSheetDialogFragment() {

    /**
     * Read on first access from the Parcelable that `showDialog` stores under `KEY_CLINIC`. The
     * cast throws if the fragment was created without those arguments.
     */
    private val clinic: Clinic by lazy {
        requireArguments().get(KEY_CLINIC) as Clinic
    }
    /**
     * This and the next two strings come from the bundle built in `showDialog`. The cast throws if
     * a key is missing.
     */
    private val referralId: String by lazy {
        requireArguments().get(KEY_REFERRAL_ID) as String
    }
    private val policyNumber: String by lazy {
        requireArguments().get(KEY_POLICY_NUMBER) as String
    }
    private val referralType: String by lazy {
        requireArguments().get(KEY_REFERRAL_TYPE) as String
    }

    /**
     * Looks for a parent fragment that implements `Listener`, then for the activity. If neither
     * does, the value is null and every `parentListener?.` call below does nothing.
     */
    private val parentListener: Listener? by lazy {
        parentFragment as? Listener ?: activity as? Listener
    }

    /**
     * The three argument values reach the view model through Koin parameters in this order: policy
     * number, referral id, referral type.
     */
    private val viewModel: ClinicInfoViewModel by viewModel {
        parametersOf(policyNumber, referralId, referralType)
    }
    /**
     * Binds to the root view inflated in `onCreateView`.
     */
    private val binding by viewBinding(FragmentClinicInfoBinding::bind)

    override fun getTheme() = R.style.Medicine_Dialog_Style

    /**
     * Inflates without a container; the `viewBinding` delegate binds to this root later.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = FragmentClinicInfoBinding.inflate(inflater).root

    override fun initViews() = with(binding) {
        // Disposes the composition when the view tree's lifecycle is destroyed, so it does not
        // outlive the fragment's view.
        composeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        composeView.setContent {
            // The initial value is null, which falls into the `else` branch, so the sheet is drawn
            // before the flow's first emission.
            val state = viewModel.infoStateFlow.collectAsState(null)
            var generalError by rememberSaveable {
                mutableStateOf(false)
            }
            // Recomputed from the current state on every recomposition. It is true only while the
            // state is `GeneralError`, and it drives the snackbar's visibility.
            generalError = state.value is GuaranteeLetterUiState.GeneralError
            when(val uiState = state.value) {
                is GuaranteeLetterUiState.SuccessfullyCreatedAppointment -> {
                    // A success draws no UI in this branch. It only forwards non-null info to the
                    // host; null info is ignored.
                    uiState.info?.let { parentListener?.setClinic(it) }
                }
                is GuaranteeLetterUiState.CustomError -> {
                    // Only these two exception types open a host screen. Any other error still
                    // reaches the `dismiss` call below with no host callback.
                    when (uiState.th) {
                        is IONetworkException.ServiceNotProvidedException -> parentListener?.openTheServiceIsNotProvided()
                        is IONetworkException.Unknown409Exception -> parentListener?.openErrorWhileRegistering()
                    }
                    this@ClinicInfoDialogFragment.dismiss()
                }
                else -> {
                    // The outer `Box` lets the snackbar be aligned to the bottom on top of the
                    // sheet's column.
                    Box {
                        Column {
                            // A 100x4 dp rounded grey bar, centred horizontally as the sheet's
                            // handle.
                            Box(
                                modifier = Modifier
                                    .background(
                                        color = MzColors.black30,
                                        shape = RoundedCornerShape(MzSizes.size2Dp)
                                    )
                                    .width(MzSizes.size100Dp)
                                    .height(MzSizes.size4Dp)
                                    .padding(
                                        top = MzPaddings.padding10Dp
                                    )
                                    .align(Alignment.CenterHorizontally)
                            )
                            // The label and the clinic details each take weight 1, so they split
                            // the row's width equally.
                            Row(
                                verticalAlignment = Alignment.Top
                            ) {
                                Text(
                                    modifier = Modifier
                                        .padding(
                                            start = MzPaddings.padding24Dp,
                                            top = MzPaddings.padding24Dp,
                                            end = MzPaddings.padding24Dp
                                        ).weight(1f),
                                    text = stringResource(R.string.future_rms_event_clinic_address),
                                    color = MzColors.black60,
                                    style = MzTypography.textS
                                )
                                Column(
                                    modifier = Modifier.weight(1f)
                                ) {
                                    // For example, a name of "A" and an address of "B" show as "A,
                                    // B".
                                    Text(
                                        text = "${clinic.name}, ${clinic.address}",
                                        modifier = Modifier.padding(
                                            start = MzPaddings.padding24Dp,
                                            top = MzPaddings.padding24Dp,
                                            end = MzPaddings.padding24Dp
                                        ),
                                        color = MzColors.black100,
                                        style = MzTypography.textM
                                    )
                                    // The link row appears only when the clinic has a website and
                                    // `ChromeTabsUtils.canOpenUrl` accepts it; otherwise
                                    // `return@let` skips it.
                                    clinic.website?.let { url ->
                                        if (!ChromeTabsUtils.canOpenUrl(url)) return@let
                                        ClinicLink(url = url)
                                    }
                                }
                            }
                            // The loader shows while the state is `Loading`. The click starts the
                            // request with the clinic id, then logs analytics twice: once through
                            // the view model and once through the fragment's `analyticsLog` with
                            // the clinic name.
                            MzOutlinedButtonWithLoader(
                                modifier = Modifier
                                    .padding(
                                        start = MzPaddings.padding24Dp,
                                        top = MzPaddings.padding32Dp,
                                        end = MzPaddings.padding24Dp
                                    ),
                                true,
                                getString(R.string.choose_clinic_btn_title),
                                loading = state.value is GuaranteeLetterUiState.Loading,
                                onClick = {
                                    viewModel.createOrUpdateOfflineAppointment(clinic.id)
                                    viewModel.analyticsEventSendGuaranteeLetterToClinicClicked()
                                    analyticsLog(
                                        AnalyticsEvent.AnalyticsEventGuaranteeLetterClinicOnMapChoice(clinic.name)
                                    )
                                }
                            )
                        }
                        // The snackbar enters sliding up from its own full height below its
                        // position while fading in, and leaves the same way.
                        AnimatedVisibility(
                            modifier = Modifier.align(Alignment.BottomCenter),
                            visible = generalError,
                            enter = slideInVertically(
                                initialOffsetY = { fullHeight -> fullHeight }
                            ) + fadeIn(),
                            exit = slideOutVertically(
                                targetOffsetY = { fullHeight -> fullHeight }
                            ) + fadeOut()
                        ) {
                            // Dismissing asks the view model to reset the error, which is how the
                            // state can leave `GeneralError` and hide this snackbar.
                            MzCustomSnackbar(
                                message = stringResource(R.string.common_oops_error),
                                modifier = Modifier.padding(
                                    start = MzPaddings.padding18Dp,
                                    end = MzPaddings.padding18Dp
                                ),
                                true,
                                onDismiss = {
                                    viewModel.resetError()
                                }
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Draws a clickable row with link text and a globe icon that opens the given URL via
     * `ChromeTabsUtils` using the fragment's context.
     */
    @Composable
    private fun ClinicLink(
        url: String,
    ) {
        Row(
            modifier = Modifier
                .padding(
                    start = MzPaddings.padding24Dp,
                    top = MzPaddings.padding10Dp,
                    end = MzPaddings.padding16Dp
                ).clickable {
                    // `requireContext` throws if the click arrives after the fragment is detached.
                    ChromeTabsUtils.openUrl(requireContext(), url)
                },
            verticalAlignment = Alignment.Top
        ) {
            Text(
                modifier = Modifier
                    .align(Alignment.CenterVertically)
                    .weight(1f),
                text = stringResource(R.string.guarantee_letter_open_link),
                color = MzColors.blue,
                style = MzTypography.textM
            )
            // Decorative icon with no content description; the text beside it carries the meaning.
            Icon(
                painter = painterResource(ru.briratec.designsystem.R.drawable.ic_earth),
                contentDescription = null,
                tint = MzColors.blue
            )
        }
    }

    /**
     * Bundle keys shared by `showDialog`, which writes them, and the lazy properties, which read
     * them back.
     */
    companion object {
        private const val KEY_CLINIC = "KEY_CLINIC"
        private const val KEY_REFERRAL_ID = "KEY_REFERRAL_ID"
        private const val KEY_POLICY_NUMBER = "KEY_POLICY_NUMBER"
        private const val KEY_REFERRAL_TYPE = "KEY_REFERRAL_TYPE"

        /**
         * The only code shown that builds the arguments the lazy properties require, so it should
         * be used to open this dialog.
         */
        fun showDialog(
            fragmentManager: FragmentManager,
            clinic: Clinic,
            policyNumber: String,
            referralId: String,
            referralType: String
        ) {
            ClinicInfoDialogFragment()
                .apply {
                    arguments = bundleOf(
                        KEY_POLICY_NUMBER to policyNumber,
                        KEY_REFERRAL_ID to referralId,
                        KEY_REFERRAL_TYPE to referralType
                    ).apply {
                        // The clinic is added as a Parcelable on top of the `bundleOf` strings,
                        // matching the cast in the `clinic` property.
                        putParcelable(KEY_CLINIC, clinic)
                    }
                }
                .show(fragmentManager, null)
        }
    }

    /**
     * Contract the parent fragment or activity implements to receive results and to open error
     * screens chosen by this dialog.
     */
    interface Listener {
        /**
         * Receives the success info from the state flow. It is called from the composition
         * whenever the state is a success with non-null info.
         */
        fun setClinic(info: GuaranteeLetterSuccessInfo)
        fun openErrorWhileRegistering()
        fun openTheServiceIsNotProvided()
        fun openGeneralException()
    }
}

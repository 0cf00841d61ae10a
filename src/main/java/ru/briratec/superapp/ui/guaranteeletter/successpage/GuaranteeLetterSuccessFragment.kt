/*
 * Shows the success screen after a guarantee-letter or pre-order request, built in Compose inside
 * a view-bound fragment. The fragment reads its info object from the arguments set by newInstance,
 * then draws a toolbar and one of two screens, depending on whether guaranteeInfo is present.
 * Screen callbacks open links, the PDF viewer activity or a clinic phones dialog. Both the toolbar
 * and the system back button hand control to the host's Listener.
 */
package ru.briratec.superapp.ui.guaranteeletter.successpage

import androidx.activity.addCallback
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.core.os.bundleOf

import by.kirich1409.viewbindingdelegate.viewBinding

import ru.briratec.designsystem.compose.button.Icon
import ru.briratec.designsystem.compose.button.MzClickableTextWithIcon
import ru.briratec.designsystem.compose.dimensions.MzPaddings
import ru.briratec.superapp.R
import ru.briratec.superapp.databinding.FragmentGuaranteeLetterSuccessBinding
import ru.briratec.app.analytics.AnalyticsEvent
import ru.briratec.superapp.domain.medcard.model.ClinicPhone
import ru.briratec.superapp.domain.medpacs.model.GuaranteeLetterSuccessInfo
import ru.briratec.superapp.domain.pdfviewer.PdfFileIdType
import ru.briratec.superapp.domain.pdfviewer.PdfFileLocationDescriptor
import ru.briratec.superapp.ui.base.AppFragment
import ru.briratec.superapp.ui.common.chrometabs.ChromeTabsUtils
import ru.briratec.superapp.ui.guaranteeletter.successpage.guaranteeletterinfo.GuaranteeLetterInfoScreen
import ru.briratec.superapp.ui.guaranteeletter.successpage.preorderinfo.PreOrderInfoScreen
import ru.briratec.superapp.ui.medcard.medicaleventscreen.fragments.future.ClinicPhonesDialogFragment
import ru.briratec.superapp.ui.pdfviewer.PdfViewerActivity

class GuaranteeLetterSuccessFragment : AppFragment(R.layout.fragment_guarantee_letter_success) {

    /**
     * Must be implemented by the parent fragment or the activity; the lazy lookup below throws if
     * neither does.
     */
    interface Listener {
        fun onGuaranteeLetterSuccessBackPressed()
        fun openPdfViewer(letterDownloadLink: String)
        fun openClinicCall(clinicPhone: String)
    }

    /**
     * Lazy, so arguments are read on first use; requireArguments or the cast throws if the
     * fragment was not created through newInstance.
     */
    private val guaranteeLetterSuccessInfo: GuaranteeLetterSuccessInfo by lazy {
        requireArguments().get(KEY_GUARANTEE_LETTER_SUCCESS) as GuaranteeLetterSuccessInfo
    }

    private val binding by viewBinding(FragmentGuaranteeLetterSuccessBinding::bind)

    // The parent fragment takes precedence over the hosting activity
    private val listener: Listener by lazy {
        (if (parentFragment is Listener) parentFragment as Listener
        else activity as? Listener) ?: throw Exception("You should provide listener: ${Listener::class.java.simpleName}")
    }

    override fun initViews() {
        binding.composeView.apply {
            // Disposes the composition when the view's lifecycle owner is destroyed, so the UI
            // follows the fragment view rather than the fragment itself.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                Column {
                    Toolbar()
                    // A non-null guaranteeInfo selects the letter screen; a null one selects the
                    // pre-order screen.
                    if (guaranteeLetterSuccessInfo.guaranteeInfo != null) {
                        StartGuaranteeLetterFlow()
                    } else {
                        StartPreOrderFlow()
                    }
                }
            }
        }
        // Bound to viewLifecycleOwner, so the callback is removed with the view. It replaces the
        // default back handling, making system back act the same as the toolbar button.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            listener.onGuaranteeLetterSuccessBackPressed()
        }
    }

    @Composable
    private fun StartGuaranteeLetterFlow() {
        val guaranteeLetterSuccessInfo = guaranteeLetterSuccessInfo
        // Keyed on the fragment instance, so recompositions reuse the same lambda instead of
        // building a new one each time.
        val onOpenUrl: (String) -> Unit = remember(this) {
            { url ->
                if (ChromeTabsUtils.canOpenUrl(url)) {
                    // When canOpenUrl returns false the tap does nothing.
                    ChromeTabsUtils.openUrl(requireContext(), url)
                }
            }
        }
        val onOpenPdf: (String) -> Unit = remember(this) {
            { url ->
                analyticsLog(AnalyticsEvent.AnalyticsEventGuaranteeLetterDownload())
                // The screen passes an identifier, not a full address: it is substituted into
                // GUARANTEE_LETTER_URL, so an argument of "42" yields the template with 42 in
                // place of %s.
                startActivity(
                    PdfViewerActivity.newInstance(
                        requireContext(),
                        pdfSource = PdfFileLocationDescriptor(
                            fileId = GUARANTEE_LETTER_URL.format(url),
                            fileIdType = PdfFileIdType.WEB_VIEW_URL,
                        )
                    )
                )
            }
        }
        // The list from the screen is ignored; the phones come from the info object instead.
        val onCallClinic: (List<ClinicPhone>) -> Unit = remember(this) {
            { _ ->
                analyticsLog(AnalyticsEvent.AnalyticsEventGuaranteeClinicCall())
                // Both events are logged on every tap, even when no phones exist.
                analyticsLog(AnalyticsEvent.AnalyticsEventGuaranteeLetterClinicCall())
                // A null clinic or phones list skips the dialog.
                guaranteeLetterSuccessInfo.clinic?.phones?.let { phones ->
                    ClinicPhonesDialogFragment.showDialog(childFragmentManager, phones)
                }
            }
        }
        GuaranteeLetterInfoScreen(
            loadLetter = onOpenPdf,
            openLink = onOpenUrl,
            openPhonesDialog = onCallClinic,
            info = guaranteeLetterSuccessInfo
        )
    }

    @Composable
    private fun StartPreOrderFlow() {
        val guaranteeLetterSuccessInfo = guaranteeLetterSuccessInfo
        val onOpenUrl: (String) -> Unit = remember(this) {
            { url ->
                if (ChromeTabsUtils.canOpenUrl(url)) {
                    ChromeTabsUtils.openUrl(requireContext(), url)
                }
            }
        }
        // Unlike the letter flow, this one shows the phones the screen passes in.
        val onCallClinic: (List<ClinicPhone>) -> Unit = remember(this) {
            { phones ->
                ClinicPhonesDialogFragment.showDialog(childFragmentManager, phones)
            }
        }
        PreOrderInfoScreen(
            openPhonesDialog = onCallClinic,
            openLink = onOpenUrl,
            info = guaranteeLetterSuccessInfo
        )
    }

    @Composable
    private fun Toolbar() {
        // Tapping the toolbar text calls the same listener method as system back.
        MzClickableTextWithIcon(
            text = stringResource(R.string.go_to_main),
            icon = Icon.AtTheFirst(
                icon = ImageVector.vectorResource(ru.briratec.designsystem.R.drawable.ic_left_24)
            ),
            onClick = {
                listener.onGuaranteeLetterSuccessBackPressed()
            },
            modifier = Modifier.padding(
                start = MzPaddings.padding8Dp,
                top = MzPaddings.padding16Dp
            )
        )
    }

    companion object {

        val TAG = GuaranteeLetterSuccessFragment::class.java.simpleName
        private const val KEY_GUARANTEE_LETTER_SUCCESS = "KEY_GUARANTEE_LETTER_SUCCESS"
        /**
         * Format template with a single %s slot that receives the identifier from the PDF
         * callback.
         */
        private const val GUARANTEE_LETTER_URL = "https://medpackages-api.app.clinic.example/v1/guaranteeinfo/%s/pdf"

        /**
         * The only path that sets the arguments key read by the lazy property above. The info
         * object must be a type that bundleOf can store.
         */
        fun newInstance(
            guaranteeLetterSuccessInfo: GuaranteeLetterSuccessInfo
        ) = GuaranteeLetterSuccessFragment().apply {
            arguments = bundleOf(KEY_GUARANTEE_LETTER_SUCCESS to guaranteeLetterSuccessInfo)
        }
    }
}

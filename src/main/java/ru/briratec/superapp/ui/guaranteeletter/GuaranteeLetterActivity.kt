/*
 * Hosts the guarantee letter flow. It reads a policy number, referral id and referral type from
 * the launch intent, opens the clinic-choice screen first, then reacts to callbacks from its
 * fragments. Screen changes inside the flow go through the router. The dialer, the PDF viewer and
 * the return to MainActivity are started as separate activities. Callers must build the launch
 * intent with newIntent so the three extras exist.
 */
package ru.briratec.superapp.ui.guaranteeletter

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.github.terrakok.cicerone.Navigator
import ru.briratec.superapp.R
import ru.briratec.superapp.domain.medpacs.model.GuaranteeLetterSuccessInfo
import ru.briratec.superapp.domain.pdfviewer.PdfFileIdType
import ru.briratec.superapp.domain.pdfviewer.PdfFileLocationDescriptor
import ru.briratec.superapp.ui.MainActivity
import ru.briratec.superapp.ui.base.AppActivity
import ru.briratec.superapp.ui.guaranteeletter.chooseclinic.ChooseClinicFragment
import ru.briratec.superapp.ui.guaranteeletter.successpage.GuaranteeLetterSuccessFragment
import ru.briratec.superapp.ui.navigation.AppNavigator
import ru.briratec.superapp.ui.pdfviewer.PdfViewerActivity
import ru.briratec.superapp.ui.utils.helpers.IntentHelper

class GuaranteeLetterActivity :
    AppActivity(R.layout.activity_guarantee_letter),
    ChooseClinicFragment.Listener,
    GuaranteeLetterSuccessFragment.Listener,
    GuaranteeLetterErrorFragment.Listener {

    /**
     * Each extra is read on first access. The cast throws if the extra is absent or not a String,
     * so launching without newIntent fails here.
     */
    private val policyNumber: String by lazy { intent?.extras?.get(KEY_POLICY_NUMBER) as String }
    private val referralId: String by lazy { intent?.extras?.get(KEY_REFERRAL_ID) as String }
    private val referralType: String by lazy { intent?.extras?.get(KEY_REFERRAL_TYPE) as String }

    /**
     * Binds router commands to fragment_container_view through this activity's fragment manager.
     */
    override val navigator: Navigator = AppNavigator(this, R.id.fragment_container_view, supportFragmentManager, false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The root is set only on first creation. After recreation the fragment manager restores
        // the existing stack, and setting a new root would discard the user's progress.
        if (savedInstanceState == null) {
            router.newRootScreen(GuaranteeLetterScreens.openChooseClinic(policyNumber, referralId, referralType))
        }
    }

    override fun openSuccessScreen(guaranteeLetterSuccessInfo: GuaranteeLetterSuccessInfo) {
        // Replaces the current screen instead of pushing one, so the clinic-choice screen is not
        // left beneath the success page.
        router.replaceScreen(GuaranteeLetterScreens.openGuaranteeLetterSuccessClinic(guaranteeLetterSuccessInfo))
    }

    override fun openClinicCall(clinicPhone: String) {
        startActivity(IntentHelper.getOpenDialerIntent(clinicPhone))
    }

    override fun openPdfViewer(letterDownloadLink: String) {
        // The download link is passed as the file id and tagged WEB_VIEW_URL rather than as a
        // local file reference.
        startActivity(
            PdfViewerActivity.newInstance(
                context = this,
                pdfSource = PdfFileLocationDescriptor(
                    fileId = letterDownloadLink,
                    fileIdType = PdfFileIdType.WEB_VIEW_URL,
                ),
            )
        )
    }

    override fun onGuaranteeLetterSuccessBackPressed() {
        closeGuaranteeLetterFlow()
    }

    override fun openTheServiceIsNotProvided() {
        // Pushes an info screen onto the stack. Its title and subtitle are resolved from resources
        // here, so the fragment receives plain strings.
        router.navigateTo(
            GuaranteeLetterScreens.openTheServiceIsNotProvided(
                getString(R.string.guarantee_letter_service_not_provided_title),
                getString(R.string.guarantee_letter_service_not_provided_subtitle)
            )
        )
    }

    override fun openErrorWhileRegistering() {
        router.navigateTo(
            GuaranteeLetterScreens.openErrorWhileRegistering(
                getString(R.string.guarantee_letter_error_while_registering_title),
                getString(R.string.guarantee_letter_error_while_registering_subtitle)
            )
        )
    }

    override fun openGeneralException() {
        // Reuses the registering-error subtitle under a different title.
        router.navigateTo(
            GuaranteeLetterScreens.openGeneralException(
                getString(R.string.guarantee_letter_cancel_something_went_wrong),
                getString(R.string.guarantee_letter_error_while_registering_subtitle)
            )
        )
    }

    override fun closeGuaranteeLetterFlow() {
        val intent = Intent(this@GuaranteeLetterActivity, MainActivity::class.java)
        // CLEAR_TOP with SINGLE_TOP brings an existing MainActivity forward and drops the
        // activities above it. finish() then also closes this activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
        startActivity(intent)
        finish()
    }

    companion object {
        private const val KEY_POLICY_NUMBER = "KEY_POLICY_NUMBER"
        private const val KEY_REFERRAL_ID = "KEY_REFERRAL_ID"
        private const val KEY_REFERRAL_TYPE = "KEY_REFERRAL_TYPE"

        /**
         * Only this method writes the three extras read lazily above, so the keys here must match
         * the ones used there.
         */
        fun newIntent(context: Context, policyNumber: String, referralId: String, referralType: String): Intent {
            return Intent(context, GuaranteeLetterActivity::class.java).apply {
                putExtra(KEY_POLICY_NUMBER, policyNumber)
                putExtra(KEY_REFERRAL_ID, referralId)
                putExtra(KEY_REFERRAL_TYPE, referralType)
            }
        }
    }
}

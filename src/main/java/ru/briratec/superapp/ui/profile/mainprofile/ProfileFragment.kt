/*
 * Shows the user's profile screen: a name and avatar header, a menu of rows and a logout
 * confirmation sheet. Most rows hand navigation to a host Listener, while the privacy policy row
 * opens a browser and the contacts row opens a bundled PDF. initViews wires the clicks, then
 * subscribeViewModel drives the screen from three live data streams. User data fills the header,
 * the user flow decides which rows and the back button appear, and the content state toggles the
 * progress bar and the fullscreen error view. Confirming the sheet asks the view model to log out.
 */
package ru.briratec.superapp.ui.profile.mainprofile

import android.content.Intent
import android.view.View
import androidx.core.view.isVisible
import by.kirich1409.viewbindingdelegate.viewBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import ru.briratec.app.analytics.AnalyticsEvent
import ru.briratec.superapp.R
import ru.briratec.superapp.databinding.FragmentProfileBinding
import ru.briratec.superapp.domain.pdfviewer.PdfFileIdType
import ru.briratec.superapp.domain.pdfviewer.PdfFileLocationDescriptor
import ru.briratec.superapp.domain.userflow.model.UserFlow
import ru.briratec.superapp.ui.base.AppFragment
import ru.briratec.superapp.ui.common.ContentState
import ru.briratec.superapp.ui.common.dialogs.InfoBottomSheetDialogWithButtons
import ru.briratec.superapp.ui.pdfviewer.PdfViewerActivity
import ru.briratec.superapp.ui.utils.extensions.showErrorSnack
import ru.briratec.superapp.ui.utils.extensions.loadImageFromUrl
import ru.briratec.superapp.ui.utils.extensions.setText
import ru.briratec.superapp.ui.utils.helpers.IntentHelper

class ProfileFragment : AppFragment(R.layout.fragment_profile), InfoBottomSheetDialogWithButtons.Listener {

    /**
     * Implemented by the parent fragment or host activity; this fragment only reports these events
     * and does no navigation of its own.
     */
    interface Listener {
        fun onSettingsClicked()
        fun onEditClicked()
        fun onSupportClicked()
        fun onAgreementsClicked()
        fun onDocumentsClicked()
        fun onBack()
    }

    private val binding by viewBinding(FragmentProfileBinding::bind)
    private val viewModel: ProfileViewModel by viewModel()

    // Resolved from the parent fragment first, then from the host activity
    private val listener by lazy {
        (parentFragment as? Listener)
            ?: (activity as? Listener)
            ?: throw Exception("You should provide listener: ${Listener::class.java.simpleName}")
    }
    /**
     * Built lazily because getString needs an attached context; the same sheet instance is shown
     * on every logout tap.
     */
    private val infoBottomSheet: InfoBottomSheetDialogWithButtons by lazy {
        InfoBottomSheetDialogWithButtons.create(
            getString(R.string.profile_logout_title), null,
            getString(R.string.profile_logout_yes), getString(R.string.profile_logout_no)
        )
    }

    override fun initViews() = with(binding) {
        placeRootBackgroundUnderStatusBar(true, root)

        // The analytics event is logged before the sheet opens, so it counts taps even when the
        // user then declines.
        logoutBtn.setOnClickListener {
            analyticsLog(AnalyticsEvent.AnalyticsSettingsLogoutTapped())
            showLogoutBottomSheet()
        }
        editTv.setOnClickListener { listener.onEditClicked() }
        settingsLl.setOnClickListener { listener.onSettingsClicked() }
        agreementLl.setOnClickListener { listener.onAgreementsClicked() }
        supportLl.setOnClickListener {
            listener.onSupportClicked()
            analyticsLog(AnalyticsEvent.AnalyticsEventSupportPcTapped())
        }
        policyLl.setOnClickListener {
            val intent: Intent = IntentHelper.getOpenUrlIntent(PRIVACY_POLICY_URL)
            // startActivity throws ActivityNotFoundException when no installed app can handle the
            // URL intent; the snack then asks the user to install a browser.
            try {
                startActivity(intent)
            } catch (exception: Exception) {
                showErrorSnack(R.string.common_install_browser)
            }
        }
        // The PDF is read from app assets rather than a remote file, and the viewer is titled with
        // the contacts string.
        contactsLl.setOnClickListener {
            startActivity(
                PdfViewerActivity.newInstance(
                    requireContext(),
                    getString(R.string.profile_contacts),
                    PdfFileLocationDescriptor(CONTACTS_PDF_FILE_NAME, PdfFileIdType.ASSET)
                )
            )
        }
        documentsLl.setOnClickListener {
            listener.onDocumentsClicked()
        }

        // Retry reloads only the user flow, not the user data.
        fullscreenEv.setUpdateClickListener {
            viewModel.loadUserFlow()
        }

        // These ESIA rows and dividers are hidden here, and handleUserFLow never changes them, so
        // they stay hidden.
        esiaLl.visibility = View.GONE
        esiaDivider.visibility = View.GONE
        esiaConnectedLl.visibility = View.GONE
        esiaConnectedDivider.visibility = View.GONE
    }

    override fun subscribeViewModel() = with(viewModel) {
        // Name parts are passed to a format template in family, given, middle order; a null part
        // becomes an empty string. The avatar uses the same logo as placeholder and as error
        // image.
        userLiveData.observe(viewLifecycleOwner) {
            binding.nameTv.setText(
                R.string.common_template_family_name,
                it.profile.familyName.orEmpty(),
                it.profile.givenName.orEmpty(),
                it.profile.middleName.orEmpty()
            )

            binding.avatarIv.loadImageFromUrl(
                it.profile.picture,
                R.drawable.ic_user_profile_logo,
                R.drawable.ic_user_profile_logo
            )
        }
        userFlowLiveData.observe(viewLifecycleOwner) { handleUserFLow(it) }
        contentStateLiveData.observe(viewLifecycleOwner) { handleState(it) }
    }

    private fun handleUserFLow(userFlow: UserFlow) = with(binding) {
        // Only the SingleExclusivePspMini flow shows the back button and hides the policy,
        // support, contacts and documents rows with their dividers. Any other flow does the
        // reverse and clears the back click listener.
        val isSingle = userFlow is UserFlow.SingleExclusivePspMini
        backBtn.visibility = if (isSingle) View.VISIBLE else View.GONE
        backBtn.setOnClickListener(if (isSingle) View.OnClickListener { listener.onBack() } else null)
        policyLl.visibility = if (isSingle) View.GONE else View.VISIBLE
        policyDivider.visibility = if (isSingle) View.GONE else View.VISIBLE
        supportLl.visibility = if (isSingle) View.GONE else View.VISIBLE
        supportDivider.visibility = if (isSingle) View.GONE else View.VISIBLE
        contactsLl.visibility = if (isSingle) View.GONE else View.VISIBLE
        contactsDivider.visibility = if (isSingle) View.GONE else View.VISIBLE
        documentsLl.visibility = if (isSingle) View.GONE else View.VISIBLE
        documentsDivider.visibility = if (isSingle) View.GONE else View.VISIBLE
    }

    private fun showLogoutBottomSheet() {
        infoBottomSheet.show(childFragmentManager, InfoBottomSheetDialogWithButtons.TAG)
    }

    /**
     * The primary button carries the "yes" label, so this is the confirmed logout.
     */
    override fun onPrimaryButtonClicked() {
        viewModel.onLogout()
    }

    /**
     * The "no" answer needs no action here.
     */
    override fun onSecondaryButtonClicked() {
    }

    /**
     * Error shows the fullscreen view with the state's throwable, and Loading shows the progress
     * bar. Any other state hides both.
     */
    private fun handleState(state: ContentState) = with(binding) {
        val isError = state is ContentState.Error
        if (state is ContentState.Error) {
            fullscreenEv.setError(state.th)
        }
        fullscreenEv.isVisible = isError
        progress.isVisible = state is ContentState.Loading
    }

    companion object {
        private const val PRIVACY_POLICY_URL = "https://cdn.app.example/privacy.html"
        private const val CONTACTS_PDF_FILE_NAME = "contacts.pdf"

        /**
         * Class simple name, usable as a tag for fragment transactions.
         */
        val TAG: String = ProfileFragment::class.java.simpleName

        fun newInstance() = ProfileFragment()
    }
}

/*
 * Shows the terms-acceptance step of sign-in, reading auth data from its arguments and forwarding
 * user taps to the view model. The view model is built from that data's challenge, so the
 * arguments must carry a non-null mfaChallenge. View model events change this same auth data
 * object and hand it to a listener found on the parent fragment or the activity. Loading state
 * drives the progress, the full-screen error view and the content visibility. The terms dialog
 * reports agreement back through onAgree, which turns the switch on.
 */
package ru.briratec.superapp.ui.auth.agreements

import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import by.kirich1409.viewbindingdelegate.viewBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import ru.briratec.app.analytics.AnalyticsEvent
import ru.briratec.superapp.R
import ru.briratec.superapp.databinding.FragmentAgreementsBinding
import ru.briratec.superapp.domain.esia.model.AuthData
import ru.briratec.superapp.ui.auth.OnAuthProgressListener
import ru.briratec.superapp.ui.base.AppFragment
import ru.briratec.superapp.ui.utils.extensions.fitSystemBars
import ru.briratec.superapp.ui.utils.extensions.showErrorSnack
import ru.briratec.superapp.ui.utils.extensions.showProgress

class AgreementsFragment : AppFragment(R.layout.fragment_agreements),
  AgreementsBottomSheetDialog.Listener {

  private val binding: FragmentAgreementsBinding by viewBinding(FragmentAgreementsBinding::bind)

  /**
   * Read lazily with an unchecked cast, so the arguments must already be set under KEY_PARAMS, as
   * newInstance does.
   */
  private val params: AuthData by lazy {
    requireArguments().get(KEY_PARAMS) as AuthData
  }

  /**
   * Throws if the auth data has no challenge when the view model is first requested.
   */
  private val viewModel: AgreementsViewModel by viewModel {
    parametersOf(params.mfaChallenge!!)
  }

  /**
   * A parent fragment takes priority over the activity; if neither implements Listener, the first
   * event that needs it throws.
   */
  private val listener: Listener by lazy {
    when {
      parentFragment is Listener -> parentFragment as Listener
      activity is Listener -> activity as Listener
      else -> throw Exception("You should provide listener: ${Listener::class.java.simpleName}")
    }
  }

  override fun onBackPressed(): Boolean {
    analyticsLog(AnalyticsEvent.AnalyticsEventTermsReturnBtnPressed())
    return super.onBackPressed()
  }

  override fun initViews() {
    with(binding) {
      rootLayout.fitSystemBars()

      rulesProvisionTv.setOnClickListener { viewModel.onShowTerms() }

      // The next button stays enabled only while the switch is on, and switching it on also logs
      // an analytics event.
      agreementSwitch.setOnCheckedChangeListener { _, isChecked ->
        if (isChecked) analyticsLog(AnalyticsEvent.AnalyticsEventTermsAcceptToggleOn())
        nextPbtn.isEnabled = isChecked
      }
      nextPbtn.setOnClickListener { viewModel.onNext() }
      // Sets the starting enabled state, because the change listener fires only on later changes.
      nextPbtn.isEnabled = agreementSwitch.isChecked

      fullscreenEv.setUpdateClickListener { viewModel.onLoad() }
    }
  }

  override fun subscribeViewModel() {
    viewModel.eventLiveData.observe(viewLifecycleOwner) { event ->
      val data = event.getContentIfNotHandled() ?: return@observe
      when (data) {
        AgreementsEvent.Success -> {
          // Marks the shared auth data as logged in before handing that same object to the
          // listener.
          params.loggedIn = true
          listener.onAuthProgressChanged(params)
        }
        is AgreementsEvent.MfaRequired -> {
          // The new challenge replaces the old one in the object passed on, so the listener
          // receives the next step.
          params.mfaChallenge = data.params
          listener.onAuthProgressChanged(params)
        }
        is AgreementsEvent.Error -> showErrorSnack(data.throwable)
        is AgreementsEvent.OpenAgreementsDialog -> {
          analyticsLog(AnalyticsEvent.AnalyticsEventTermsLinkPressed())

          AgreementsBottomSheetDialog.newInstance(data.terms)
            .show(childFragmentManager, AgreementsBottomSheetDialog.TAG)
        }
      }
    }

    viewModel.isSendingProgress
      .observe(viewLifecycleOwner) { binding.nextPbtn.setProgress(it) }

    viewModel.stateLiveData.observe(viewLifecycleOwner) { state ->
      with(binding) {
        progress.showProgress(state.isLoading)
        fullscreenEv.setError(state.error)
        // Content shows only when loading is false and error is null, so any error or ongoing load
        // hides it.
        contentGroup.isVisible = !state.isLoading && state.error == null
      }
    }
  }

  /**
   * Called by the terms dialog; when the switch was off, setting it fires its listener, which
   * enables the button and logs.
   */
  override fun onAgree() {
    binding.agreementSwitch.isChecked = true
  }

  interface Listener : OnAuthProgressListener

  companion object {
    val TAG: String = AgreementsFragment::class.java.simpleName

    private const val KEY_PARAMS = "KEY_PARAMS"

    /**
     * bundleOf accepts the auth data only if it is a type a Bundle can hold.
     */
    fun newInstance(params: AuthData): AgreementsFragment {
      return AgreementsFragment().apply {
        arguments = bundleOf(KEY_PARAMS to params)
      }
    }
  }
}

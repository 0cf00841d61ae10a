/*
 * Runs the SMS one-time-code step of sign-in. The entered code goes to OtpViewModel, which answers
 * through one-shot events and LiveData flags; the fragment turns these into view state or passes
 * them to a parent listener. The AuthData from the arguments is shared mutable state: the fragment
 * sets esiaSmsCodeEntered, mfaChallenge or loggedIn on it and passes that same object up through
 * onAuthProgressChanged. The view model is built from params.mfaChallenge, so newInstance needs
 * AuthData with that field set, or the first use of viewModel throws.
 */
package ru.briratec.superapp.ui.auth.otp

import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import by.kirich1409.viewbindingdelegate.viewBinding
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import ru.briratec.app.analytics.AnalyticsEvent
import ru.briratec.superapp.R
import ru.briratec.superapp.databinding.FragmentOtpBinding
import ru.briratec.superapp.domain.esia.model.AuthData
import ru.briratec.superapp.ui.auth.OnAuthProgressListener
import ru.briratec.superapp.ui.auth.OnMfaOutdatedCodeListener
import ru.briratec.superapp.ui.auth.OnUserLockedListener
import ru.briratec.superapp.ui.base.AppFragment
import ru.briratec.superapp.ui.common.view.OtpCodeView
import ru.briratec.superapp.ui.utils.extensions.fitSystemBarsAndKeyboard
import ru.briratec.superapp.ui.utils.extensions.setSoftwareKeyboardVisibility
import ru.briratec.superapp.ui.utils.extensions.showErrorSnack
import ru.briratec.superapp.ui.utils.helpers.ErrorHelper

class OtpFragment : AppFragment(R.layout.fragment_otp) {

    /**
     * The parent fragment or activity must implement this one interface to receive progress, lock
     * and outdated-code callbacks.
     */
    interface CodeListener : OnAuthProgressListener, OnUserLockedListener, OnMfaOutdatedCodeListener

    companion object {
        val TAG: String = OtpFragment::class.java.simpleName

        private const val KEY_PARAMS = "KEY_PARAMS"
        private const val ERROR_RESET_DELAY_MS = 800L

        fun newInstance(params: AuthData) = OtpFragment().apply {
            arguments = bundleOf(KEY_PARAMS to params)
        }
    }

    private val binding by viewBinding(FragmentOtpBinding::bind)

    /**
     * Read on first access; the cast throws if the argument is missing or is not an AuthData.
     */
    private val params: AuthData by lazy {
        requireArguments().get(KEY_PARAMS) as AuthData
    }
    /**
     * Resolved only on first use, which happens when an event is handled. A parent fragment is
     * preferred over the activity, and if neither implements CodeListener an Exception is thrown
     * at that point.
     */
    private val listener: CodeListener by lazy {
        parentFragment as? CodeListener
            ?: activity as? CodeListener
            ?: throw Exception("You should provide listener: ${CodeListener::class.java.simpleName}")
    }

    private val viewModel: OtpViewModel by viewModel {
        parametersOf(params.mfaChallenge!!)
    }

    override fun onResume() {
        super.onResume()
        viewModel.onResume()
    }

    override fun onPause() {
        // The keyboard is hidden and the view model paused before super.onPause.
        setSoftwareKeyboardVisibility(false)
        viewModel.onPause()
        super.onPause()
    }

    override fun onBackPressed(): Boolean {
        analyticsLog(AnalyticsEvent.AnalyticsEventEnterCodeReturnBtnPressed())
        return super.onBackPressed()
    }

    override fun initViews() {
        binding.rootLayout.fitSystemBarsAndKeyboard()

        binding.toolbar.setNavigationOnClickListener { activity?.onBackPressed() }

        binding.pincodeView.setOnInputCompletedListener {
            analyticsLog(AnalyticsEvent.AnalyticsEventEnterCodeSmsCodeEntered())
            // The flag is set on the shared params object, so it travels with any later
            // onAuthProgressChanged call.
            if (params.isEsiaAuth()) params.esiaSmsCodeEntered = true
            viewModel.submitOtp(it)
        }

        binding.resendCodePbtn.setOnClickListener {
            analyticsLog(AnalyticsEvent.AnalyticsEventEnterCodeRetryBtnPressed())
            viewModel.requestOtp()
        }
    }

    override fun subscribeViewModel() {
        viewModel.eventLiveData.observe(viewLifecycleOwner) {
            it.getContentIfNotHandled()?.let { handleEvent(it) }
        }
        viewModel.maskedPhoneLiveData.observe(viewLifecycleOwner) {
            binding.descriptionTv.text = getString(R.string.otp_description, it)
        }
        // While a code request is running, the resend button shows progress and input is disabled.
        // When it ends, the code view takes focus and the keyboard is opened in a post, so that it
        // runs after the pending view work.
        viewModel.isOtpRequest.observe(viewLifecycleOwner) {
            binding.resendCodePbtn.setProgress(it)
            binding.pincodeView.isEnabled = it.not()
            if (it.not()) {
                binding.pincodeView.otpRequestFocus()
                binding.pincodeView.post { setSoftwareKeyboardVisibility(true) }
            }
        }
        // Input stays disabled while a code is being submitted.
        viewModel.isOtpSubmit.observe(viewLifecycleOwner) { binding.pincodeView.isEnabled = it.not() }
    }

    private fun handleEvent(event: OtpEvent) = when (event) {
        is OtpEvent.MfaRequired -> {
            // The new challenge replaces the old one on params before params is reported up.
            params.mfaChallenge = event.params
            listener.onAuthProgressChanged(params)
        }
        OtpEvent.LoginSuccess -> {
            params.loggedIn = true
            listener.onAuthProgressChanged(params)
        }
        is OtpEvent.Error -> {
            // The lambda resets the code view to INPUT and returns the fallback message text.
            showErrorSnack(
                ErrorHelper.handleError(resources, event.throwable) {
                    binding.pincodeView.setPinState(OtpCodeView.PinState.INPUT)
                    getString(R.string.common_oops_error) // default error message
                },
            )
        }
        OtpEvent.RetryCodeUnlock -> {
            binding.resendCodePbtn.setText(R.string.otp_resend_code)
            binding.resendCodePbtn.isEnabled = true
        }
        is OtpEvent.RetryCodeLock -> {
            binding.resendCodePbtn.isEnabled = false
            // event.timer is formatted into the label while resending is blocked.
            val text = getString(R.string.otp_receive_new_code, event.timer)
            binding.resendCodePbtn.setText(text)
        }
        is OtpEvent.UserLocked -> listener.onUserLocked(event.exception.getRetryTimeLeft())
        is OtpEvent.InvalidSmsCode -> {
            showInvalidPinError()
            setSoftwareKeyboardVisibility(true)
        }
        is OtpEvent.MfaOutdatedCode -> listener.onMfaOutdatedCode()
    }

    /**
     * Marks the code as failed at once, then restores it in a coroutine. For example, a wrong code
     * shows FAILURE and the error label at 0 ms, and at 800 ms (ERROR_RESET_DELAY_MS) the view is
     * back to INPUT with the label hidden.
     */
    private fun showInvalidPinError(): Job {
        analyticsLog(AnalyticsEvent.AnalyticsEventEnterCodeSmsCodeError())
        binding.pincodeView.setPinState(OtpCodeView.PinState.FAILURE)
        binding.errorTv.isVisible = true
        return lifecycleScope.launch {
            delay(ERROR_RESET_DELAY_MS)
            binding.pincodeView.setPinState(OtpCodeView.PinState.INPUT)
            binding.errorTv.isVisible = false
        }
    }

}

/*
 * Shows a passcode entry screen whose settings come from an argument bundle built by
 * createPasscodeArguments. Two of those values, newPasscode and enableUserLock, are handed to
 * PasscodeViewModel through Koin's parametersOf when the view model is first accessed. The view
 * model reports outcomes as one-shot events, which handleEvent passes on to listener interfaces
 * implemented by the parent fragment or, failing that, the activity. Biometric login is offered
 * only when the view model reports biometry enabled, the hardware supports it and the caller's UI
 * flag allows it; a successful prompt calls back into the view model.
 */
package ru.briratec.superapp.ui.security.passcode

import android.view.View
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import by.kirich1409.viewbindingdelegate.viewBinding
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import ru.briratec.app.analytics.AnalyticsEvent
import ru.briratec.superapp.R
import ru.briratec.superapp.databinding.FragmentPassCodeBinding
import ru.briratec.superapp.domain.exception.SessionException
import ru.briratec.superapp.ui.base.AppFragment
import ru.briratec.superapp.ui.common.dialogs.InfoBottomSheetDialogWithButtons
import ru.briratec.superapp.ui.security.passcode.PasscodeEvent.Created
import ru.briratec.superapp.ui.security.passcode.PasscodeEvent.InternalError
import ru.briratec.superapp.ui.security.passcode.PasscodeEvent.InvalidBiometry
import ru.briratec.superapp.ui.security.passcode.PasscodeEvent.InvalidPasscode
import ru.briratec.superapp.ui.security.passcode.PasscodeEvent.Login
import ru.briratec.superapp.ui.security.passcode.PasscodeEvent.NeedUpdateBiometryPrefsInApp
import ru.briratec.superapp.ui.security.passcode.PasscodeEvent.Saved
import ru.briratec.superapp.ui.utils.extensions.fitSystemBars
import ru.briratec.superapp.ui.utils.extensions.showErrorSnack
import ru.briratec.superapp.ui.utils.helpers.BiometricHelper

/**
 * Open so subclasses can react to typed digits through onPasscodeChanged and replace the biometric
 * flow by overriding showBiometryAuthentication.
 */
open class PasscodeFragment : AppFragment(R.layout.fragment_pass_code) {

    interface OnPasscodeSavedListener {
        fun onPasscodeSaved()
    }

    interface OnPasscodeLoginSuccessListener {
        fun onPasscodeLoginSuccess()
    }

    interface OnPasscodeNegativeButtonPressedListener {
        fun onPasscodeNegativeButtonPressed()
    }

    interface OnNewPasscodeCreatedListener {
        fun onNewPasscodeCreated(passcode: String)
    }

    interface OnUserLockedListener {
        fun onPasscodeUserLocked(blockingTime: Long)
    }

    /**
     * Each listener is looked up once, on first use, checking the parent fragment before the
     * activity; if neither implements the interface the value is null and that callback is
     * silently skipped.
     */
    private val onNewPasscodeCreatedListener by lazy {
        parentFragment as? OnNewPasscodeCreatedListener ?: activity as? OnNewPasscodeCreatedListener
    }
    private val onPasscodeSavedListener by lazy {
        parentFragment as? OnPasscodeSavedListener ?: activity as? OnPasscodeSavedListener
    }
    private val onPasscodeLoginSuccessListener by lazy {
        parentFragment as? OnPasscodeLoginSuccessListener ?: activity as? OnPasscodeLoginSuccessListener
    }
    private val onPasscodeNegativeButtonPressedListener by lazy {
        parentFragment as? OnPasscodeNegativeButtonPressedListener ?: activity as? OnPasscodeNegativeButtonPressedListener
    }

    private val onUserLockedListener by lazy {
        parentFragment as? OnUserLockedListener ?: activity as? OnUserLockedListener
    }

    protected val binding by viewBinding(FragmentPassCodeBinding::bind)
    /**
     * The parameter block runs when the view model is created, so the arguments bundle must
     * already be set by then or requireArguments inside enableUserLock throws.
     */
    protected val passcodeViewModel by viewModel<PasscodeViewModel> {
        parametersOf(newPasscode, enableUserLock)
    }

    /**
     * The title is required: requireArguments throws without a bundle, and a missing key yields
     * null, which fails the cast to String.
     */
    private val title: String by lazy {
        requireArguments()[KEY_TITLE] as String
    }

    /**
     * Optional; null leaves the negative button hidden.
     */
    private val negativeBtnName: String? by lazy {
        arguments?.get(KEY_NEGATIVE_BTN_NAME) as? String
    }

    private val newPasscode: String? by lazy {
        arguments?.get(KEY_NEW_PASSCODE) as? String
    }

    /**
     * A missing key fails this cast, but bundles from createPasscodeArguments always contain it,
     * defaulting to false.
     */
    private val isBiometryEnabledUI: Boolean by lazy {
        requireArguments()[KEY_BIOMETRY_ENABLED_UI] as Boolean
    }

    /**
     * Defaults to true when the bundle comes from createPasscodeArguments.
     */
    private val enableUserLock: Boolean by lazy {
        requireArguments()[KEY_ENABLE_USER_LOCK] as Boolean
    }
    /**
     * The hardware check is made once and cached for the life of the fragment instance.
     */
    protected val isHardwareBiometryAvailable by lazy {
        BiometricHelper.isAvailable(requireContext())
    }

    override fun initViews() {
        binding.run {
            rootLayout.fitSystemBars()
            titleTv.text = title
            negativeBtn.text = negativeBtnName
            // INVISIBLE rather than GONE keeps the button's space in the layout.
            negativeBtn.visibility = if (negativeBtnName == null) View.INVISIBLE else View.VISIBLE
            // A delete press is logged before the change is forwarded; the base onPasscodeChanged
            // does nothing, so only subclasses act on partial input.
            passcodeView.setOnChangePasscodeListener { passcode, isComplete, isDeletePressed ->
                if (isDeletePressed) {
                    analyticsLog(AnalyticsEvent.AnalyticsEventAppCodeDeleteBtnPressed())
                }
                this@PasscodeFragment.onPasscodeChanged(passcode, isComplete)
            }
            passcodeView.setOnBiometryClickListener {
                showBiometryAuthentication()
            }
            negativeBtn.setOnClickListener {
                onPasscodeNegativeButtonPressedListener?.onPasscodeNegativeButtonPressed()
            }
        }
    }

    override fun subscribeViewModel() {
        passcodeViewModel.run {
            eventLiveData.observe(viewLifecycleOwner) {
                // Events are unwrapped with getContentIfNotHandled, and a null result is skipped,
                // so handleEvent is not called for it.
                it.getContentIfNotHandled()?.let(this@PasscodeFragment::handleEvent)
            }
            isBiometryEnabled.observe(viewLifecycleOwner) {
                // The biometry button is enabled only if all three flags are true, e.g. true,
                // true, false leaves it disabled.
                binding.passcodeView.setBiometryEnabled(it && isHardwareBiometryAvailable && isBiometryEnabledUI)
                // A true value also opens the prompt at once; showBiometryAuthentication repeats
                // the hardware and UI checks, so no prompt appears when either is false.
                if (it) {
                    showBiometryAuthentication()
                }
            }
        }
    }

    protected open fun onPasscodeChanged(passcode: String, isComplete: Boolean) {

    }

    private fun handleEvent(event: PasscodeEvent) = with(binding) {
        when (event) {
            is Created -> {
                analyticsLog(AnalyticsEvent.AnalyticsEventAppCodeEntered())
                onNewPasscodeCreatedListener?.onNewPasscodeCreated(event.passcode)
            }
            is InternalError -> {
                // A SessionException gets the session-expired message; any other throwable gets
                // the generic error.
                if (event.throwable is SessionException) {
                    showErrorSnack(R.string.common_session_expired)
                } else {
                    showErrorSnack(R.string.common_oops_error)
                }
            }
            is Login -> {
                // Pins are shown as completed before the listener is notified of the successful
                // login.
                passcodeView.setCompletedPins(true)
                onPasscodeLoginSuccessListener?.onPasscodeLoginSuccess()
            }
            is Saved -> {
                analyticsLog(AnalyticsEvent.AnalyticsEventAppCodeConfirmed())
                onPasscodeSavedListener?.onPasscodeSaved()
            }
            is InvalidPasscode -> {
                analyticsLog(AnalyticsEvent.AnalyticsEventAppCodeError())
                passcodeView.setError(getString(R.string.passcode_error))
                // The error state is cleared after ERROR_RESET_DELAY_MS, 1000 ms, without blocking
                // the main thread.
                lifecycleScope.launch {
                    delay(ERROR_RESET_DELAY_MS)
                    passcodeView.resetError()
                }
            }
            is InvalidBiometry -> {
                showErrorSnack(R.string.common_oops_error)
            }
            // Matched by equality rather than with is, so NeedUpdateBiometryPrefsInApp is a single
            // object; the dialog offers only an OK button.
            NeedUpdateBiometryPrefsInApp -> {
                InfoBottomSheetDialogWithButtons.create(
                    title = getString(R.string.biometry_prefs_changed_dialog_title),
                    description = getString(R.string.biometry_prefs_changed_dialog_description),
                    positiveButton = getString(R.string.ok),
                    negativeButton = null
                ).show(childFragmentManager, InfoBottomSheetDialogWithButtons.TAG)
            }
            is PasscodeEvent.UserLocked -> {
                // The blocking time from the event is passed on unchanged; this fragment does not
                // interpret it.
                onUserLockedListener?.onPasscodeUserLocked(event.blockingTime)
            }
        }
    }

    protected open fun showBiometryAuthentication() {
        // Without both capable hardware and the caller's UI flag the call does nothing, so
        // biometry can be triggered from the view model or the button without extra checks.
        if (isHardwareBiometryAvailable && isBiometryEnabledUI) {
            BiometricHelper.authenticate(
                title = getString(R.string.biometry_login_title),
                negativeBtnName = getString(R.string.common_cancel),
                executor = ContextCompat.getMainExecutor(requireContext()),
                activity = requireActivity(),
                authenticateCallback = object : BiometricHelper.Callback {
                    // Cancel and failure only run the Callback defaults; only success reaches the
                    // view model, through onBiometryLogin.
                    override fun onCancel() {
                        super.onCancel()
                    }

                    override fun onFailure() {
                        super.onFailure()
                    }

                    override fun onSuccess(result: BiometricPrompt.AuthenticationResult) {
                        passcodeViewModel.onBiometryLogin()
                    }
                }
            )
        }
    }

    companion object {
        /**
         * Time in milliseconds that the invalid-passcode error stays visible.
         */
        private const val ERROR_RESET_DELAY_MS = 1000L

        /**
         * The defaults give no negative button, no new passcode, biometry UI off and user lock on;
         * nullable values are still stored under their keys, and the lazy readers return them as
         * null.
         */
        fun createPasscodeArguments(
            title: String,
            negativeBtnName: String? = null,
            newPasscode: String? = null,
            isBiometryEnabledUI: Boolean = false,
            enableUserLock: Boolean = true,
        ) = bundleOf(
            KEY_TITLE to title,
            KEY_NEGATIVE_BTN_NAME to negativeBtnName,
            KEY_NEW_PASSCODE to newPasscode,
            KEY_BIOMETRY_ENABLED_UI to isBiometryEnabledUI,
            KEY_ENABLE_USER_LOCK to enableUserLock
        )

        private const val KEY_TITLE = "KEY_TITLE"
        private const val KEY_NEGATIVE_BTN_NAME = "KEY_NEGATIVE_BTN_NAME"
        private const val KEY_NEW_PASSCODE = "KEY_NEW_PASSCODE"
        private const val KEY_BIOMETRY_ENABLED_UI = "KEY_BIOMETRY_ENABLED"
        private const val KEY_ENABLE_USER_LOCK = "KEY_ENABLE_USER_LOCK"
    }
}

/*
 * Sign-in passcode screen: a completed entry is sent to the view model's login step, and biometry
 * state is settled while the views are set up.
 */
package ru.briratec.superapp.ui.security.passcode.login

import ru.briratec.superapp.ui.security.passcode.PasscodeFragment

class LoginPasscodeFragment : PasscodeFragment() {

    override fun initViews() {
        super.initViews()
        // On devices without biometric hardware, biometry is switched off in the view model before
        // its state is requested.
        if(!isHardwareBiometryAvailable) passcodeViewModel.onBiometryDisable()
        passcodeViewModel.onRequestBiometryState()
    }

    override fun onPasscodeChanged(passcode: String, isCompleted: Boolean) {
        if(isCompleted) passcodeViewModel.onLogin(passcode)
    }

    companion object {
        val TAG: String = LoginPasscodeFragment::class.java.simpleName

        /**
         * By default biometry is requested when available and the user lock is enabled; both flags
         * are passed into the shared arguments.
         */
        fun newInstance(
            title: String,
            negativeButtonName: String? = null,
            requestBiometryIfAvailable: Boolean = true,
            enableUserLock: Boolean = true
        ) = LoginPasscodeFragment().apply {
            arguments = createPasscodeArguments(
                title = title,
                negativeBtnName = negativeButtonName,
                isBiometryEnabledUI = requestBiometryIfAvailable,
                enableUserLock = enableUserLock
            )
        }
    }
}

/*
 * Screen for choosing a new passcode: the shared passcode fragment collects the digits, and only a
 * completed entry reaches the view model's create step.
 */
package ru.briratec.superapp.ui.security.passcode.create

import ru.briratec.superapp.ui.security.passcode.PasscodeFragment

class CreatePasscodeFragment : PasscodeFragment() {

    override fun onPasscodeChanged(passcode: String, isCompleted: Boolean) {
        if(isCompleted) passcodeViewModel.onCreateNewPasscode(passcode)
    }

    companion object {
        val TAG: String = CreatePasscodeFragment::class.java.simpleName

        /**
         * Packs the title and the optional negative button name into the arguments; no biometry or
         * user-lock options are passed.
         */
        fun newInstance(
            title: String,
            negativeButtonName: String? = null
        ) = CreatePasscodeFragment().apply {
            arguments = createPasscodeArguments(
                title = title,
                negativeBtnName = negativeButtonName
            )
        }
    }
}

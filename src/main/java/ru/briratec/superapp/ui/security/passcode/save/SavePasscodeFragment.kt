/*
 * Screen for entering a passcode to save: the new passcode travels in the fragment arguments, and
 * a completed entry goes to the view model's save step.
 */
package ru.briratec.superapp.ui.security.passcode.save

import ru.briratec.superapp.ui.security.passcode.PasscodeFragment

class SavePasscodeFragment : PasscodeFragment() {

    override fun onPasscodeChanged(passcode: String, isCompleted: Boolean) {
        if(isCompleted) passcodeViewModel.onSaveNewPasscode(passcode)
    }

    companion object {
        val TAG: String = SavePasscodeFragment::class.java.simpleName

        fun newInstance(
            title: String,
            negativeButtonName: String? = null,
            newPasscode: String
        ) = SavePasscodeFragment().apply {
            arguments = createPasscodeArguments(
                title = title,
                negativeBtnName = negativeButtonName,
                newPasscode = newPasscode
            )
        }
    }
}

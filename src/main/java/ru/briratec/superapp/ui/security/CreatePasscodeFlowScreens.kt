/*
 * Builds the navigation screens for first-time passcode setup and the biometry step that follows
 * it. Each function wraps a fragment factory in a FragmentScreen keyed by that fragment's TAG.
 * Arguments are captured when the function is called and applied when the router creates the
 * fragment.
 */
package ru.briratec.superapp.ui.security

import com.github.terrakok.cicerone.androidx.FragmentScreen
import ru.briratec.superapp.ui.security.biometry.EnableBiometryFragment
import ru.briratec.superapp.ui.security.passcode.create.CreatePasscodeFragment
import ru.briratec.superapp.ui.security.passcode.save.SavePasscodeFragment

object CreatePasscodeFlowScreens {
    fun CreatePasscodeScreen(title: String) =
        FragmentScreen(CreatePasscodeFragment.TAG) {
            // The negative button name is null here, whereas the change flow always passes a
            // string.
            CreatePasscodeFragment.newInstance(title = title, negativeButtonName = null)
        }

    fun SavePasscodeScreen(
        title: String,
        newPasscode: String,
        negativeBtnName: String,
    ) =
        FragmentScreen(SavePasscodeFragment.TAG) {
            SavePasscodeFragment.newInstance(
                title = title,
                negativeButtonName = negativeBtnName,
                newPasscode = newPasscode,
            )
        }

    /**
     * Takes no arguments, because EnableBiometryFragment finds its result listener on its own.
     */
    fun BiometryScreen() =
        FragmentScreen(EnableBiometryFragment.TAG) { EnableBiometryFragment.newInstance() }
}

/*
 * Wraps the login passcode fragment in a single Cicerone screen keyed by its TAG.
 */
package ru.briratec.superapp.ui.security

import com.github.terrakok.cicerone.androidx.FragmentScreen
import ru.briratec.superapp.ui.security.passcode.login.LoginPasscodeFragment

object LoginPasscodeFlowScreens {
    fun LoginPasscodeScreen(title: String, negativeBtnName: String) =
        FragmentScreen(LoginPasscodeFragment.TAG) {
            LoginPasscodeFragment.newInstance(
                title = title,
                negativeButtonName = negativeBtnName,
            )
        }
}

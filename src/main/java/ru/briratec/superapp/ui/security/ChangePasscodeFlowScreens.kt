/*
 * Builds the navigation screens for changing an existing passcode, using three fragments: login,
 * create and save. Each function returns a Cicerone FragmentScreen keyed by the fragment's TAG.
 * Its lambda builds the fragment only when a router navigates to that screen. The title, button
 * label and passcode are captured when the function is called.
 */
package ru.briratec.superapp.ui.security

import com.github.terrakok.cicerone.androidx.FragmentScreen
import ru.briratec.superapp.ui.security.passcode.create.CreatePasscodeFragment
import ru.briratec.superapp.ui.security.passcode.login.LoginPasscodeFragment
import ru.briratec.superapp.ui.security.passcode.save.SavePasscodeFragment

object ChangePasscodeFlowScreens {
    /**
     * Reuses the login passcode fragment under the same TAG key as
     * LoginPasscodeFlowScreens.LoginPasscodeScreen, so both screens share one key.
     */
    fun CurrentPasscodeScreen(title: String, negativeBtnName: String) =
        FragmentScreen(LoginPasscodeFragment.TAG) {
            LoginPasscodeFragment.newInstance(
                title = title,
                negativeButtonName = negativeBtnName,
            )
        }

    fun NewPasscodeScreen(title: String, negativeBtnName: String) =
        FragmentScreen(CreatePasscodeFragment.TAG) {
            CreatePasscodeFragment.newInstance(title, negativeBtnName)
        }

    /**
     * The new passcode is passed in as a fragment argument, so the caller must supply the value
     * taken from the create screen.
     */
    fun SavePasscodeScreen(title: String, negativeBtnName: String, newPasscode: String) =
        FragmentScreen(SavePasscodeFragment.TAG) {
            SavePasscodeFragment.newInstance(
                title = title,
                negativeButtonName = negativeBtnName,
                newPasscode = newPasscode,
            )
        }
}

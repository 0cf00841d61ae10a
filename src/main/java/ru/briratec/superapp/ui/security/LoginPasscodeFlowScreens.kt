package ru.briratec.superapp.ui.security

import com.github.terrakok.cicerone.androidx.FragmentScreen
import ru.briratec.superapp.ui.security.passcode.login.LoginPasscodeFragment

object LoginPasscodeFlowScreens {
    fun LoginPasscodeScreen(title: String, negativeBtnName: String) =
        FragmentScreen(LoginPasscodeFragment.TAG) {
            // Leaves showToolbar and isPasscodeReset to the newInstance defaults, which the change
            // flow sets explicitly.
            LoginPasscodeFragment.newInstance(
                title = title,
                negativeButtonName = negativeBtnName,
            )
        }
}

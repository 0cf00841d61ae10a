/*
 * Factory functions that build Cicerone screens for the profile section. Each call returns a new
 * screen whose lambda creates the fragment or intent only when the navigator applies the command.
 * Fragment screens are keyed by the target fragment's TAG. The activity screen wraps
 * SettingsFlowActivity and carries a ProfileRoute.
 */
package ru.briratec.superapp.ui.profile

import com.github.terrakok.cicerone.androidx.ActivityScreen
import com.github.terrakok.cicerone.androidx.FragmentScreen

import ru.briratec.superapp.ui.auth.complete.CompletedFragment
import ru.briratec.superapp.ui.profile.agreement.AgreementFragment
import ru.briratec.superapp.ui.profile.documents.ProfileUserDocumentsFragment
import ru.briratec.superapp.ui.profile.editprofile.EditProfileFragment
import ru.briratec.superapp.ui.profile.mainprofile.ProfileFragment
import ru.briratec.superapp.ui.profile.settings.SettingsFlowActivity
import ru.briratec.superapp.ui.profile.settings.SettingsFragment
import ru.briratec.superapp.ui.profile.techsupport.TechSupportFragment

object ProfileScreens {

    /**
     * Every ProfileRoute leads to SettingsFlowActivity. The lambda receives the Context that
     * Cicerone supplies, and uses it to build the Intent.
     */
    fun ProfileFlowActivityScreen(route: ProfileRoute) = ActivityScreen {
        SettingsFlowActivity.newIntent(
            it,
            route
        )
    }

    fun ProfileScreen() = FragmentScreen(ProfileFragment.TAG) { ProfileFragment.newInstance() }

    fun AgreementScreen() = FragmentScreen(AgreementFragment.TAG) { AgreementFragment.newInstance() }

    fun EditProfileScreen() = FragmentScreen(EditProfileFragment.TAG) { EditProfileFragment.newInstance() }

    fun SettingsScreen() = FragmentScreen(SettingsFragment.TAG) { SettingsFragment.newInstance() }

    fun TechSupportScreen() = FragmentScreen(TechSupportFragment.TAG) { TechSupportFragment.newInstance() }

    fun UserDocumentsScreen() =
        FragmentScreen(ProfileUserDocumentsFragment.TAG) { ProfileUserDocumentsFragment.newInstance() }

    /**
     * The key is always CompletedFragment.TAG, so screens with different texts share it. The three
     * strings are captured and forwarded to newInstance.
     */
    fun PasscodeChangeCompletedScreen(
        title: String,
        description: String,
        buttonName: String
    ) = FragmentScreen(CompletedFragment.TAG) {
        CompletedFragment.newInstance(
            title = title,
            description = description,
            buttonName = buttonName
        )
    }

}

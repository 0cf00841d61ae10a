/*
 * Exposes a Cicerone fragment screen for ProfileNavigationFragment, keyed by its TAG; each read of
 * profileScreen builds a new screen.
 */
package ru.briratec.superapp.ui.psplight.dashboard.profile

import com.github.terrakok.cicerone.androidx.FragmentScreen

import ru.briratec.superapp.ui.profile.ProfileNavigationFragment

object LightPspProfileScreens {

    val profileScreen
        get() = FragmentScreen(ProfileNavigationFragment.TAG) {
            ProfileNavigationFragment.newInstance()
        }
}

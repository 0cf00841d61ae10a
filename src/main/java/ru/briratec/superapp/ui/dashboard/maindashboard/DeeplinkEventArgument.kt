/*
 * Each call reads the event under key from the fragment's arguments, giving null if the key is
 * absent and throwing if there is no arguments Bundle.
 */
package ru.briratec.superapp.ui.dashboard.maindashboard

import androidx.fragment.app.Fragment
import ru.briratec.superapp.ui.dashboard.maindashboard.model.MainDashboardDeeplinkEvent

class DeeplinkEventArgument(private val fragment: Fragment, private val key: String) : () -> MainDashboardDeeplinkEvent? {
    override fun invoke() = fragment.requireArguments().get(key) as MainDashboardDeeplinkEvent?
}

/*
 * Each call reads the push event under key from the fragment's arguments, giving null if the key
 * is absent and throwing if there is no arguments Bundle.
 */
package ru.briratec.superapp.ui.dashboard.maindashboard

import androidx.fragment.app.Fragment
import ru.briratec.superapp.ui.dashboard.maindashboard.model.MainDashboardPushEvent

class PushEventArgument(private val fragment: Fragment, private val key: String) : () -> MainDashboardPushEvent? {
    override fun invoke() = fragment.requireArguments().get(key) as MainDashboardPushEvent?
}

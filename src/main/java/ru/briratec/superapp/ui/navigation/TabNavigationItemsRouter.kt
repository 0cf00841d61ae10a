/*
 * Switches bottom tabs in one container by hiding and showing fragments kept under their tags
 * instead of replacing them. selectItem caps the outgoing fragment at STARTED, then resumes the
 * existing tagged fragment or creates it once; commitNow applies this synchronously.
 */
package ru.briratec.superapp.ui.navigation

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import ru.briratec.superapp.R
import ru.briratec.superapp.ui.base.AppNavigationFragment
import ru.briratec.superapp.ui.utils.extensions.getActiveFragment

class TabNavigationItemsRouter(private val containerId: Int, private val fm: FragmentManager) {

    fun getActiveFragment(): AppNavigationFragment? = fm.getActiveFragment() as? AppNavigationFragment

    fun selectItem(screenTag: String?, screenCreator: () -> Fragment) {
        val currentFragment = fm.getActiveFragment()
        val newFragment = fm.findFragmentByTag(screenTag)

        // Reselecting the current tab does nothing. Two nulls never count as the same fragment, so
        // a tab not added yet is still created.
        if (isSame(currentFragment, newFragment)) return

        fm.beginTransaction().apply {
            setCustomAnimations(
                R.anim.anim_fade_enter,
                R.anim.anim_fade_exit
            )

            currentFragment?.let {
                hide(it)
                setMaxLifecycle(it, Lifecycle.State.STARTED)
            }

            if (newFragment == null) {
                // screenCreator runs only when no fragment with this tag exists yet.
                add(containerId, screenCreator(), screenTag)
            } else {
                setMaxLifecycle(newFragment, Lifecycle.State.RESUMED)
                show(newFragment)
            }
        }.commitNow()
    }

    private fun isSame(current: Fragment?, new: Fragment?) =
        current != null && new != null && current == new
}

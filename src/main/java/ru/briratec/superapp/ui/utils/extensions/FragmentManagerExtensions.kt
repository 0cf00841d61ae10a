/*
 * Finds the last visible fragment in a manager's list, and can descend through child managers to
 * the deepest visible one.
 */
package ru.briratec.superapp.ui.utils.extensions

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

fun FragmentManager.getActiveFragment() = fragments.findLast {
    it.isVisible
}

fun FragmentManager.getActiveChildFragment(): Fragment? {
    val topVisibleFragment = fragments.findLast { it.isVisible }
    return topVisibleFragment?.run {
        this.childFragmentManager.getActiveChildFragment() ?: topVisibleFragment
    }
}

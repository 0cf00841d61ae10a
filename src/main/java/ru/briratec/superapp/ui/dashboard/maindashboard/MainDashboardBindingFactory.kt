/*
 * Binds FragmentMainDashboardBinding to the fragment's current root view; requireView throws when
 * the fragment has no view yet or any more.
 */
package ru.briratec.superapp.ui.dashboard.maindashboard

import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import ru.briratec.superapp.databinding.FragmentMainDashboardBinding

class MainDashboardBindingFactory : (Fragment) -> ViewBinding {
    override fun invoke(fragment: Fragment): ViewBinding = FragmentMainDashboardBinding.bind(fragment.requireView())
}

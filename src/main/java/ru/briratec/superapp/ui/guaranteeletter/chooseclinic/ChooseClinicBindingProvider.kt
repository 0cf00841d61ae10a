/*
 * Binds the fragment's existing root view to FragmentChooseClinicBinding; requireView throws if
 * called before the view is created or after it is destroyed.
 */
package ru.briratec.superapp.ui.guaranteeletter.chooseclinic

import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

import ru.briratec.superapp.databinding.FragmentChooseClinicBinding

class ChooseClinicBindingProvider : (Fragment) -> ViewBinding {
    override fun invoke(fragment: Fragment): ViewBinding = fragment
        .requireView()
        .let(FragmentChooseClinicBinding::bind)
}

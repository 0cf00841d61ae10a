/*
 * Binds the fragment's existing view to FragmentSelectSpecialityBinding; requireView throws if
 * called before the view exists or after it is destroyed.
 */
package ru.briratec.superapp.ui.consultation.consultation

import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

import ru.briratec.superapp.databinding.FragmentSelectSpecialityBinding

internal class SpecialityFragmentBinding : (Fragment) -> ViewBinding {
    override fun invoke(fragment: Fragment): ViewBinding {
        return FragmentSelectSpecialityBinding.bind(fragment.requireView())
    }
}

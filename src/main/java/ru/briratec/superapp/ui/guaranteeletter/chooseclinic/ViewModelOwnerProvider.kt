/*
 * Uses the host activity as both store and saved-state owner, so resolved view models outlive
 * single fragments; throws if the fragment is detached.
 */
package ru.briratec.superapp.ui.guaranteeletter.chooseclinic

import androidx.fragment.app.Fragment
import org.koin.androidx.viewmodel.ViewModelOwner

class ViewModelOwnerProvider(
    private val fragment: Fragment,
) : () -> ViewModelOwner {

    override fun invoke(): ViewModelOwner =
        ViewModelOwner.from(fragment.requireActivity(), fragment.requireActivity())
}

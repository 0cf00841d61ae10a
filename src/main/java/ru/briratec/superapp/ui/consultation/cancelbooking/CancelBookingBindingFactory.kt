/*
 * Binds the cancel-booking layout to the fragment's root view. requireView throws if the fragment
 * has no view at that moment.
 */
package ru.briratec.superapp.ui.consultation.cancelbooking

import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

import ru.briratec.superapp.databinding.FragmentCancelBookingBinding

internal class CancelBookingBindingFactory : (Fragment) -> ViewBinding {

    override fun invoke(fragment: Fragment): ViewBinding {
        val root = fragment.requireView()

        return FragmentCancelBookingBinding.bind(root)
    }
}

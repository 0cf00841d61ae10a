/*
 * Wraps a fragment's existing root view in FragmentComposeViewBinding; requireView throws if the
 * fragment has no view yet or anymore.
 */
package ru.briratec.superapp.ui.consultation.consultation_choose_doctor.choosedoctor

import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

import ru.briratec.superapp.databinding.FragmentComposeViewBinding

private class ChooseDoctorBinding : (Fragment) -> ViewBinding {
    override fun invoke(fragment: Fragment): ViewBinding =
        FragmentComposeViewBinding.bind(fragment.requireView())
}

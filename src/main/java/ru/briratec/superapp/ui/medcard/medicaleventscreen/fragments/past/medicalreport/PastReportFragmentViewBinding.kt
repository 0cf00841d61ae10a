/*
 * Builds a FragmentPastReportBinding over the fragment's existing root view, binding to it rather
 * than inflating a new one.
 */
package ru.briratec.superapp.ui.medcard.medicaleventscreen.fragments.past.medicalreport

import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import ru.briratec.superapp.databinding.FragmentPastReportBinding

private class PastReportFragmentViewBinding(): (Fragment) -> ViewBinding {
    override fun invoke(fragment: Fragment): ViewBinding {
        // requireView throws if this runs before the view exists or after it is destroyed.
        return FragmentPastReportBinding.bind(fragment.requireView())
    }
}

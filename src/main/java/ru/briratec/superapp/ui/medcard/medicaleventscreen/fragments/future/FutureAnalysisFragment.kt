/*
 * Shows a planned analysis event. newInstance stores the MedicalEvent in the arguments, the lazy
 * event property reads it back on first use, and initViews writes its title and formatted date
 * into the bound views.
 */
package ru.briratec.superapp.ui.medcard.medicaleventscreen.fragments.future

import androidx.core.os.bundleOf
import by.kirich1409.viewbindingdelegate.viewBinding
import ru.briratec.superapp.R
import ru.briratec.superapp.databinding.FragmentFutureAnalysisEventBinding
import ru.briratec.superapp.domain.medcard.model.MedicalEvent
import ru.briratec.superapp.ui.base.AppFragment
import ru.briratec.superapp.ui.utils.UtcDate

class FutureAnalysisFragment : AppFragment(R.layout.fragment_future_analysis_event) {

    companion object {
        private const val KEY_EVENT = "KEY_EVENT"

        /**
         * qualifiedName is nullable, so TAG is a String?.
         */
        val TAG = FutureAnalysisFragment::class.qualifiedName

        fun newInstance(event: MedicalEvent) = FutureAnalysisFragment().apply {
            arguments = bundleOf(KEY_EVENT to event)
        }
    }

    private val binding by viewBinding(FragmentFutureAnalysisEventBinding::bind)

    /**
     * Throws if the fragment was built without newInstance: requireArguments fails on null
     * arguments, and the cast fails on a missing key.
     */
    private val event by lazy {
        requireArguments().get(KEY_EVENT) as MedicalEvent
    }

    override fun initViews() {
        binding.apply {
            diagnosticNameTv.text = event.title
            dateAndTimeTv.text = event.date.format(UtcDate.DateFormat.local_ddMMMMeeHHmm)
        }
    }
}

/*
 * Reads the MedicalEvent stored under a key in a fragment's arguments, freshly on each call.
 */
package ru.briratec.superapp.ui.medcard.medicaleventscreen.fragments.past.medicalreport

import androidx.fragment.app.Fragment
import ru.briratec.superapp.domain.medcard.model.MedicalEvent

private class PastReportFragmentRequireExtra(
    private val fragment: Fragment,
    private val key: String
): () -> MedicalEvent {
    override fun invoke(): MedicalEvent {
        // Throws if the fragment has no arguments, or if the value is absent or is not a
        // MedicalEvent.
        return fragment.requireArguments()[key] as MedicalEvent
    }
}

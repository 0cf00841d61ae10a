/*
 * Renders one lazy-list row by index: it looks up the item in the shared list and draws it with
 * the fragment's Doctor composable.
 */
package ru.briratec.superapp.ui.consultation.consultation_choose_doctor.choosedoctor

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import ru.briratec.superapp.domain.med.doctor.model.DoctorInfo

private class DoctorItemContent(private val items: List<Any?>, private val fragment: ChooseDoctorFragment) :
    @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(s: LazyItemScope, i: Int) {
        // The cast throws if the item at this index is not a DoctorInfo.
        val item = items[i] as DoctorInfo
        fragment.Doctor(item)
    }
}

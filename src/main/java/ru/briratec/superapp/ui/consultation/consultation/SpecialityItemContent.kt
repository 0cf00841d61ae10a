/*
 * Renders the speciality at an index by calling Speciality with the fragment as receiver; an index
 * outside items throws.
 */
package ru.briratec.superapp.ui.consultation.consultation

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import ru.briratec.superapp.domain.consultation.doctorspeciality.model.DoctorSpeciality

internal class SpecialityItemContent(
    private val items: List<DoctorSpeciality>,
    private val fragment: SelectSpecialityFragment
) {
    @Composable
    fun LazyItemScope.invoke(index: Int) = with(fragment) {
        val speciality = items[index]
        Speciality(speciality)
    }
}

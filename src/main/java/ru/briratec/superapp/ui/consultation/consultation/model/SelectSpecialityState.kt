/*
 * Describes the speciality-selection screen as one immutable value. Each factory sets a single
 * field and leaves the rest at their defaults, so a state built this way is loading, error, empty
 * or content.
 */
package ru.briratec.superapp.ui.consultation.consultation.model

import ru.briratec.superapp.domain.consultation.doctorspeciality.model.DoctorSpeciality

data class SelectSpecialityState(
    val isLoading: Boolean = false,
    val isEmpty: Boolean = false,
    val error: Throwable? = null,
    val specialities: List<DoctorSpeciality>? = null
) {

    companion object {
        fun loading() = SelectSpecialityState(isLoading = true)
        fun error(error: Throwable) = SelectSpecialityState(error = error)
        fun empty() = SelectSpecialityState(isEmpty = true)
        fun content(specialities: List<DoctorSpeciality>) =
            SelectSpecialityState(specialities = specialities)
    }
}

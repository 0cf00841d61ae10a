/*
 * Holds the doctor-list screen state; each companion factory sets only one of loading, empty,
 * error or doctors and leaves the rest at defaults, so the view can branch on a single field.
 */
package ru.briratec.superapp.ui.consultation.consultation_choose_doctor.choosedoctor.model

import ru.briratec.superapp.domain.med.doctor.model.DoctorInfo

data class SelectDoctorState(
    val isLoading: Boolean = false,
    val isEmpty: Boolean = false,
    val error: Throwable? = null,
    val doctors: List<DoctorInfo>? = null
) {
    companion object {
        fun loading() = SelectDoctorState(isLoading = true)

        fun error(error: Throwable) = SelectDoctorState(error = error)

        fun empty() = SelectDoctorState(isEmpty = true)

        fun content(doctors: List<DoctorInfo>) = SelectDoctorState(doctors = doctors)
    }
}

/*
 * Models the doctor-info section as loading, loaded content whose info may be null, or a failure
 * that holds its Throwable. The is-flags let bindings test the variant without a when.
 */
package ru.briratec.superapp.ui.consultation.consultationdate.ui.doctorconsultationdate.model

sealed class DoctorConsultationContentState {

    data object Loading : DoctorConsultationContentState()
    data class Content(val info: DoctorInfoUi?) : DoctorConsultationContentState()
    data class DoctorInfoError(val th: Throwable) : DoctorConsultationContentState()

    val isContent: Boolean get() = this is Content
    val isLoading: Boolean get() = this == Loading
    val isDoctorInfoError: Boolean get() = this is DoctorInfoError
}

/*
 * Lists the states of the appointment info screen: loading, loaded AppointmentInfo, a created
 * appointment carrying GuaranteeLetterSuccessInfo, or one of two error states that both just wrap
 * a Throwable.
 */
package ru.briratec.superapp.ui.guaranteeletter.appointmentinfo

import ru.briratec.superapp.domain.medpacs.model.GuaranteeLetterSuccessInfo

sealed interface GuaranteeLetterUiState {
    object Loading : GuaranteeLetterUiState

    data class SuccessfullyLoadedData(val info: AppointmentInfo) : GuaranteeLetterUiState

    data class GeneralError(val th: Throwable) : GuaranteeLetterUiState
    data class CustomError(val th: Throwable) : GuaranteeLetterUiState

    data class SuccessfullyCreatedAppointment(val info: GuaranteeLetterSuccessInfo) :
        GuaranteeLetterUiState
}

/*
 * Sends a guarantee letter to a chosen clinic and reports progress through a nullable state flow.
 * A call to createOrUpdateOfflineAppointment sets Loading, fetches appointment info for the
 * referral and policy, then either creates or updates the offline appointment and publishes the
 * result. Any failure along the way is turned into an error state by the coroutine's handler. A
 * null state means nothing to show: it is the start value and what resetError restores once an
 * error has been handled.
 */
package ru.briratec.superapp.ui.guaranteeletter.chooseclinic

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

import ru.briratec.app.analytics.AnalyticsEvent
import ru.briratec.superapp.domain.exception.IONetworkException
import ru.briratec.superapp.domain.guaranteeletter.AppointmentInfoQuery
import ru.briratec.superapp.domain.guaranteeletter.CreateOfflineAppointmentUseCase
import ru.briratec.superapp.domain.guaranteeletter.GetAppointmentInfoUseCase
import ru.briratec.superapp.domain.guaranteeletter.UpdateOfflineAppointmentUseCase
import ru.briratec.superapp.domain.medpacs.model.OfflineAppointmentRequestParams
import ru.briratec.superapp.ui.base.AppViewModel
import ru.briratec.superapp.ui.guaranteeletter.appointmentinfo.GuaranteeLetterUiState

class ClinicInfoViewModel(
    val policyNumber: String,
    val referralId: String,
    val referralType: String,
    private val getAppointmentInfoUseCase: GetAppointmentInfoUseCase,
    private val createOfflineAppointmentUseCase: CreateOfflineAppointmentUseCase,
    private val updateOfflineAppointmentUseCase: UpdateOfflineAppointmentUseCase,
) : AppViewModel() {

    private val _infoStateFlow = MutableStateFlow<GuaranteeLetterUiState?>(null)

    val infoStateFlow: Flow<GuaranteeLetterUiState?> = _infoStateFlow

    fun createOrUpdateOfflineAppointment(clinicId: String) {
        // Runs only when the launched coroutine fails, replacing Loading: ServiceNotProvided and
        // Unknown409 errors become CustomError, and every other exception becomes GeneralError.
        val exceptionHandler = CoroutineExceptionHandler { _, exception ->
            _infoStateFlow.value = when (exception) {
                is IONetworkException.ServiceNotProvidedException -> GuaranteeLetterUiState.CustomError(
                    exception,
                )
                is IONetworkException.Unknown409Exception -> GuaranteeLetterUiState.CustomError(exception)
                else -> GuaranteeLetterUiState.GeneralError(exception)
            }
            exception.printStackTrace()
        }
        viewModelScope.launch(exceptionHandler) {
            _infoStateFlow.value = GuaranteeLetterUiState.Loading
            val params = AppointmentInfoQuery(referralId, policyNumber)
            val appointmentInfo = getAppointmentInfoUseCase.execute(params)
            // When false, the create request and the first-send event run; when true, the update
            // request and the send-again event tagged with referralType run.
            val canAppointmentBeEdited = appointmentInfo.canAppointmentBeEdited
            // An existing appointment is updated, otherwise a new one is created
            val appointment = if (!canAppointmentBeEdited) {
                analyticsLog(AnalyticsEvent.AnalyticsEventSendGuaranteeLetterToClinic())
                createOfflineAppointmentUseCase.execute(OfflineAppointmentRequestParams(referralId, clinicId))
            } else {
                analyticsLog(AnalyticsEvent.AnalyticsEventSendGuaranteeLetterAgain(referralType))
                updateOfflineAppointmentUseCase.execute(OfflineAppointmentRequestParams(referralId, clinicId))
            }
            // Reached only if the info request and the chosen create or update request both
            // returned without throwing.
            _infoStateFlow.value = GuaranteeLetterUiState.SuccessfullyCreatedAppointment(appointment)
        }
    }

    /**
     * Logs the same event as the create branch without sending any request.
     */
    fun analyticsEventSendGuaranteeLetterToClinicClicked() {
        analyticsLog(AnalyticsEvent.AnalyticsEventSendGuaranteeLetterToClinic())
    }

    /**
     * Setting null tells collectors there is no error or result left to show.
     */
    fun resetError() {
        _infoStateFlow.value = null
    }
}

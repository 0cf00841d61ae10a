/*
 * Loads the doctor specialities for one consultation flow and exposes them as screen state. Init
 * maps the flow type to an appointment type, publishes fixed titles, then starts the first load,
 * and onRetryButtonPressed repeats that load. Each load sets loading, calls the use case, then
 * sets empty or content, or error through the launch handler. A successful load also logs a
 * loading time event measured from fragmentStartTime.
 */
package ru.briratec.superapp.ui.consultation.consultation

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

import ru.briratec.app.analytics.AnalyticsEvent
import ru.briratec.app.analytics.getTimeInSecFromStart
import ru.briratec.superapp.data.net.common.toData
import ru.briratec.superapp.domain.common.model.ConsultationType
import ru.briratec.superapp.domain.consultation.GetDoctorSpecialitiesUseCase
import ru.briratec.superapp.domain.med.doctor.model.DoctorSpecialitiesRequestParams
import ru.briratec.superapp.domain.med.doctor.model.common.IntervalUtcFormat
import ru.briratec.superapp.domain.med.doctor.model.common.RequestAttributes
import ru.briratec.superapp.ui.base.AppViewModel
import ru.briratec.superapp.ui.consultation.consultation.model.SelectSpecialityState
import ru.briratec.superapp.ui.consultation.consultation.model.SelectSpecialityTitles
import ru.briratec.superapp.ui.consultation.model.ConsultationFlowType
import ru.briratec.superapp.ui.utils.extensions.launch

/**
 * CHOOSE_DOCTOR flows are reported under the offline name, because they map to the offline
 * appointment type.
 */
private const val SCREEN_NAME_OFFLINE = "OFFLINE_CONSULTATION"
private const val SCREEN_NAME_ONLINE = "ONLINE_CONSULTATION"

class SelectSpecialityViewModel(
    private val attributes: RequestAttributes,
    private val consultationFlowType: ConsultationFlowType,
    private val fragmentStartTime: Long,
    private val getSpecialityListUseCase: GetDoctorSpecialitiesUseCase
) : AppViewModel() {

    private val _selectSpecialityState = MutableStateFlow<SelectSpecialityState>(SelectSpecialityState.loading())
    val selectSpecialityState: Flow<SelectSpecialityState> = _selectSpecialityState

    /**
     * This is null only until defineTitles runs in init, before construction returns.
     */
    private val _selectSpecialityTitles = MutableStateFlow<SelectSpecialityTitles?>(null)
    val selectSpecialityTitles: Flow<SelectSpecialityTitles?> = _selectSpecialityTitles

    private val appointmentType: ConsultationType

    init {
        // This must be assigned before loadAllData, which reads it for the request and for the
        // analytics screen name.
        appointmentType = when (consultationFlowType) {
            ConsultationFlowType.ONLINE -> ConsultationType.ONLINE
            ConsultationFlowType.OFFLINE, ConsultationFlowType.CHOOSE_DOCTOR -> ConsultationType.OFFLINE
        }
        defineTitles()
        loadAllData()
    }

    /**
     * A retried load still measures from the original fragmentStartTime, so it reports the total
     * time since the fragment started.
     */
    fun onRetryButtonPressed() {
        loadAllData()
    }

    private fun defineTitles() {
        _selectSpecialityTitles.value = when (consultationFlowType) {
            ConsultationFlowType.ONLINE -> SelectSpecialityTitles.online()
            ConsultationFlowType.OFFLINE -> SelectSpecialityTitles.offline()
            ConsultationFlowType.CHOOSE_DOCTOR -> SelectSpecialityTitles.other()
        }
    }

    private fun loadAllData() {
        _selectSpecialityState.value = SelectSpecialityState.loading()

        // When execute throws, the handler sets the error state and the lines after the call are
        // skipped, so no content is set and no analytics event is logged.
        viewModelScope.launch(handler = {
            _selectSpecialityState.value = SelectSpecialityState.error(it)
        }) {
            // The request asks for page 1 with a page size of 200, for the single appointment type
            // and with no symptom filter; the interval is taken again on every load.
            val params = DoctorSpecialitiesRequestParams(
                attributes = attributes.common(),
                appointmentTypes = listOf(appointmentType.toData()),
                appointmentInterval = IntervalUtcFormat.getInterval(),
                symptomIds = emptyList(),
                pageNumber = 1,
                pageSize = 200
            )

            val result = getSpecialityListUseCase.execute(params)

            _selectSpecialityState.value = if (result.isEmpty()) {
                SelectSpecialityState.empty()
            } else {
                SelectSpecialityState.content(result)
            }

            analyticsLog(
                AnalyticsEvent.AnalyticsEventScreenLoadingTime(
                    when (appointmentType) {
                        ConsultationType.ONLINE -> SCREEN_NAME_ONLINE
                        ConsultationType.OFFLINE -> SCREEN_NAME_OFFLINE
                    },
                    getTimeInSecFromStart(fragmentStartTime)
                )
            )
        }
    }
}

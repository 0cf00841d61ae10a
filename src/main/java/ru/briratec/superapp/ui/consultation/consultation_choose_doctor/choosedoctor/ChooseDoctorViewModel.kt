/*
 * Loads the doctor list for one consultation screen and exposes its progress as a flow of loading,
 * error, empty or content states. A load starts once in init and again on each retry. Every load
 * first resets the state to loading and cancels any earlier request, so only the newest result
 * reaches the state. The request is built from the constructor arguments alone, so every load
 * sends the same parameters.
 */
package ru.briratec.superapp.ui.consultation.consultation_choose_doctor.choosedoctor

import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

import ru.briratec.superapp.data.net.common.toData
import ru.briratec.superapp.domain.choosedoctor.GetDoctorsListUseCase
import ru.briratec.superapp.domain.med.doctor.model.DoctorFindRequestParams
import ru.briratec.superapp.domain.med.doctor.model.common.Filter
import ru.briratec.superapp.domain.med.doctor.model.common.IntervalUtcFormat
import ru.briratec.superapp.domain.med.doctor.model.common.RequestAttributes
import ru.briratec.superapp.ui.base.AppViewModel
import ru.briratec.superapp.ui.consultation.consultation_choose_doctor.choosedoctor.model.SelectDoctorState
import ru.briratec.superapp.ui.consultation.consultation_choose_doctor.common.filters.model.DoctorActiveFilterSetUi
import ru.briratec.superapp.ui.consultation.model.ConsultationFlowType
import ru.briratec.superapp.ui.utils.extensions.launch

class ChooseDoctorViewModel(
    private val pspTag: String?,
    private val attributes: RequestAttributes,
    private val doctorSpecialityId: Int,
    private val getDoctorsListUseCase: GetDoctorsListUseCase
) : AppViewModel() {

    private var getDoctorsJob: Job? = null

    /**
     * Starts as loading, so collectors see loading before the first request finishes.
     */
    private val _selectDoctorState = MutableStateFlow(SelectDoctorState.loading())
    val selectDoctorState: Flow<SelectDoctorState> = _selectDoctorState

    init {
        loadDoctorList()
    }

    fun onRetryLoadingPressed() = loadDoctorList()

    private fun loadDoctorList() {
        _selectDoctorState.value = SelectDoctorState.loading()
        // Cancelling before relaunching keeps a slower earlier request from overwriting the newer
        // state.
        getDoctorsJob?.cancel()
        // The handler lambda turns the thrown error into the error state, so a failed load never
        // leaves the screen stuck in loading.
        getDoctorsJob = viewModelScope.launch(handler = {
            _selectDoctorState.value = SelectDoctorState.error(it)
        }) {
            val list = getDoctorsListUseCase.execute(getDoctorListRequestParams())
            // An empty result gets its own state instead of content with no rows.
            _selectDoctorState.value = if (list.isEmpty()) SelectDoctorState.empty()
            else SelectDoctorState.content(list)
        }
    }

    // First page of up to 200 online doctors; the speciality is not used for PSP requests
    private fun getDoctorListRequestParams() = DoctorFindRequestParams(
        attributes.common(),
        listOf(ConsultationFlowType.ONLINE.toConsultationType().toData()),
        IntervalUtcFormat.getInterval(null, null),
        1,
        200,
        doctorSpecialityId.takeUnless { attributes.isPsp },
        Filter.toFilter(null, null, null),
        DoctorActiveFilterSetUi.getSorts(null),
        pspTag != null
    )
}

/*
 * A ViewModel for the clinic description screen that loads the clinic's details together with the
 * doctors who see patients there, and exposes them as LiveData. Loading starts when the model is
 * created and can be repeated with onReloadClick. stateLiveData moves from Loading to either
 * Content or Error. contentLiveData is set before Content is posted, so an observer that reacts to
 * Content already finds data to show.
 */
package ru.briratec.superapp.ui.consultation.clinicdescription

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import ru.briratec.superapp.data.net.common.toData
import ru.briratec.superapp.domain.choosedoctor.GetDoctorsListUseCase
import ru.briratec.superapp.domain.clinics.GetClinicDescriptionUseCase
import ru.briratec.superapp.domain.common.model.ConsultationType
import ru.briratec.superapp.domain.common.model.WorkHours
import ru.briratec.superapp.domain.med.doctor.model.DoctorFindRequestParams
import ru.briratec.superapp.domain.med.doctor.model.common.Filter
import ru.briratec.superapp.domain.med.doctor.model.common.IntervalUtcFormat
import ru.briratec.superapp.domain.med.doctor.model.common.RequestAttributes
import ru.briratec.superapp.ui.base.AppViewModel
import ru.briratec.superapp.ui.common.ContentState
import ru.briratec.superapp.ui.consultation.clinicdescription.model.ClinicAddressDataUi
import ru.briratec.superapp.ui.consultation.clinicdescription.model.ClinicDescriptionViewContent
import ru.briratec.superapp.ui.consultation.clinicdescription.model.ClinicWorkingHoursUi
import ru.briratec.superapp.ui.consultation.clinicdescription.model.WorkingHourUi
import ru.briratec.superapp.ui.consultation.consultation_choose_doctor.common.filters.model.DoctorActiveFilterSetUi
import ru.briratec.superapp.ui.utils.UtcDate
import ru.briratec.superapp.ui.utils.extensions.asLiveData
import ru.briratec.superapp.ui.utils.extensions.launch

class ClinicDescriptionViewModel(
    private val attributes: RequestAttributes,
    private val clinicId: Int,
    private val doctorSpecialityId: Int,
    private val getClinicDescriptionUseCase: GetClinicDescriptionUseCase,
    private val getDoctorsListUseCase: GetDoctorsListUseCase
) : AppViewModel() {

    private val _contentLiveData = MutableLiveData<ClinicDescriptionViewContent>()
    val contentLiveData: LiveData<ClinicDescriptionViewContent> = _contentLiveData.asLiveData()

    private val _stateLiveData = MutableLiveData<ContentState>(ContentState.Loading)
    val stateLiveData: LiveData<ContentState> = _stateLiveData.asLiveData()

    init {
        loadData()
    }

    fun onReloadClick() {
        loadData()
    }

    /**
     * The state is reset to Loading on every call, including reloads, so the screen leaves an
     * earlier Error or Content state. A failure in either request goes to the handler, which posts
     * Error, and leaves earlier content unchanged.
     */
    private fun loadData() {
        _stateLiveData.value = ContentState.Loading
        viewModelScope.launch(
            handler = {
                _stateLiveData.value = ContentState.Error(it)
            }
        ) {
            // The two requests run one after the other. The doctor query uses the result only
            // after the clinic call has returned.
            val clinicDescription = getClinicDescriptionUseCase.execute(clinicId)
            // This asks for offline appointments only, in the first page of up to 200 doctors, for
            // the given speciality. The filter is built from this clinic's id alone.
            val doctors = getDoctorsListUseCase.execute(
                DoctorFindRequestParams(
                    attributes = attributes.common(),
                    appointmentTypes = listOf(ConsultationType.OFFLINE.toData()),
                    appointmentInterval = IntervalUtcFormat.getInterval(),
                    pageNumber = 1,
                    pageSize = 200,
                    specialityId = doctorSpecialityId,
                    filter = Filter.toFilter(null, listOf(clinicId), null),
                    sorts = DoctorActiveFilterSetUi.getSorts(null)
                )
            )
            _contentLiveData.value = ClinicDescriptionViewContent(
                clinicAddress = ClinicAddressDataUi(
                    nearestSubwayStationNames = clinicDescription.metro?.list?.map { it.name },
                    address = clinicDescription.address,
                ),
                clinicWorkingHours = ClinicWorkingHoursUi(
                    workingHours = createWorkingHoursStrings(clinicDescription.workHours),
                    clinicPhoneNumber = clinicDescription.phones.first()
                ),
                doctorList = doctors
            )
            _stateLiveData.value = ContentState.Content
        }
    }

    /**
     * One entry per WorkHours, in the same order. For example, a day with local start hour 9 and
     * end hour 18 gets hours "9-18", and the day is shown in its short upper-case form.
     */
    private fun createWorkingHoursStrings(workHours: List<WorkHours>) =
        workHours.map {
            WorkingHourUi(
                day = it.dayOfWeek.format(UtcDate.DateFormat.local_DayOfWeekShortUppercase),
                hours = "${it.timeStart.localHour}-${it.timeEnd.localHour}"
            )
        }
}

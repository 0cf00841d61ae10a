package ru.briratec.superapp.domain.medcard

import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import ru.briratec.superapp.domain.appointment.model.AppointmentDoctorInfo
import ru.briratec.superapp.domain.appointment.model.AppointmentInfo
import ru.briratec.superapp.domain.appointment.model.AppointmentState
import ru.briratec.superapp.domain.common.model.ConsultationType
import ru.briratec.superapp.domain.common.model.Cost
import ru.briratec.superapp.domain.common.model.PagingMetaInfo
import ru.briratec.superapp.domain.fake
import ru.briratec.superapp.domain.med.doctor.model.AvailableServices
import ru.briratec.superapp.domain.med.doctor.model.ShortClinicInfo
import ru.briratec.superapp.domain.medcard.model.MedcardEventsRequestParams
import ru.briratec.superapp.domain.medcard.model.MedicalEvent
import ru.briratec.superapp.domain.medcard.model.MedicalEventType
import ru.briratec.superapp.domain.medcard.model.MedicalEventsPage
import ru.briratec.superapp.ui.utils.UtcDate

/**
 * Event pages: future pages keep only confirmed appointments, past pages keep everything.
 */
class GetEventsListUseCaseImplTest {

    private fun event(id: Int, state: AppointmentState?) = MedicalEvent(
        id = id, type = MedicalEventType.CONSULTATION, title = "Приём", date = UtcDate.now(), defaultDate = "",
        isChatActive = null, isCancelAvailable = null, isFuture = true, protocol = null, isProtocolReady = null,
        factStartDate = null, defaultFactStartDate = null, factEndDate = null, defaultFactEndDate = null,
        isViewed = false, preOrderInfo = null,
        appointment = state?.let {
            AppointmentInfo(
                id = id, type = ConsultationType.OFFLINE, interval = null, state = it, recommendation = null,
                clinic = ShortClinicInfo(id = 1, name = "Клиника", address = null, nearestMetroStation = null),
                doctor = AppointmentDoctorInfo(1, "", "", "", "", AvailableServices.default(), null, null, null, null, emptyList(), null),
                cabinet = null, cost = Cost(0.0, "RUB", null), attributes = emptyList()
            )
        }
    )

    private val paging = PagingMetaInfo(1, 1, 100, 4)
    private val page = MedicalEventsPage(
        listOf(event(1, AppointmentState.CONFIRMED), event(2, AppointmentState.NEW), event(3, null), event(4, AppointmentState.CONFIRMED)),
        paging
    )
    private val useCase = GetEventsListUseCaseImpl(object : MedicalEventDataSource by fake<MedicalEventDataSource>() {
        override suspend fun getMedicalEventsPage(params: MedcardEventsRequestParams) = page
    })

    private fun ids(future: Boolean) = runBlocking {
        useCase.execute(MedcardEventsRequestParams(emptyList(), 1, 100, future))
    }.let { it.medicalEvents.map(MedicalEvent::id) to it.pagingMetaInfo }

    @Test
    fun `future keeps confirmed only, past keeps all`() {
        assertEquals(listOf(1, 4) to paging, ids(future = true))
        assertEquals(listOf(1, 2, 3, 4) to paging, ids(future = false))
    }
}

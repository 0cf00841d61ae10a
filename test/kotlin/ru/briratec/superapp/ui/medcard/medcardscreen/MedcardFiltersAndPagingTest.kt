package ru.briratec.superapp.ui.medcard.medcardscreen

import androidx.paging.PagingSource
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import ru.briratec.superapp.domain.common.model.ConsultationType
import ru.briratec.superapp.domain.common.model.DatePeriod
import ru.briratec.superapp.domain.med.doctor.model.DoctorShortSpeciality
import ru.briratec.superapp.domain.med.doctor.model.common.RequestAttribute
import ru.briratec.superapp.domain.med.doctor.model.common.RequestAttributes
import ru.briratec.superapp.domain.med.doctor.model.common.RequestFlow
import ru.briratec.superapp.domain.medcard.filters.model.MedcardDiagnosticType
import ru.briratec.superapp.domain.medcard.filters.model.MedcardFilters
import ru.briratec.superapp.domain.medcard.filters.model.MedcardLaboratoryType
import ru.briratec.superapp.domain.medcard.filters.model.MedcardPspFilter
import ru.briratec.superapp.domain.medcard.model.MedicalEventType
import ru.briratec.superapp.ui.medcard.medcardscreen.model.MedcardAnalysesFilterUi
import ru.briratec.superapp.ui.medcard.medcardscreen.model.MedcardCalendarFilterUi
import ru.briratec.superapp.ui.medcard.medcardscreen.model.MedcardConsultationTypeFilterUi
import ru.briratec.superapp.ui.medcard.medcardscreen.model.MedcardDiagnosticsFilterUi
import ru.briratec.superapp.ui.medcard.medcardscreen.model.MedcardDoctorFilterUi
import ru.briratec.superapp.ui.medcard.medcardscreen.model.MedcardFiltersUi
import ru.briratec.superapp.ui.medcard.medcardscreen.model.PastMedicalEventUi
import ru.briratec.superapp.ui.medcard.medcardscreen.pagination.PastMedicalEventsDataPagingSource
import ru.briratec.superapp.ui.utils.UtcDate

/**
 * The medcard filters as the events request sees them, and the past-events paging.
 */
class MedcardFiltersAndPagingTest {

    private val attributes = RequestAttributes(mapOf(RequestFlow.COMMON to listOf(RequestAttribute(emptyList(), "psp"))))

    @Test
    fun noFiltersSendNoIdListsAndAllEvents() {
        val params = (null as MedcardFiltersUi?).toMedcardEventsRequestParams(attributes, page = 2, perPage = 20, future = false)

        assertEquals(attributes.common(), params.attributes)
        assertEquals(2, params.page)
        assertEquals(20, params.perPage)
        assertNull(params.specialityIds)
        assertNull(params.consultationType)
        assertNull(params.diagnosticTypeIds)
        assertNull(params.laboratoryTypeIds)
        assertNull(params.pspFilterIds)
        assertFalse(params.onlyUnread)
    }

    @Test
    fun onlyCheckedFiltersReachTheRequest() {
        val filters = MedcardFiltersUi(
            isOnlyUnread = true,
            doctorFilters = listOf(MedcardDoctorFilterUi(5, "Терапевт", true), MedcardDoctorFilterUi(6, "Хирург", false)),
            consultationTypeFilters = listOf(
                MedcardConsultationTypeFilterUi(ConsultationType.ONLINE, true),
                MedcardConsultationTypeFilterUi(ConsultationType.OFFLINE, false),
            ),
            calendarFilters = MedcardCalendarFilterUi(DatePeriod(null, null)),
            analysesFilters = listOf(MedcardAnalysesFilterUi("a1", "Кровь", false)),
            pspFilters = emptyList(),
            diagnosticsFilters = listOf(MedcardDiagnosticsFilterUi("d1", "МРТ", true)),
        )

        val params = filters.toMedcardEventsRequestParams(attributes, page = 1, perPage = 20, future = true)

        assertEquals(listOf(5), params.specialityIds)
        assertEquals(listOf(ConsultationType.ONLINE), params.consultationType)
        assertEquals(listOf("d1"), params.diagnosticTypeIds)
        assertEquals(emptyList<String>(), params.laboratoryTypeIds)
        assertEquals(emptyList<String>(), params.pspFilterIds)
        assertTrue(params.onlyUnread)
        assertTrue(params.future)
    }

    @Test
    fun serverFiltersStartUncheckedWithBothConsultationTypes() {
        val ui = MedcardFilters(
            diagnosticTypes = listOf(MedcardDiagnosticType("d1", "МРТ")),
            laboratoryTypes = listOf(MedcardLaboratoryType("a1", "Кровь")),
            pspFilters = listOf(MedcardPspFilter("p1", "Программа")),
            specialities = listOf(DoctorShortSpeciality(5, "Терапевт")),
        ).toMedcardFilterUi()

        assertFalse(ui.isOnlyUnread)
        assertEquals(listOf(MedcardDoctorFilterUi(5, "Терапевт", false)), ui.doctorFilters)
        assertEquals(listOf(ConsultationType.ONLINE, ConsultationType.OFFLINE), ui.consultationTypeFilters.map { it.consultationType })
        assertTrue(ui.consultationTypeFilters.none { it.isChecked })
        assertEquals("Кровь", ui.analysesFilters.single().title)
        assertEquals("Программа", ui.pspFilters.single().title)
        assertEquals("МРТ", ui.diagnosticsFilters.single().title)
        assertNull(ui.calendarFilters.datePeriod.dateFrom)
    }

    @Test
    fun pastEventsComeAsOneLastPage() = runBlocking {
        val events = listOf(
            PastMedicalEventUi.DiagnosticEventItem(1, "МРТ", UtcDate.now(), "", "10:00", true, false, MedicalEventType.DIAGNOSTIC),
            PastMedicalEventUi.DiagnosticEventItem(2, "КТ", UtcDate.now(), "", "11:00", null, true, MedicalEventType.DIAGNOSTIC),
        )

        val result = PastMedicalEventsDataPagingSource(events).load(
            PagingSource.LoadParams.Refresh(key = null, loadSize = 100, placeholdersEnabled = false)
        )

        val page = result as PagingSource.LoadResult.Page
        assertEquals(events, page.data)
        assertNull(page.prevKey)
        assertNull(page.nextKey)
    }
}

package ru.briratec.superapp.data.net.medcard

import ru.briratec.superapp.domain.med.doctor.model.common.getAllAttributeValuesByTypes
import ru.briratec.superapp.domain.medcard.MedicalEventDataSource
import ru.briratec.superapp.domain.medcard.filters.model.MedcardFilters
import ru.briratec.superapp.domain.medcard.model.ActiveMedicalEventDetails
import ru.briratec.superapp.domain.medcard.model.ActiveMedicalEvents
import ru.briratec.superapp.domain.medcard.model.EventAppointmentInfo
import ru.briratec.superapp.domain.medcard.model.EventsRequestParams
import ru.briratec.superapp.domain.medcard.model.FilterItemRequestParams
import ru.briratec.superapp.domain.medcard.model.MedcardEventsRequestParams
import ru.briratec.superapp.domain.medcard.model.MedicalEventsPage
import ru.briratec.superapp.domain.medcard.model.NewHistoryEventCount
import ru.briratec.superapp.ui.utils.UtcDate

internal class MedicalEventDataSourceImpl(
    private val medicalEventService: MedicalEventService,
    private val eventService: EventService,
) : MedicalEventDataSource {

    override suspend fun getFilterList(): MedcardFilters {
        return eventService.getMedCardFilters().result!!.toDomain()
    }

    override suspend fun getMedicalEventsPage(params: MedcardEventsRequestParams): MedicalEventsPage {
        // The date is cut to whole seconds and formatted as a UTC ISO date-time with zone; a null
        // bound stays null.
        val dateFrom = params.dateFrom?.truncateToSeconds()?.format(UtcDate.DateFormat.utc_iso_date_time_zone)
        val dateTo = params.dateTo?.truncateToSeconds()?.format(UtcDate.DateFormat.utc_iso_date_time_zone)
        // onlyUnread = true becomes isViewed = false, so only unviewed events are asked for; false
        // or null both send null, which sets no viewed filter.
        val onlyUnviewed: Boolean? = if (params.onlyUnread == true) false else null
        val consultationTypeRequest = params.consultationType?.map { it.toRequestParamsName() }
        // An empty id list is sent as null, so an empty list and an absent list produce the same
        // request.
        val diagnosticTypeIdsRequest = if (params.diagnosticTypeIds.isNullOrEmpty()) null else params.diagnosticTypeIds
        val laboratoryTypeIdsRequest =
            if (params.laboratoryTypeIds.isNullOrEmpty()) null else params.laboratoryTypeIds
        val specialityIdsRequest =
            if (params.specialityIds.isNullOrEmpty()) null else params.specialityIds.map { it.toString() }

        val filters: MutableList<FilterItemRequestParams> = mutableListOf()
        // psp values found in the attributes are merged with pspFilterIds; nulls are dropped
        // below, duplicates are not, and each survivor becomes one "psp" filter item.
        val psp: MutableList<String?> = params.attributes.getAllAttributeValuesByTypes("psp", "id").toMutableList()
        if (params.pspFilterIds != null) {
            psp.addAll(params.pspFilterIds)
        }
        psp.filterNotNull().forEach {
            filters.add(FilterItemRequestParams(type = "psp", value = it))
        }
        // Every medpackagePolicy value found in the attributes is added as its own filter item,
        // after the psp items.
        params.attributes.getAllAttributeValuesByTypes("medpackagePolicy", "id").forEach {
            filters.add(FilterItemRequestParams(type = "medpackagePolicy", value = it))
        }

        return eventService.getEventsList(
            EventsRequestParams(
                pageSize = params.perPage,
                pageNumber = params.page,
                isFuture = params.future,
                isViewed = onlyUnviewed,
                from = dateFrom,
                to = dateTo,
                appointmentTypes = consultationTypeRequest,
                diagnosticTypeIds = diagnosticTypeIdsRequest,
                laboratoryTypeIds = laboratoryTypeIdsRequest,
                specialityIds = specialityIdsRequest,
                filterItems = filters
            )
        ).result!!.toDomain()
    }

    override suspend fun setMedicalEventAsViewed(id: Int) {
        medicalEventService.setMedicalEventAsViewed(id = id)
    }

    override suspend fun getMedicalEvent(eventId: Int): ActiveMedicalEventDetails {
        return eventService.getActiveEvent(eventId).result!!.toDomain()
    }

    override suspend fun getActiveMedicalEvents(clinicId: Int?): ActiveMedicalEvents {
        return eventService.getActiveEvents(clinicId = clinicId).result!!.toDomain()
    }

    /**
     * The number of unviewed past events, read from the page total.
     */
    override suspend fun getNewHistoryEventsCount() =
        NewHistoryEventCount(getUnviewedPastEvents(perPage = 1).pagingMetaInfo.totalCount)

    /**
     * There is no bulk endpoint, so every unviewed past event is marked viewed one by one.
     */
    override suspend fun markAllMedicalEventsAsRead() {
        // The total is read first so that the second request can fetch every unviewed event in a
        // single page. With a count of 7, one request asks for 7 items and then 7 view calls
        // follow. Returning at zero avoids requesting a page of size 0.
        val count = getNewHistoryEventsCount().count
        if (count == 0) return
        getUnviewedPastEvents(perPage = count).medicalEvents.forEach { setMedicalEventAsViewed(it.id) }
    }

    /**
     * Start page, past events only, unread only and no attribute filters; perPage sets how many
     * events come back.
     */
    private suspend fun getUnviewedPastEvents(perPage: Int) = getMedicalEventsPage(
        MedcardEventsRequestParams(
            attributes = emptyList(),
            page = MedcardEventsRequestParams.START_PAGE_NUM,
            perPage = perPage,
            future = false,
            onlyUnread = true,
        )
    )

    override suspend fun getEventAppointmentInfo(eventId: Int): EventAppointmentInfo {
        return eventService.getEventAppointmentInfo(eventId = eventId).result!!.toDomain()
    }
}

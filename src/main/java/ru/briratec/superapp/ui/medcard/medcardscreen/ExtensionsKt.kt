/*
 * Turns medcard domain data into UI models and paging streams for the past-events screen.
 * toPastMedicalEventUi maps each MedicalEvent to a card variant. Cards reach the screen on one of
 * two paths: an in-memory list through makePaging, or server pages through makePastEventsPaging.
 * On both paths a date header built by dateSeparator goes before the first event of each local
 * day. Filter options from the server become unchecked UI filters, and
 * toMedcardEventsRequestParams turns the user's checked entries back into request parameters.
 */
package ru.briratec.superapp.ui.medcard.medcardscreen

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.insertSeparators
import androidx.paging.map
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import ru.briratec.superapp.domain.common.DoctorPositionDegreeFormatter
import ru.briratec.superapp.domain.common.model.ConsultationType
import ru.briratec.superapp.domain.common.model.DatePeriod
import ru.briratec.superapp.domain.med.doctor.model.common.RequestAttributes
import ru.briratec.superapp.domain.medcard.GetEventsListUseCase
import ru.briratec.superapp.domain.medcard.filters.model.MedcardFilters
import ru.briratec.superapp.domain.medcard.model.MedcardEventsRequestParams
import ru.briratec.superapp.domain.medcard.model.MedicalEvent
import ru.briratec.superapp.domain.medcard.model.MedicalEventType
import ru.briratec.superapp.ui.medcard.medcardscreen.model.MedcardAnalysesFilterUi
import ru.briratec.superapp.ui.medcard.medcardscreen.model.MedcardCalendarFilterUi
import ru.briratec.superapp.ui.medcard.medcardscreen.model.MedcardConsultationTypeFilterUi
import ru.briratec.superapp.ui.medcard.medcardscreen.model.MedcardDiagnosticsFilterUi
import ru.briratec.superapp.ui.medcard.medcardscreen.model.MedcardDoctorFilterUi
import ru.briratec.superapp.ui.medcard.medcardscreen.model.MedcardFiltersUi
import ru.briratec.superapp.ui.medcard.medcardscreen.model.MedcardPspFilterUi
import ru.briratec.superapp.ui.medcard.medcardscreen.model.PastMedicalEventUi
import ru.briratec.superapp.ui.medcard.medcardscreen.pagination.PastMedicalEventsDataPagingSource
import ru.briratec.superapp.ui.medcard.medcardscreen.pagination.PastMedicalEventsPagingSource
import ru.briratec.superapp.ui.utils.UtcDate
import ru.briratec.superapp.ui.utils.extensions.formatPhoneNumber

/**
 * Headers are added inside the factory, so each new paging source built after an invalidation gets
 * a freshly sorted list. The list handed to the source already holds the header items among the
 * events.
 */
fun List<PastMedicalEventUi>.makePaging(): Flow<PagingData<PastMedicalEventUi>> {
    return Pager(
        config = PagingConfig(
            pageSize = 100,
            initialLoadSize = 100
        ),
        pagingSourceFactory = { PastMedicalEventsDataPagingSource(this.addDateSeparators()) }
    ).flow
}

/**
 * Past events page by page from the server, newest first as it sends them, with the same date
 * header as addDateSeparators before the first event of each local calendar day.
 */
fun GetEventsListUseCase.makePastEventsPaging(requestParams: MedcardEventsRequestParams): Flow<PagingData<PastMedicalEventUi>> {
    // initialLoadSize is set to match pageSize, replacing Paging's default of three pages. That
    // makes the first load the same size as every later one.
    return Pager(
        config = PagingConfig(
            pageSize = requestParams.perPage,
            initialLoadSize = requestParams.perPage
        ),
        pagingSourceFactory = { PastMedicalEventsPagingSource(this, requestParams) }
    ).flow.map { pagingData ->
        pagingData.map { it.toPastMedicalEventUi() }.insertSeparators { before, after ->
            after?.takeIf {
                // When before is null, at the start of the stream, a header is always inserted.
                // insertSeparators also compares the last item of one page with the first of the
                // next, so a day split across pages gets only one header. Days are compared as
                // local yyyyMMdd strings, so events at 23:50 and 00:10 local time get separate
                // headers. Events are not re-sorted here, so grouping depends on the server's
                // order.
                before?.date?.format(UtcDate.DateFormat.local_yyyyMMdd) != it.date.format(UtcDate.DateFormat.local_yyyyMMdd)
            }?.dateSeparator()
        }
    }
}

/**
 * The header keeps the event's date and joins the ddMMMM text and the full day-of-week text with a
 * comma.
 */
private fun PastMedicalEventUi.dateSeparator() = PastMedicalEventUi.DateSeparatorItem(
    date,
    "${date.format(UtcDate.DateFormat.local_ddMMMM)}, ${date.format(UtcDate.DateFormat.local_DayOfWeekFullDowncase)}"
)

/**
 * Sorts newest first by epochMs and adds a header whenever the local day string changes. For
 * example, events at 10 Mar 15:00, 10 Mar 09:00 and 9 Mar 20:00 give [header 10 Mar, e1, e2,
 * header 9 Mar, e3]. An empty list gives an empty result, and duplicate events are kept.
 */
private fun List<PastMedicalEventUi>.addDateSeparators(): List<PastMedicalEventUi> {
    val result = mutableListOf<PastMedicalEventUi>()
    // Starts as null, so the first event always gets a header.
    var lastDate: String? = null

    this.sortedByDescending { it.date.epochMs }.forEach { event ->
        val eventDate = event.date.format(UtcDate.DateFormat.local_yyyyMMdd)
        // Descending instants give non-increasing local days, so each day's events are adjacent
        // and the day gets one header.
        if (lastDate != eventDate) {
            lastDate = eventDate
            result.add(event.dateSeparator())
        }
        result.add(event)
    }

    // Returns a read-only copy, so callers cannot change the working list.
    return result.toList()
}

/**
 * The result is a when expression, so it must cover every MedicalEventType. Each branch picks a
 * different card class with its own fields.
 */
fun MedicalEvent.toPastMedicalEventUi(): PastMedicalEventUi {
    return when (this.type) {
        MedicalEventType.CONSULTATION -> {
            // The event counts as online only if it has an appointment whose type reports online.
            // A null appointment or a null type falls to the offline branch. This is why the
            // offline branch reads every appointment field with safe calls and defaults.
            if (this.appointment != null && this.appointment.type?.isOnline() == true) {
                // The online card shows "ddMMMM в HHmm" with a separate full weekday. It uses
                // shortNameWithInitials and reads doctor and clinic directly, since the
                // appointment is known to be non-null here.
                PastMedicalEventUi.DoctorOnlineEventItem(
                    eventId = this.id,
                    title = this.title,
                    date = this.date,
                    formattedDate = this.date.format(UtcDate.DateFormat.local_ddMMMM)
                            + " в " + this.date.format(UtcDate.DateFormat.local_HHmm),
                    formattedDayOfWeek = this.date.format(UtcDate.DateFormat.local_DayOfWeekFullDowncase),
                    time = this.date.format(UtcDate.DateFormat.local_HHmm),
                    doctorName = this.appointment.doctor.shortNameWithInitials,
                    doctorRank = DoctorPositionDegreeFormatter.getAsStringWithoutDegree(this.appointment.doctor.specialities),
                    place = this.appointment.clinic.name,
                    metro = this.appointment.clinic.nearestMetroStation?.name,
                    isProtocolReady = this.isProtocolReady,
                    photoUrl = this.appointment.doctor.images?.firstOrNull()?.url,
                    consultationType = ConsultationType.ONLINE,
                    state = this.appointment.state,
                    isViewed = this.isViewed,
                    eventType = this.type
                )
            } else {
                // The offline card starts formattedDate with a short uppercase weekday, then day
                // and month. doctorName falls back to an empty string when there is no appointment
                // or doctor.
                PastMedicalEventUi.DoctorOfflineEventItem(
                    eventId = this.id,
                    title = this.title,
                    date = this.date,
                    formattedDate = "${this.date.format(UtcDate.DateFormat.local_DayOfWeekShortUppercase)}, " +
                            this.date.format(UtcDate.DateFormat.local_ddMMMM),
                    time = this.date.format(UtcDate.DateFormat.local_HHmm),
                    doctorName = this.appointment?.doctor?.nameWithInitials.orEmpty(),
                    doctorRank = this.appointment?.doctor?.specialities?.let {
                        // A degree-free rank is built only when specialities exist; otherwise
                        // doctorRank stays null.
                        DoctorPositionDegreeFormatter.getAsStringWithoutDegree(it)
                    },
                    place = this.appointment?.clinic?.name,
                    metro = this.appointment?.clinic?.nearestMetroStation?.name,
                    isProtocolReady = this.isProtocolReady,
                    photoUrl = this.appointment?.doctor?.images?.firstOrNull()?.url,
                    consultationType = ConsultationType.OFFLINE,
                    state = this.appointment?.state,
                    isViewed = this.isViewed,
                    eventType = this.type
                )
            }
        }

        MedicalEventType.RMS_CONSULTATION -> {

            // These are the actual start and end dates, which may differ from date. Either one is
            // null when its date is missing.
            val factStartDateString = this.factStartDate?.format(UtcDate.DateFormat.local_ddMMMM)
            val factEndDateString = this.factEndDate?.format(UtcDate.DateFormat.local_ddMMMM)

            // formattedDate is "start - end" only when both dates exist. With only a start date it
            // is an empty string. A missing phone also becomes an empty string, while phones stays
            // null.
            PastMedicalEventUi.RmsEventItem(
                eventId = this.id,
                legacyPastRmsEventId = this.legacyPastRmsEventId,
                title = this.title,
                date = this.date,
                formattedDate = if (factStartDateString != null && factEndDateString != null) "$factStartDateString - $factEndDateString" else "",
                place = this.appointment?.clinic?.name.orEmpty(),
                address = this.appointment?.clinic?.address.orEmpty(),
                phone = this.appointment?.clinic?.phone?.formatPhoneNumber() ?: "",
                phones = this.appointment?.clinic?.phones,
                doctorRank = this.appointment?.doctor?.fullPositionWithDegree.orEmpty(),
                isViewed = isViewed,
                eventType = this.type,
                referralType = this.referralType
            )
        }

        // Lab-test cards carry only place and metro from the appointment, with no doctor or
        // protocol flag.
        MedicalEventType.LABORATORY_TEST -> {
            PastMedicalEventUi.AnalysisEventItem(
                eventId = this.id,
                title = this.title,
                date = this.date,
                formattedDate = "${this.date.format(UtcDate.DateFormat.local_DayOfWeekShortUppercase)}, " +
                        this.date.format(UtcDate.DateFormat.local_ddMMMM),
                time = this.date.format(UtcDate.DateFormat.local_HHmm),
                place = this.appointment?.clinic?.name,
                metro = this.appointment?.clinic?.nearestMetroStation?.name,
                isViewed = this.isViewed,
                eventType = this.type
            )
        }

        // Diagnostic cards carry a protocol flag but no place, metro or doctor.
        MedicalEventType.DIAGNOSTIC -> {
            PastMedicalEventUi.DiagnosticEventItem(
                eventId = this.id,
                title = this.title,
                date = this.date,
                formattedDate = "${this.date.format(UtcDate.DateFormat.local_DayOfWeekShortUppercase)}, " +
                        this.date.format(UtcDate.DateFormat.local_ddMMMM),
                time = this.date.format(UtcDate.DateFormat.local_HHmm),
                isProtocolReady = this.isProtocolReady,
                isViewed = this.isViewed,
                eventType = this.type
            )
        }
    }
}

/**
 * Every option starts unchecked, with unread-only off and no date range. The two consultation-type
 * options are fixed here and are not taken from the server's filters.
 */
fun MedcardFilters.toMedcardFilterUi(): MedcardFiltersUi {
    return MedcardFiltersUi(
        isOnlyUnread = false,
        doctorFilters = this.specialities.map { filter ->
            MedcardDoctorFilterUi(
                specialityId = filter.id,
                title = filter.name,
                isChecked = false
            )
        },
        consultationTypeFilters = listOf(
            MedcardConsultationTypeFilterUi(
                consultationType = ConsultationType.ONLINE,
                isChecked = false
            ),
            MedcardConsultationTypeFilterUi(
                consultationType = ConsultationType.OFFLINE,
                isChecked = false
            )
        ),
        calendarFilters = MedcardCalendarFilterUi(
            datePeriod = DatePeriod(dateFrom = null, dateTo = null)
        ),
        analysesFilters = this.laboratoryTypes.map { filter ->
            MedcardAnalysesFilterUi(
                id = filter.id,
                title = filter.name,
                isChecked = false
            )
        },
        pspFilters = this.pspFilters.map { filter ->
            MedcardPspFilterUi(
                id = filter.id,
                title = filter.name,
                isChecked = false
            )
        },
        diagnosticsFilters = this.diagnosticTypes.map { filter ->
            MedcardDiagnosticsFilterUi(
                id = filter.id,
                title = filter.name,
                isChecked = false
            )
        }
    )
}

/**
 * With a null receiver, every filter list and both dates are null and onlyUnread is false. With
 * filters present but nothing checked, each list is empty rather than null. Only checked entries
 * are sent, as ids or consultation types.
 */
fun MedcardFiltersUi?.toMedcardEventsRequestParams(
    attributes: RequestAttributes,
    page: Int,
    perPage: Int,
    future: Boolean
): MedcardEventsRequestParams {
    return MedcardEventsRequestParams(
        attributes = attributes.common(),
        page = page,
        perPage = perPage,
        future = future,
        dateFrom = this?.calendarFilters?.datePeriod?.dateFrom,
        dateTo = this?.calendarFilters?.datePeriod?.dateTo,
        specialityIds = this?.doctorFilters?.filter { it.isChecked }?.map { it.specialityId },
        consultationType = this?.consultationTypeFilters?.filter { it.isChecked }
            ?.map { it.consultationType },
        diagnosticTypeIds = this?.diagnosticsFilters?.filter { it.isChecked }?.map { it.id },
        laboratoryTypeIds = this?.analysesFilters?.filter { it.isChecked }?.map { it.id },
        pspFilterIds = this?.pspFilters?.filter { it.isChecked }?.map { it.id },
        onlyUnread = this?.isOnlyUnread ?: false
    )
}

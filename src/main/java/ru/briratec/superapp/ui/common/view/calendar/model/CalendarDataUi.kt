/*
 * Pairs a consultation type and an optional clinic card with the dates that have availability.
 */
package ru.briratec.superapp.ui.common.view.calendar.model

import ru.briratec.superapp.domain.clinics.model.ClinicCard
import ru.briratec.superapp.domain.common.model.ConsultationType
import ru.briratec.superapp.ui.utils.UtcDate

data class CalendarDataUi(
    val consultationType: ConsultationType,
    val clinicCard: ClinicCard?,
    val availableDates: List<UtcDate>
)

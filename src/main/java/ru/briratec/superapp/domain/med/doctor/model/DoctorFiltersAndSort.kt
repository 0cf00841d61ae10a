/*
 * Holds optional doctor search filters plus a sort order; filters default to null and sort
 * defaults to DoctorAppointmentSort.default.
 */
package ru.briratec.superapp.domain.med.doctor.model

import java.io.Serializable
import ru.briratec.superapp.domain.common.Gender
import ru.briratec.superapp.ui.utils.UtcDate

/**
 * Uses Java Serializable, so UtcDate and Gender must be Java-serializable too.
 */
data class DoctorFiltersAndSort(
    val clinicIds: List<Int>? = null,
    val dateFrom: UtcDate? = null,
    val dateTo: UtcDate? = null,
    val experience: Int? = null,
    val genders: List<Gender>? = null,
    val sort: DoctorAppointmentSort = DoctorAppointmentSort.default
) : Serializable

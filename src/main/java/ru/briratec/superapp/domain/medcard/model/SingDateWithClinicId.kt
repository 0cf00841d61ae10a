/*
 * Pairs a nullable clinic id with the latest documents' sign time in UTC.
 */
package ru.briratec.superapp.domain.medcard.model

import ru.briratec.superapp.ui.utils.UtcDate

data class SingDateWithClinicId(
    val clinicId: Int?,
    val maxDocumentsSignDateTimeUtc: UtcDate
)

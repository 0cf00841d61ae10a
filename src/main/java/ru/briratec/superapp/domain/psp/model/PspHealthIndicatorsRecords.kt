/*
 * Holds health-indicator readings under one date, each reading carrying its own date, kind,
 * source, title and numeric value.
 */
package ru.briratec.superapp.domain.psp.model

import ru.briratec.superapp.ui.utils.UtcDate

data class PspHealthIndicatorsRecords(
    val date: UtcDate,
    val records: List<Record>
) {
    data class Record(
        val date: UtcDate,
        val kind: HealthIndicatorsType,
        val source: String,
        val title: String,
        val value: Double
    )
}

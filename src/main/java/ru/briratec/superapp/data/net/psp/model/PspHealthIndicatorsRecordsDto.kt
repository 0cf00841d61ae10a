package ru.briratec.superapp.data.net.psp.model

import kotlinx.serialization.Serializable
import ru.briratec.superapp.domain.psp.model.HealthIndicatorsType
import ru.briratec.superapp.domain.psp.model.PspHealthIndicatorsRecords
import ru.briratec.superapp.ui.utils.UtcDate
import ru.briratec.superapp.ui.utils.UtcDate.DateParseFormat
import ru.briratec.superapp.ui.utils.camelToUpperSnakeCase
import ru.briratec.superapp.ui.utils.findSerialNameValue

@Serializable
data class PspHealthIndicatorsRecordsDto(
    val byDate: List<ByDate>,
) {
    @Serializable
    data class ByDate(
        val date: String,
        val records: List<Record>,
    ) {
        @Serializable
        data class Record(
            val date: String,
            val kind: String,
            val source: String,
            val title: String,
            val value: Double,
        )
    }

    /**
     * Produces one domain entry per byDate group, in the same order, with each group's records
     * mapped one to one.
     */
    fun toDomain() =
        byDate.map { byDate ->
            PspHealthIndicatorsRecords(
                date = UtcDate.parseDate(byDate.date, DateParseFormat.local_iso_date),
                records = byDate.records.map { record ->
                    PspHealthIndicatorsRecords.Record(
                        date = UtcDate.parseDate(record.date, DateParseFormat.local_iso_date),
                        // Match kind by @SerialName, then by constant name, then by its upper snake case form;
                        // anything unknown becomes ELSE.
                        kind = try {
                            HealthIndicatorsType.valueOf(
                                HealthIndicatorsType::class.java.declaredFields
                                    .filter { it.isEnumConstant }
                                    .map {
                                        val serialNameValue =
                                            it.declaredAnnotations.findSerialNameValue()
                                        serialNameValue to it.name
                                    }
                                    .mapNotNull { (serialName, name) -> serialName?.let { serialName to name } }
                                    .find { it.first == record.kind }
                                    !!.second
                            )
                        } catch (e: Exception) {
                            try {
                                // Exact, case-sensitive match on the constant name. valueOf throws
                                // for any unknown name, which falls through to the next catch.
                                HealthIndicatorsType.valueOf(
                                    record.kind
                                )
                            } catch (e: Exception) {
                                try {
                                    // The last attempt looks up the kind after it has been
                                    // converted by camelToUpperSnakeCase.
                                    HealthIndicatorsType.valueOf(
                                        record.kind.camelToUpperSnakeCase()
                                    )
                                } catch (e: Exception) {
                                    // Returning null here lets the elvis operator below pick ELSE,
                                    // so an unrecognised kind never fails the whole mapping.
                                    null
                                }
                            }
                        } ?: HealthIndicatorsType.ELSE,
                        source = record.source,
                        title = record.title,
                        value = record.value,
                    )
                }
            )
        }
}

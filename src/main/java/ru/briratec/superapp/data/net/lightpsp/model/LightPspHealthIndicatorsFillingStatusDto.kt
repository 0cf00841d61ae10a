package ru.briratec.superapp.data.net.lightpsp.model

import kotlinx.serialization.Serializable
import ru.briratec.superapp.domain.lightpsp.model.HealthIndicatorsStatus
import ru.briratec.superapp.domain.lightpsp.model.LightPspHealthFillingFrequencyStatusData
import ru.briratec.superapp.domain.lightpsp.model.LightPspHealthIndicatorsStatusData
import ru.briratec.superapp.ui.utils.UtcDate
import ru.briratec.superapp.ui.utils.camelToUpperSnakeCase
import ru.briratec.superapp.ui.utils.findSerialNameValue

@Serializable
data class LightPspHealthIndicatorsFillingStatusDto(
    val filled: Boolean,
    val period: String? = null,
    val nextDate: String? = null,
) {
    fun toDomain() = LightPspHealthIndicatorsStatusData(
        if (filled) HealthIndicatorsStatus.FILLED_UP else HealthIndicatorsStatus.NOT_FILLED,
        period?.let { period ->
            val default = LightPspHealthFillingFrequencyStatusData.DAILY
            // Reflection pairs each enum constant's serial-name value with its constant name,
            // dropping constants that have no serial name.
            val serialNames: List<Pair<String, String>> = LightPspHealthFillingFrequencyStatusData::class.java
                .declaredFields
                .filter { it.isEnumConstant }
                .map { it.declaredAnnotations.findSerialNameValue() to it.name }
                .mapNotNull { (serialName, name) -> serialName?.let { it to name } }
            val constantName = serialNames.firstOrNull { it.first == period }?.second
            // Resolve by serial name first, then by constant name, then by its upper snake case form
            runCatching { enumValueOf<LightPspHealthFillingFrequencyStatusData>(constantName!!) }
                .recoverCatching { enumValueOf<LightPspHealthFillingFrequencyStatusData>(period) }
                .recoverCatching { enumValueOf<LightPspHealthFillingFrequencyStatusData>(period.camelToUpperSnakeCase()) }
                .getOrDefault(default)
        },
        nextDate?.let { UtcDate.parseDate(it, UtcDate.DateParseFormat.local_iso_date) },
    )
}

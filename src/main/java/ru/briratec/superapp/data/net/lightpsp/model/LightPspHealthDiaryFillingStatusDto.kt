package ru.briratec.superapp.data.net.lightpsp.model

import kotlinx.serialization.Serializable
import ru.briratec.superapp.domain.lightpsp.model.HealthDiaryStatus
import ru.briratec.superapp.domain.lightpsp.model.LightPspHealthDiaryStatusData
import ru.briratec.superapp.domain.lightpsp.model.LightPspHealthFillingFrequencyStatusData
import ru.briratec.superapp.ui.utils.UtcDate
import ru.briratec.superapp.ui.utils.camelToUpperSnakeCase
import ru.briratec.superapp.ui.utils.findSerialNameValue

/**
 * Period and nextDate default to null, so payloads that leave them out still decode.
 */
@Serializable
data class LightPspHealthDiaryFillingStatusDto(
    val filled: Boolean,
    val period: String? = null,
    val nextDate: String? = null
) {
    fun toDomain(): LightPspHealthDiaryStatusData {
        return LightPspHealthDiaryStatusData(
            filled = if (filled) HealthDiaryStatus.FILLED_UP else HealthDiaryStatus.NOT_FILLED,
            period = period?.let { value ->
                // Resolve by @SerialName first, then by constant name, then by camelCase converted to UPPER_SNAKE_CASE
                val constantName = LightPspHealthFillingFrequencyStatusData::class.java.declaredFields
                    .filter { it.isEnumConstant }
                    .map { findSerialNameValue(it.declaredAnnotations) to it.name }
                    .mapNotNull { (serialName, name) -> serialName?.let { it to name } }
                    .firstOrNull { it.first == value }
                    ?.second
                val parsed = try {
                    // When no constant has a matching serial name, constantName is null and the !!
                    // throws; the catch treats that like a failed lookup and moves on.
                    enumValueOf<LightPspHealthFillingFrequencyStatusData>(constantName!!)
                } catch (e: Exception) {
                    try {
                        // enumValueOf throws IllegalArgumentException for an unknown name, so each
                        // nested catch hands control to the next rule.
                        enumValueOf<LightPspHealthFillingFrequencyStatusData>(value)
                    } catch (e: Exception) {
                        try {
                            enumValueOf<LightPspHealthFillingFrequencyStatusData>(value.camelToUpperSnakeCase())
                        } catch (e: Exception) {
                            null
                        }
                    }
                }
                // A period that matches no rule becomes WEEKLY, not null; only an absent period
                // leaves period null.
                parsed ?: LightPspHealthFillingFrequencyStatusData.WEEKLY
            },
            nextDate = nextDate?.let { UtcDate.parseDate(it, UtcDate.DateParseFormat.local_iso_date) },
        )
    }
}

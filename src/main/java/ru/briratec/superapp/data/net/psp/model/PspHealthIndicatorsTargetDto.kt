package ru.briratec.superapp.data.net.psp.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.briratec.superapp.domain.psp.model.HealthIndicatorsType
import ru.briratec.superapp.domain.psp.model.PspHealthIndicatorsTarget
import ru.briratec.superapp.ui.utils.camelToUpperSnakeCase
import ru.briratec.superapp.ui.utils.findSerialNameValue

@Serializable
data class PspHealthIndicatorsTargetDto(
    val date: String,
    val definition: DefinitionDto,
    val id: Int,
    val value: String,
) {
    /**
     * Each call rebuilds the kind lookup by reflection over the enum's declared fields, so its
     * cost grows with the number of constants.
     */
    fun toDomain() = PspHealthIndicatorsTarget(
        date = date,
        definition = definition.run {
            // If no lookup step yields a constant, kind becomes ELSE instead of failing.
            // runCatching absorbs the exception valueOf throws for an unknown name. The numeric
            // bounds and step are truncated toward zero by toInt, so 2.9 becomes 2 and -2.9
            // becomes -2. The array lengths pass through as nullable Doubles.
            PspHealthIndicatorsTarget.Definition(
                default = default,
                fixedArrayLength = fixedArrayLength,
                id = id,
                // Match kind against the constants' serial names, then the constant name, then its upper snake case form
                kind = HealthIndicatorsType::class.java.declaredFields
                    .filter { it.isEnumConstant }
                    .map { field -> findSerialNameValue(field.declaredAnnotations) to field.name }
                    .mapNotNull { (serialName, name) -> serialName?.let { it to name } }
                    .firstOrNull { it.first == kind }
                    ?.second
                    .let { name ->
                        name?.let { runCatching { HealthIndicatorsType.valueOf(it) }.getOrNull() }
                            ?: runCatching { HealthIndicatorsType.valueOf(kind) }.getOrNull()
                            ?: runCatching { HealthIndicatorsType.valueOf(camelToUpperSnakeCase(kind)) }.getOrNull()
                    }
                    ?: HealthIndicatorsType.ELSE,
                maxArrayLength = maxArrayLength,
                maxNumericValue = maxNumericValue.toInt(),
                minArrayLength = minArrayLength,
                minNumericValue = minNumericValue.toInt(),
                numericValueIncrementStep = numericValueIncrementStep.toInt(),
                title = title,
            )
        },
        id = id,
        value = value,
    )

    /**
     * A JSON object without a default key decodes with default set to an empty string. Missing
     * array lengths decode as null. The other fields have no default, so decoding fails if any of
     * them is absent.
     */
    @Serializable
    data class DefinitionDto(
        @SerialName("default")
        val default: String = "",
        val fixedArrayLength: Double? = null,
        val id: Int,
        val kind: String,
        val maxArrayLength: Double? = null,
        val maxNumericValue: Double,
        val minArrayLength: Double? = null,
        val minNumericValue: Double,
        val numericValueIncrementStep: Double,
        val title: String,
    )
}

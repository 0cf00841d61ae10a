/*
 * Deserializes one analysis parameter and maps it to the domain AnalysisParam, converting the
 * nested range too.
 */
package ru.briratec.superapp.data.net.medcard.model.protocol

import kotlinx.serialization.Serializable
import ru.briratec.superapp.domain.medcard.model.protocol.AnalysisParam

/**
 * Absent optional keys decode to null; id and name are required.
 */
@Serializable
data class AnalysisParamDto(
    val id: String,
    val name: String,
    val description: String? = null,
    val formattedResult: String? = null,
    val clarification: String? = null,
    val calculatedResult: String? = null,
    val availableRange: AvailableRangeDto? = null
) {
    /**
     * Parses formattedResult to Float: "5.4" gives 5.4f, null stays null, and non-numeric text
     * throws NumberFormatException.
     */
    fun toDomain() = AnalysisParam(
        id = id,
        name = name,
        description = description,
        formattedResult = formattedResult?.toFloat(),
        clarification = clarification,
        calculatedResult = calculatedResult,
        availableRange = availableRange?.toDomain()

    )
}

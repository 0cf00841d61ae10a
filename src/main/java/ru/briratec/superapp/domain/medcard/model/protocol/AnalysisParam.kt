/*
 * Describes one serializable analysis parameter: its float result, an optional range, and a
 * calculated result string that can be reassigned.
 */
package ru.briratec.superapp.domain.medcard.model.protocol

import java.io.Serializable

data class AnalysisParam(
    val id: String,
    val name: String,
    val description: String?,
    val formattedResult: Float?,
    val clarification: String?,
    var calculatedResult: String?,
    val availableRange: AvailableRange?
) : Serializable

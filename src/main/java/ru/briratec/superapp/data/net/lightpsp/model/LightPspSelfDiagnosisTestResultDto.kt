/*
 * Holds a self-diagnosis test result read from JSON, where the id arrives as resultId and the
 * finish time as finished, and turns it into the domain result.
 */
package ru.briratec.superapp.data.net.lightpsp.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.briratec.superapp.domain.lightpsp.model.LightPspSelfDiagnosisTestResult
import ru.briratec.superapp.ui.utils.UtcDate

@Serializable
data class LightPspSelfDiagnosisTestResultDto(
    @SerialName("resultId") val id: String,
    val userScore: Int,
    val totalScore: Int,
    @SerialName("finished") val finishedAt: String,
    private val interpretation: String,
    private val recommendation: String
){
    /**
     * Copies every field unchanged except the finish time, which UtcDate parses from the raw
     * string using its UTC ISO date-time format.
     */
    fun toDomain(): LightPspSelfDiagnosisTestResult {
        return LightPspSelfDiagnosisTestResult(
            id = id,
            userScore = userScore,
            totalScore = totalScore,
            finishedAt = UtcDate.parseDate(finishedAt, UtcDate.DateParseFormat.utc_iso_date_time),
            interpretation = interpretation,
            recommendation = recommendation
        )
    }
}

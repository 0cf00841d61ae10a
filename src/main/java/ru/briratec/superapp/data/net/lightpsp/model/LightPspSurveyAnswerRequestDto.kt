/*
 * Serializable request body for one survey answer: an id plus optional date-time and manual
 * values. fromDomain fills at most one of the two values and leaves the other null.
 */
package ru.briratec.superapp.data.net.lightpsp.model

import kotlinx.serialization.Serializable
import ru.briratec.superapp.domain.lightpsp.model.LightPspSurveyAnswerData

@Serializable
data class LightPspSurveyAnswerRequestDto(
    val id: String,
    val datetimeValue: String? = null,
    val manualValue: String? = null,
) {
    /**
     * Picks fields by answer subtype: date-time answers set datetimeValue, manual answers set
     * manualValue, and plain value answers carry only the id. It builds a new DTO and never reads
     * this instance's own fields.
     */
    fun fromDomain(data: LightPspSurveyAnswerData) =
        when (data) {
            is LightPspSurveyAnswerData.LightPspSurveyAnswerDateTimeValue ->
                LightPspSurveyAnswerRequestDto(
                    id = data.id,
                    datetimeValue = data.dateTimeValue
                )
            is LightPspSurveyAnswerData.LightPspSurveyAnswerManualValue ->
                LightPspSurveyAnswerRequestDto(
                    id = data.id,
                    manualValue = data.manualValue
                )
            is LightPspSurveyAnswerData.LightPspSurveyAnswerValue ->
                LightPspSurveyAnswerRequestDto(id = data.id)
        }
}

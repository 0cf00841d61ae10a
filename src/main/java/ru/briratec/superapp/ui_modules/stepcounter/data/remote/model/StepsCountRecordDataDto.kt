/*
 * Holds one step record as the server sends it, with the count under the JSON key "value" and the
 * date under "date", and turns it into a StepsCountRecord.
 */
package ru.briratec.superapp.ui_modules.stepcounter.data.remote.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.briratec.superapp.ui_modules.stepcounter.domain.stepcounter.model.StepsCountRecord

@Serializable
class StepsCountRecordDataDto(
    @SerialName(
        value = "value"
    ) val stepsCount: Int,
    @SerialName(
        value = "date"
    ) val recordDate: String,
) {

    fun toDomain() =
        StepsCountRecord(recordDate, stepsCount)
}

/*
 * Serializes an outgoing step record with the count under "value", while the date keeps its
 * property name "recordDate" rather than the "date" key that StepsCountRecordDataDto reads.
 */
package ru.briratec.superapp.ui_modules.stepcounter.data.remote.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.briratec.superapp.ui_modules.stepcounter.domain.stepcounter.model.StepsCountRecord

@Serializable
class StepsCountRecordDto(
    @SerialName(
        value = "value"
    ) val stepsCount: Int,
    val recordDate: String,
) {

    fun toDomain() =
        StepsCountRecord(recordDate, stepsCount)

    companion object {
        // Because this extension sits in the companion, callers must import Companion.toDto to use
        // it, as the remote data source does.
        fun StepsCountRecord.toDto() =
            StepsCountRecordDto(stepsCount, recordDate)
    }
}

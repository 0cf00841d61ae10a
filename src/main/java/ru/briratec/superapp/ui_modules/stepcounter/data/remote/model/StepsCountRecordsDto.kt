/*
 * Serializable container that holds a list of step-count record DTOs under the key "records".
 */
package ru.briratec.superapp.ui_modules.stepcounter.data.remote.model

import kotlinx.serialization.Serializable

@Serializable
class StepsCountRecordsDto(
    val records: List<StepsCountRecordDataDto>
)

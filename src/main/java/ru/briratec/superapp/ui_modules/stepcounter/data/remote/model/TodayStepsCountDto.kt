package ru.briratec.superapp.ui_modules.stepcounter.data.remote.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.briratec.superapp.ui_modules.stepcounter.domain.stepcounter.model.TodayStepsCount

@Serializable
class TodayStepsCountDto(
    @SerialName("value") val stepsCount: Int
) {
    /**
     * Passes the count through as it is, with no range check on negative values.
     */
    fun toDomain(): TodayStepsCount {
        return TodayStepsCount(stepsCount)
    }
}

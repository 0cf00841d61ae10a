package ru.briratec.superapp.data.net.lightpsp.model

import kotlinx.serialization.Serializable
import ru.briratec.superapp.domain.lightpsp.model.LightPspHealthIndicatorsData

@Serializable
data class LightPspHealthIndicatorsDto(
    val weight: String,
    val pulse: String,
    val bodyTemperature: String,
    val arterialPressureLow: String,
    val arterialPressureHigh: String
) {
     fun toDomain(): LightPspHealthIndicatorsData {
        // Arguments are positional, so this order must match the parameter order of the
        // LightPspHealthIndicatorsData constructor, or values land in the wrong fields.
        return LightPspHealthIndicatorsData(
            weight,
            pulse,
            bodyTemperature,
            arterialPressureLow,
            arterialPressureHigh
        )
    }
}

/*
 * Holds five health readings as strings and turns them into the network DTO.
 */
package ru.briratec.superapp.domain.lightpsp.model

import ru.briratec.superapp.data.net.lightpsp.model.LightPspHealthIndicatorsDto

data class LightPspHealthIndicatorsData(
    val weight: String,
    val pulse: String,
    val bodyTemperature: String,
    val arterialPressureLow: String,
    val arterialPressureHigh: String
) {

    /**
     * Copies each reading into the DTO field of the same name, using named arguments.
     */
    fun toDto() = LightPspHealthIndicatorsDto(
        weight = weight,
        pulse = pulse,
        bodyTemperature = bodyTemperature,
        arterialPressureHigh = arterialPressureHigh,
        arterialPressureLow = arterialPressureLow
    )

    /**
     * True only when all five strings are empty, so a single space still counts as filled.
     */
    fun isHealthIndicatorsEmpty(): Boolean =
        weight.isEmpty() && pulse.isEmpty() && bodyTemperature.isEmpty() && arterialPressureHigh.isEmpty() && arterialPressureLow.isEmpty()
}

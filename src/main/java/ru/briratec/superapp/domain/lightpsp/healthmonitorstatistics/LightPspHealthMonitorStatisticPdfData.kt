/*
 * Input for the health diary PDF use case: lightPspId and monthDate.
 */
package ru.briratec.superapp.domain.lightpsp.healthmonitorstatistics

data class LightPspHealthMonitorStatisticPdfData(
    val lightPspId: String,
    val monthDate: String
)

/*
 * Seven indicator kinds that records and target definitions are tagged with.
 */
package ru.briratec.superapp.domain.psp.model

enum class HealthIndicatorsType {
    BOOLEAN, INTEGER, WEIGHT, BODY_TEMPERATURE, ARTERIAL_PRESSURE, STEPS, ELSE
}

/*
 * Enumerates four step counter states, from available to not existing at all.
 */
package ru.briratec.superapp.ui_modules.stepcounter.domain.stepcounter.model

enum class StepCounterStatus {
    AVAILABLE,
    NOT_AVAILABLE,
    NOT_REQUESTED_YET,
    NOT_EXIST
}

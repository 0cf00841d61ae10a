/*
 * Possible states of the most recent step-count refresh.
 */
package ru.briratec.superapp.ui_modules.stepcounter.data.local.model

enum class LastStepsCountUpdateStatus {
    SUCCESS,
    LOADING,
    ERROR
}

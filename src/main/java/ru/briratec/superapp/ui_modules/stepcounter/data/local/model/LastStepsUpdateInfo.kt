/*
 * Pairs the latest refresh status with the time of that refresh, held as text.
 */
package ru.briratec.superapp.ui_modules.stepcounter.data.local.model

data class LastStepsUpdateInfo(
    val lastStepsCountUpdateStatus: LastStepsCountUpdateStatus,
    val lastTimeUpdate: String
)

/*
 * Holds a statistics file's path and name, with one subtype per report kind so callers can tell
 * indicator statistics from diary statistics.
 */
package ru.briratec.superapp.ui.psplight.dashboard.healthmonitorstatistics

sealed class FileData(open val filePath: String, open val fileName: String) {
    data class HealthIndicatorsStatistic(
        override val filePath: String,
        override val fileName: String,
    ) : FileData(filePath, fileName)

    data class HealthDiaryStatistic(
        override val filePath: String,
        override val fileName: String,
    ) : FileData(filePath, fileName)
}

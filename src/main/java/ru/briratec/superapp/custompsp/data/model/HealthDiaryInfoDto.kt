/*
 * Converts a serialized health diary summary into HealthDiaryInfo: date strings are parsed as
 * local ISO dates, and the active flag plus the last record and last required dates pick the
 * HealthDiaryState.
 */
package ru.briratec.superapp.custompsp.data.model

import kotlinx.serialization.Serializable
import ru.briratec.superapp.custompsp.domain.healthdiary.model.HealthDiaryInfo
import ru.briratec.superapp.custompsp.presentation.dashboard.healthdiary.HealthDiaryState
import ru.briratec.superapp.ui.utils.UtcDate

@Serializable
data class HealthDiaryInfoDto(
    val lastRecordDate: String? = null,
    val lastRequiredDate: String,
    val nextDate: String,
    val isActive: Boolean? = null,
) {
    companion object {

        fun HealthDiaryInfoDto.toDomain(): HealthDiaryInfo {
            // A missing isActive counts as inactive, so the state becomes DIARY_NOT_CREATED.
            return HealthDiaryInfo(
                diaryState = getHealthDiaryState(
                    lastRecord = lastRecordDate,
                    lastRequired = lastRequiredDate,
                    isActive = isActive ?: false
                ),
                nextDayToFill = getStringAsDate(nextDate)
            )
        }

        private fun getHealthDiaryState(
            lastRecord: String?,
            lastRequired: String,
            isActive: Boolean
        ): HealthDiaryState {
            // Active with no record yet means the diary must be filled; dates are parsed only when
            // a record exists.
            return if (isActive) if (lastRecord != null) {
                val lastRecordDate = getStringAsDate(lastRecord)
                val lastRequiredDate = getStringAsDate(lastRequired)
                if (lastRecordDate.isTodayLocal()) {
                    HealthDiaryState.DIARY_FILLED
                } else {
                    // A record dated before the required date means a missed entry, e.g. last
                    // record three days ago with required date yesterday gives HAVE_TO_FILL_DIARY;
                    // equal dates count as up to date.
                    if (lastRecordDate.epochMs < lastRequiredDate.epochMs) {
                        HealthDiaryState.HAVE_TO_FILL_DIARY
                    } else {
                        HealthDiaryState.DONT_HAVE_TO_FILL_DIARY
                    }
                }
            } else HealthDiaryState.HAVE_TO_FILL_DIARY
            else HealthDiaryState.DIARY_NOT_CREATED
        }

        private fun getStringAsDate(date: String): UtcDate {
            return UtcDate.parseDate(date, UtcDate.DateParseFormat.local_iso_date)
        }

    }
}

/*
 * Room row for one day's step total, keyed by its date string so each date holds at most one row.
 * The companion functions copy both fields between this row and the domain StepsCountRecord,
 * letting the data source pass domain records to the DAO and back.
 */
package ru.briratec.superapp.ui_modules.stepcounter.data.local

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import ru.briratec.superapp.ui_modules.stepcounter.domain.stepcounter.model.StepsCountRecord

@Entity("StepsCount")
data class StepsCountEntity(
    @PrimaryKey
    val recordDate: String, // yyyy-MM-dd
    @ColumnInfo
    val stepsCount: Int,
) {

    companion object {

        fun fromDomain(stepsCount: StepsCountRecord) =
            StepsCountEntity(
                recordDate = stepsCount.recordDate,
                stepsCount = stepsCount.stepsCount
            )

        fun toDomain(stepsCount: StepsCountEntity) =
            StepsCountRecord(
                recordDate = stepsCount.recordDate,
                stepsCount = stepsCount.stepsCount
            )

    }

}

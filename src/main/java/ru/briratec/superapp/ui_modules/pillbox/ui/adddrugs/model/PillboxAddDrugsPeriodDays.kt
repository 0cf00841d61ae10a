/*
 * Builds the seven weekday entries for a day picker, each unselected by default, and the plain
 * list of day indexes one through seven.
 */
package ru.briratec.superapp.ui_modules.pillbox.ui.adddrugs.model

import android.content.Context

import ru.briratec.superapp.R

data class PillboxAddDrugsPeriodDays(
    val dayName: String,
    val dayIndex: Int,
    val isSelected: Boolean = false
) {
    companion object {
        private const val FIRST_DAY_OF_WEEK_INDEX = 1
        private const val LAST_DAY_OF_WEEK_INDEX = 7

        fun getDefaultListOfDays(context: Context) = buildList {
                val daysNames = context.resources.getStringArray(R.array.day_of_week_short_name)
                for (dayIndex in FIRST_DAY_OF_WEEK_INDEX..LAST_DAY_OF_WEEK_INDEX) {
                    // Day indexes start at one, so the array position is shifted down by one, and
                    // index 1 reads element 0. The string array needs at least seven entries, or
                    // this throws.
                    val dayName = daysNames[dayIndex - 1]
                    add(PillboxAddDrugsPeriodDays(dayName, dayIndex))
                }
            }

        fun getEverydayListOfIndexes() = buildList {
                for (dayIndex in FIRST_DAY_OF_WEEK_INDEX..LAST_DAY_OF_WEEK_INDEX) {
                    add(dayIndex)
                }
            }
    }
}

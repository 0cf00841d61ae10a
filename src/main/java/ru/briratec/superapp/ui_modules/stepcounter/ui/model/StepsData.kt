/*
 * Step count tied to a UTC date; empty() gives zero steps stamped with the current moment.
 */
package ru.briratec.superapp.ui_modules.stepcounter.ui.model

import ru.briratec.superapp.ui.utils.UtcDate

data class StepsData(
    val count: Int,
    val date: UtcDate,
) {

    companion object{
        fun empty () = StepsData(count = 0, date = UtcDate.now())
    }

}

/*
 * Maps Gender values to dropdown positions and to localized names, and builds the ArrayAdapter for
 * a gender dropdown. Positions 0 and 1 follow the order of getGenderStrings, so male is at index 0
 * and female at 1. Reordering that list means changing these constants too.
 */
package ru.briratec.superapp.ui.common.adapter.dropdown

import android.content.Context
import android.content.res.Resources
import android.widget.ArrayAdapter
import ru.briratec.superapp.R
import ru.briratec.superapp.domain.common.Gender

object GenderDropdownAdapterUtil {
    private const val MALE = 0
    private const val FEMALE = 1

    fun getPositionByGender(gender: Gender?): Int? = when (gender) {
        Gender.MALE -> MALE
        Gender.FEMALE -> FEMALE
        else -> null
    }

    /**
     * Any position other than 0 or 1, such as -1 for no selection, gives null.
     */
    fun getGenderByPosition(position: Int): Gender? = when (position) {
        MALE -> Gender.MALE
        FEMALE -> Gender.FEMALE
        else -> null
    }

    fun getNameByGender(gender: Gender?, res: Resources): String =
        when (gender) {
            Gender.MALE -> res.getString(R.string.common_gender_male)
            Gender.FEMALE -> res.getString(R.string.common_gender_female)
            // A null gender gives an empty string rather than a placeholder label.
            null -> ""
        }

    /**
     * Names are matched against the strings of the given Resources, so a name produced under
     * another locale returns null.
     */
    fun getGenderByName(name: String, res: Resources): Gender? =
        when (name) {
            res.getString(R.string.common_gender_male) -> Gender.MALE
            res.getString(R.string.common_gender_female) -> Gender.FEMALE
            else -> null
        }

    /**
     * The list comes from getGenderStrings, which keeps adapter positions in line with the MALE
     * and FEMALE constants.
     */
    fun createAdapter(context: Context, dropDownResource: Int =  R.layout.item_dropdown) =
        ArrayAdapter(context, dropDownResource, getGenderStrings(context))

    fun getGenderStrings(context: Context) = listOf(
        context.getString(R.string.common_gender_male),
        context.getString(R.string.common_gender_female)
    )
}

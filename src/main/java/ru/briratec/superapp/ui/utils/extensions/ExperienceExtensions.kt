/*
 * Formats a doctor's experience as localized text in full or short form, treating a null
 * experience as zero years.
 */
package ru.briratec.superapp.ui.utils.extensions

import android.content.res.Resources

import ru.briratec.superapp.R
import ru.briratec.superapp.domain.med.doctor.model.Experience

fun Experience?.getExperienceAsString(resources: Resources): String =
    (this?.years ?: 0).let { years ->
        when (years >= 1) {
            true -> resources.getQuantityString(
                R.plurals.common_experience_practice_years_count,
                years,
                years
            )

            else -> resources.getString(R.string.experience_practive_lesser_than_year)
        }
    }

fun Experience?.getExperienceAsShortString(resources: Resources): String =
    (this?.years ?: 0).let { years ->
        when (years >= 1) {
            true -> resources.getQuantityString(
                R.plurals.common_experience_practice_short_years_count,
                years,
                years
            )

            else -> resources.getString(R.string.experience_practive_short_lesser_than_year)
        }
    }

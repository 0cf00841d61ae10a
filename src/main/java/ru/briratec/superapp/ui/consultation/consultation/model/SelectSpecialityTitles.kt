/*
 * Pairs the title and subtitle string resources for the speciality-selection screen, with one
 * preset for online, one for offline and one other.
 */
package ru.briratec.superapp.ui.consultation.consultation.model

import androidx.annotation.StringRes
import ru.briratec.superapp.R

data class SelectSpecialityTitles(
    @StringRes val title: Int,
    @StringRes val subtitle: Int
) {
    companion object {
        fun online() = SelectSpecialityTitles(
            R.string.choose_doctor_speciality_online_title,
            R.string.choose_doctor_speciality_subtitle
        )

        fun offline() = SelectSpecialityTitles(
            R.string.choose_doctor_speciality_offline_title,
            R.string.choose_doctor_speciality_subtitle
        )

        /**
         * Has no title of its own and uses the shared subtitle string for both fields.
         */
        fun other() = SelectSpecialityTitles(
            R.string.choose_doctor_speciality_subtitle,
            R.string.choose_doctor_speciality_subtitle
        )
    }
}

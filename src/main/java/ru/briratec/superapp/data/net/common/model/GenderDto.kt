/*
 * Maps gender between the serialized values male/female, the domain Gender enum and localized
 * display labels from Android resources.
 */
package ru.briratec.superapp.data.net.common.model

import android.content.res.Resources
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.briratec.superapp.R
import ru.briratec.superapp.domain.common.Gender

@Serializable
enum class GenderDto {
    @SerialName("male")
    MALE,

    @SerialName("female")
    FEMALE;

    /**
     * Relies on identical constant names in both enums; valueOf throws IllegalArgumentException
     * for a name that has no match here.
     */
    fun toDomain() = Gender.valueOf(name)

    companion object {
        fun fromDomain(gender: Gender) = valueOf(gender.name)

        fun getNameByGender(gender: Gender?, res: Resources): String = when (gender) {
            Gender.MALE -> res.getString(R.string.common_gender_male)
            Gender.FEMALE -> res.getString(R.string.common_gender_female)
            else -> ""
        }

        // Compares the name against the current locale's labels; a string matching neither label
        // falls back to FEMALE.
        fun getGenderByName(name: String, res: Resources): Gender = when (name) {
            res.getString(R.string.common_gender_male) -> Gender.MALE
            res.getString(R.string.common_gender_female) -> Gender.FEMALE
            else -> Gender.FEMALE
        }
    }
}

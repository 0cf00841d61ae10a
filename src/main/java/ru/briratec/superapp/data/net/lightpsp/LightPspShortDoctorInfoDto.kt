package ru.briratec.superapp.data.net.lightpsp

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

private const val EMPTY_SPACE = " "

private const val DOT = "."

@Serializable
data class LightPspShortDoctorInfoDto(
    val id: Long,
    val fio: String,
    val location: String? = null,
    @SerialName("doctorF") val surname: String? = null,
    @SerialName("doctorI") val name: String? = null,
    @SerialName("doctorO") val patronymic: String? = null,
) {
    /** Short doctor name such as "Surname N. P.", or null when the surname is missing. */
    fun toDomain(): String? {
        // A null or empty surname returns null, so no name is built from initials alone.
        if (surname.isNullOrEmpty()) return null
        val stringBuilder = StringBuilder()
        stringBuilder.append(surname).append(EMPTY_SPACE)
        // Only the first letter is kept, uppercased. For example, "Ivanov", "petr" and
        // "sergeevich" yield "Ivanov P. S.".
        if (!name.isNullOrEmpty()) stringBuilder.append(name?.first()?.uppercase()).append(DOT)

        if (!patronymic.isNullOrEmpty()) {
            // The space separates the patronymic initial from the dot after the name initial.
            stringBuilder.append(EMPTY_SPACE).append(patronymic?.first()?.uppercase()).append(DOT)
        }

        return stringBuilder.toString()
    }
}

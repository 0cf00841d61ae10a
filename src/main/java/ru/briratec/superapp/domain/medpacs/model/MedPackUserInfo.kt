/*
 * Holds a user's personal and contact details; every field is nullable, so any of them may be
 * absent.
 */
package ru.briratec.superapp.domain.medpacs.model

import ru.briratec.superapp.domain.common.Gender
import ru.briratec.superapp.ui.utils.UtcDate

data class MedPackUserInfo(
    val name: String?,
    val middleName: String?,
    val lastName: String?,
    val gender: Gender?,
    val birthdate: UtcDate?,
    val mobilePhone: String?,
    val email: String?,
    val city: String?,
)

/*
 * Pairs a doctor speciality's id with its name, implementing java.io.Serializable.
 */
package ru.briratec.superapp.domain.med.doctor.model

import java.io.Serializable

data class DoctorShortSpeciality(
    val id: Int,
    val name: String
): Serializable

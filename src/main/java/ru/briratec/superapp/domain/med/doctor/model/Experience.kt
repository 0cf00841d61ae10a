/*
 * Work experience length in whole years, with months optional and null by default.
 */
package ru.briratec.superapp.domain.med.doctor.model

import java.io.Serializable

data class Experience(
    val years: Int,
    val months: Int? = null
) : Serializable

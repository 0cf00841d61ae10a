/*
 * Serializable id-and-name pair that identifies a clinic for filtering.
 */
package ru.briratec.superapp.domain.clinics.filters.model

import java.io.Serializable

data class ClinicNetworkFilter(
    val id: Int,
    val name: String
) : Serializable

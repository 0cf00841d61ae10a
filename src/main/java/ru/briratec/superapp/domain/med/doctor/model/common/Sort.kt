/*
 * Serializable sorting description made of two strings: field and type.
 */
package ru.briratec.superapp.domain.med.doctor.model.common

import kotlinx.serialization.Serializable

@Serializable
data class Sort(
    val field: String,
    val type: String
)

/*
 * Phone record that both kotlinx.serialization and Java serialization can handle.
 */
package ru.briratec.superapp.domain.medcard.model

import kotlinx.serialization.Serializable

@Serializable
data class ClinicPhone(
    val number: String,
    val isMain: Boolean,
    val description: String,
) : java.io.Serializable

/*
 * One recommended laboratory test, kept as a required non-null description and serializable within
 * a Protocol.
 */
package ru.briratec.superapp.domain.medcard.model.protocol

import java.io.Serializable

data class RecommendedLaboratoryTest(
    val description: String,
) : Serializable

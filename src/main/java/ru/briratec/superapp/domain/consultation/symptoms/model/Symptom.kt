/*
 * Symptom record with an integer id, a name and a nullable image string.
 */
package ru.briratec.superapp.domain.consultation.symptoms.model

data class Symptom(
    val id: Int,
    val name: String,
    val image: String?,
)

/*
 * Value type for one quality option; imageUrl may be null.
 */
package ru.briratec.superapp.domain.consultationfinished.model

data class QualityOption(
    val id: Int,
    val name: String,
    val imageUrl: String?,
    val rating: Int
)

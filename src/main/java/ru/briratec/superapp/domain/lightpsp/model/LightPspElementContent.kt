/*
 * Holds optional display fields for one element, and every property may be null.
 */
package ru.briratec.superapp.domain.lightpsp.model

data class LightPspElementContent(
    val wideImageUrl: String?,
    val imageUrl: String?,
    val text: String?,
    val title: String?,
    val backgroundColor: String?,
    val externalId: String?,
)

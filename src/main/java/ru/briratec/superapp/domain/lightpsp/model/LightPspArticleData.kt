/*
 * Serializable article entry; only previewImageUrl has a default, so decoded input may omit it and
 * get null, while every other field must be present.
 */
package ru.briratec.superapp.domain.lightpsp.model

import kotlinx.serialization.Serializable

@Serializable
data class LightPspArticleData(
    val id: String,
    val title: String,
    val description: String,
    val previewImageUrl: String? = null,
    val contentUrl: String,
    val hasVideo: Boolean
)

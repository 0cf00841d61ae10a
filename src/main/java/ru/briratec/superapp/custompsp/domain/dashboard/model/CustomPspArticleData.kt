/*
 * Dashboard article record that kotlinx.serialization can encode; only previewImageUrl may be
 * omitted, and it then becomes null.
 */
package ru.briratec.superapp.custompsp.domain.dashboard.model

import kotlinx.serialization.Serializable

@Serializable
public data class CustomPspArticleData(
    val id: String,
    val title: String,
    val description: String,
    val previewImageUrl: String? = null,
    val isRead: Boolean,
    val contentUrl: String,
    val hasVideo: Boolean,
)

/*
 * Serializable network model of a stories feed whose fields both default to null when absent.
 */
package ru.briratec.superapp.data.net.dashboard.model

import kotlinx.serialization.Serializable
import ru.briratec.superapp.domain.dashboard.model.StoriesFeed

@Serializable
data class StoriesFeedDto(
    val feed: String? = null,

    val tags: ArrayList<String>? = null
) {
    /**
     * Both values are passed to StoriesFeed unchanged, so nulls are not replaced with empty
     * values.
     */
    fun toDomain(): StoriesFeed =
        StoriesFeed(
            feed = feed,
            tags = tags
        )
}

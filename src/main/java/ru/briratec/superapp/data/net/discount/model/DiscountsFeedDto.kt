/*
 * Serializable feed payload whose feed and tags fields default to null when they are missing from
 * the input.
 */
package ru.briratec.superapp.data.net.discount.model

import java.util.ArrayList
import kotlinx.serialization.Serializable
import ru.briratec.superapp.domain.discount.model.FeedDiscountsData

@Serializable
data class DiscountsFeedDto(
    val feed: String? = null,
    val tags: ArrayList<String>? = null
) {
    /**
     * Hands both fields to the domain model, nulls included.
     */
    fun toDomain(): FeedDiscountsData = FeedDiscountsData(feed, tags)
}

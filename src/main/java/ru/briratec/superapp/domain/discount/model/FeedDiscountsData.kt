/*
 * Feed payload in which both the feed string and the tag list may be null.
 */
package ru.briratec.superapp.domain.discount.model

data class FeedDiscountsData(
    val feed: String?,
    val tags: ArrayList<String>?
)

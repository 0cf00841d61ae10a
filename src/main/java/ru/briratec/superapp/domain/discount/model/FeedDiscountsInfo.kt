/*
 * Pairs optional feed data with a section title that defaults to null.
 */
package ru.briratec.superapp.domain.discount.model

data class FeedDiscountsInfo(
    val sectionTitle: String? = null,
    val feedDiscountsData: FeedDiscountsData?
)

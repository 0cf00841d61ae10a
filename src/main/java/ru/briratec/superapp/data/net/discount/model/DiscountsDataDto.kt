/*
 * Serializable wrapper that holds the list of discount DTOs under the discounts key.
 */
package ru.briratec.superapp.data.net.discount.model

import kotlinx.serialization.Serializable

@Serializable
data class DiscountsDataDto(
   val discounts: List<DiscountDataDto>
)

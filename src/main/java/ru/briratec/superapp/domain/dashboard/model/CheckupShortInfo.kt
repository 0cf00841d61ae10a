/*
 * Compact checkup summary pairing an identifier and title with images and a price offer.
 */
package ru.briratec.superapp.domain.dashboard.model

import ru.briratec.superapp.domain.common.model.ImageDescription

data class CheckupShortInfo(
    val id: String,
    val title: String,
    val images: List<ImageDescription>,
    val priceOffer: PriceOffer
)

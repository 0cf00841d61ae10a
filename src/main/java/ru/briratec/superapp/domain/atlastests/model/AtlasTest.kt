/*
 * Immutable value for one test item holding its id, title, link, images and price offer, with
 * equality over all five fields.
 */
package ru.briratec.superapp.domain.atlastests.model

import ru.briratec.superapp.domain.common.model.ImageDescription
import ru.briratec.superapp.domain.dashboard.model.PriceOffer

data class AtlasTest(
    val id: String,
    val title: String,
    val link: String,
    val images: List<ImageDescription>,
    val priceOffer: PriceOffer
)

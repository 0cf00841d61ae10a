package ru.briratec.superapp.data.net.dashboard.model

import kotlinx.serialization.Serializable
import ru.briratec.superapp.data.net.common.model.CostDto
import ru.briratec.superapp.domain.dashboard.model.PriceOffer

@Serializable
data class PriceOfferDto(
    val price: CostDto,

    val hasDiscount: Boolean,

    val inactivePrice: CostDto? = null
) {

    /**
     * The inactive price defaults to null when the payload omits it, and the safe call keeps it
     * null instead of converting it.
     */
    fun toDomain(): PriceOffer =
        PriceOffer(
            price = price.toDomain(),
            hasDiscount = hasDiscount,
            inactivePrice = inactivePrice?.toDomain()
        )
}

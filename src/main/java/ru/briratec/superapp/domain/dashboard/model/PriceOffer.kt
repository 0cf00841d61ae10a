/*
 * A price plus a discount flag; inactivePrice may be null.
 */
package ru.briratec.superapp.domain.dashboard.model

import ru.briratec.superapp.domain.common.model.Cost

data class PriceOffer(
    val price: Cost,
    val hasDiscount: Boolean,
    val inactivePrice: Cost?
)

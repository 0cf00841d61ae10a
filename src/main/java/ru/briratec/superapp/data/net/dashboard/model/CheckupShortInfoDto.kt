package ru.briratec.superapp.data.net.dashboard.model

import kotlinx.serialization.Serializable
import ru.briratec.superapp.domain.dashboard.model.CheckupShortInfo

@Serializable
data class CheckupShortInfoDto(
    val id: String,
    val title: String,
    val illustration: CheckupIllustrationDto,
    val priceOffer: PriceOfferDto
){
    /**
     * Flattens the one illustration into its images, keeping their order; no images means an empty
     * images list.
     */
    fun toDomain(): CheckupShortInfo {
        return CheckupShortInfo(
            id = id,
            title = title,
            images = illustration.images.map { it.toDomain() },

            priceOffer = priceOffer.toDomain(),
        )
    }
}

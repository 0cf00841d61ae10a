package ru.briratec.superapp.data.net.dashboard.model

import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable
import ru.briratec.superapp.data.net.common.model.IllustrationDto
import ru.briratec.superapp.domain.dashboard.model.CheckupInfo

@Serializable
data class CheckupInfoDto(
    val id: String,
    @Contextual
    val backgroundColor: Int,
    val blocks: List<CheckupBlockDto>,
    val description: String,
    val illustration: IllustrationDto,
    val location: CheckupLocationDto,
    val priceOffer: PriceOfferDto,
    val title: String
) {
    /**
     * Only the first illustration image is used, and image is null when the image list
     * is empty.
     */
    fun toDomain() = CheckupInfo(
        title = title,
        description = description,
        place = location.address,
        // Prefix the phone number with '+' when it is missing
        phone = location.phone.let { phone -> if (phone.startsWith('+')) location.phone else "+" + location.phone },
        color = backgroundColor,
        image = illustration.images.firstOrNull()?.url,
        researches = blocks.map(CheckupBlockDto::toDomain),
        price = priceOffer.price.toDomain()
    )
}

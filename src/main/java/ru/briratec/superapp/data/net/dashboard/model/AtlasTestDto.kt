/*
 * A serializable network model of an atlas test that converts itself into the domain AtlasTest.
 */
package ru.briratec.superapp.data.net.dashboard.model

import kotlinx.serialization.Serializable

import ru.briratec.superapp.data.net.common.model.IllustrationDto
import ru.briratec.superapp.domain.atlastests.model.AtlasTest

@Serializable
data class AtlasTestDto(
    val id: String,
    val title: String,
    val link: String,
    val illustration: IllustrationDto,
    val priceOffer: PriceOfferDto,
) {
    /**
     * From the illustration, only its image list is kept, with each image mapped on its own. The
     * arguments are passed to AtlasTest by position, so their order must match the constructor.
     */
    fun toDomain(): AtlasTest {
        return AtlasTest(
            id,
            title,
            link,
            illustration.images.map { it.toDomain() },
            priceOffer.toDomain(),
        )
    }
}

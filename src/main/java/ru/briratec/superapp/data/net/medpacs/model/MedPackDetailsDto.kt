package ru.briratec.superapp.data.net.medpacs.model

import kotlinx.serialization.Serializable
import ru.briratec.superapp.ui.medpacs.model.MedPackDetails

@Serializable
data class MedPackDetailsDto(
    val medpackageId: String,
    val featureDetails: List<MedPackFeatureDto>,
    val descriptionAttachment: MedPackDescriptionAttachmentDto? = null
) {
    /**
     * A null or absent attachment stays null through the safe call, and an empty feature list maps
     * to an empty list.
     */
    fun toDomain(): MedPackDetails {
        return MedPackDetails(
            medpackageId = this.medpackageId,
            featureDetails = this.featureDetails.map { it.toDomain() },
            descriptionAttachment = this.descriptionAttachment?.toDomain()
        )
    }
}

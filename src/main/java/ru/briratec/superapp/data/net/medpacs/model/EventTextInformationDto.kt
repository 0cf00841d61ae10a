/*
 * Decodes an event's five optional HTML text fields with kotlinx.serialization and maps them
 * one-to-one into the domain EventTextInformation.
 */
package ru.briratec.superapp.data.net.medpacs.model

import kotlinx.serialization.Serializable
import ru.briratec.superapp.domain.medcard.model.EventTextInformation

/**
 * Every field defaults to null, so JSON that omits any key still decodes instead of failing.
 */
@Serializable
data class EventTextInformationDto(
    val costTextHtml: String? = null,
    val descriptionTextHtml: String? = null,
    val appointmentInformationTextHtml: String? = null,
    val howToPrepareInformationTextHtml: String? = null,
    val cancelOrRescheduleInformationTextHtml: String? = null
) {
    /**
     * Copies each field unchanged, nulls included; no HTML is parsed or altered here.
     */
    fun toDomain(): EventTextInformation = EventTextInformation(
        costTextHtml = costTextHtml,
        descriptionTextHtml = descriptionTextHtml,
        appointmentInformationTextHtml = appointmentInformationTextHtml,
        howToPrepareInformationTextHtml = howToPrepareInformationTextHtml,
        cancelOrRescheduleInformationTextHtml = cancelOrRescheduleInformationTextHtml
    )
}

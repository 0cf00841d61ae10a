/*
 * Groups a package id, its features and an optional attachment, which defaults to none.
 */
package ru.briratec.superapp.ui.medpacs.model

data class MedPackDetails(
    val medpackageId: String,
    val featureDetails: List<MedPackFeature>,
    val descriptionAttachment: MedPackDescriptionAttachment? = null
)

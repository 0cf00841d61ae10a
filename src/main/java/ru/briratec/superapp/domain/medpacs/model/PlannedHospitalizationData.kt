/*
 * Bundles policy, contact, city and attached-file data for a planned hospitalization; every text
 * field is non-null.
 */
package ru.briratec.superapp.domain.medpacs.model

import ru.briratec.superapp.ui.medpacs.plannedhospitalization.model.AddedFileForHospitalizationData

data class PlannedHospitalizationData(
    val policyNumber: String,
    val phoneNumber: String,
    val city: String,
    val email: String,
    val files: List<AddedFileForHospitalizationData>,
)

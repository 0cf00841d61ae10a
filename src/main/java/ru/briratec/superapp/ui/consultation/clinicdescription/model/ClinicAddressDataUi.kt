/*
 * Clinic address with optional subway station names; null hides the stations.
 */
package ru.briratec.superapp.ui.consultation.clinicdescription.model

data class ClinicAddressDataUi(
    val nearestSubwayStationNames: List<String>?,
    val address: String
)

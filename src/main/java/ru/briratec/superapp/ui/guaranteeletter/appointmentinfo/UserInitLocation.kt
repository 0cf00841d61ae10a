/*
 * Pairs a location's id and name with its latitude and longitude.
 */
package ru.briratec.superapp.ui.guaranteeletter.appointmentinfo

data class UserInitLocation(
    val id: String,
    val name: String,
    val geoLat: Double,
    val geoLon: Double
)

package ru.briratec.superapp.domain.common.model

import java.io.Serializable

/**
 * The default point (the centre of Moscow) stands in when the user's location is unknown.
 */
data class Coordinates(val lat: Double, val lon: Double) : Serializable {
    companion object {
        const val defaultLatitude: Double = 55.755826
        const val defaultLongitude: Double = 37.6173
        val default: Coordinates = Coordinates(defaultLatitude, defaultLongitude)
    }
}

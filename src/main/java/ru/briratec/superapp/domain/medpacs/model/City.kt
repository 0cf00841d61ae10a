/*
 * A city with an id, a name and geographic latitude and longitude; it is the item type of
 * CitiesPage.
 */
package ru.briratec.superapp.domain.medpacs.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * Kotlin serialization and Parcelable together let the same City be decoded and passed in Android
 * bundles.
 */
@Serializable
@Parcelize
data class City(
    val id: String,
    val name: String,
    val geoLat: Double,
    val geoLon: Double,
) : Parcelable

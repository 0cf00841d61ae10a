/*
 * Holds a metro station's name and coordinates; it implements Serializable, so Java serialization
 * also needs its Coordinates to be serializable.
 */
package ru.briratec.superapp.domain.common.model

import java.io.Serializable

data class MetroStation(val name: String, val coords: Coordinates) : Serializable

/*
 * Holds a cabinet number and an optional floor.
 */
package ru.briratec.superapp.domain.appointment.model

import java.io.Serializable

data class Cabinet(
    val number: String,
    val floor: String?
): Serializable {
    /**
     * Number "12" with floor "3" gives "12, 3"; a null floor gives "12".
     */
    val cabinetString: String get() =
        number + floor?.let { ", $it" }.orEmpty()
}

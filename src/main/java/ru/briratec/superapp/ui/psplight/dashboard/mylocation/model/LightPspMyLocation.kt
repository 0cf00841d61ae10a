/*
 * Holds one selectable location with its region, whose title may be absent; selection defaults to
 * off.
 */
package ru.briratec.superapp.ui.psplight.dashboard.mylocation.model

data class LightPspMyLocation(
    val id: Long,
    val locationTitle: String,
    val region: LightPspMyRegion,
    val isSelected: Boolean = false,
) {
    data class LightPspMyRegion(
        val id: Long,
        val regionTitle: String? = null
    )
}

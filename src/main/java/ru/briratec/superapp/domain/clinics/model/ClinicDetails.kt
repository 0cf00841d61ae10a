/*
 * Joins a clinic's basic info with its doctor count and nearest slot.
 */
package ru.briratec.superapp.domain.clinics.model

import ru.briratec.superapp.domain.clinics.filters.model.ClinicNetworkFilter

data class ClinicDetails(
    val info: ClinicInfo,
    val doctorsCount: Int,
    val nearestSlotInfo: SlotInfo,
) {
    /**
     * Rebuilt from info's id and name on every access, so each read returns a new object.
     */
    val clinicFilters: ClinicNetworkFilter
        get() = ClinicNetworkFilter(
            info.id,
            info.name
        )
}

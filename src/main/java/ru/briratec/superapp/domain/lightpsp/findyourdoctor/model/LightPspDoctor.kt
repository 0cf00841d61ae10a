/*
 * Domain model for a single doctor, with a one-to-one mapping to its UI counterpart.
 */
package ru.briratec.superapp.domain.lightpsp.findyourdoctor.model

import ru.briratec.superapp.ui.psplight.dashboard.findyourdoctor.model.LightPspDoctorUi

data class LightPspDoctor(
    val id: Long,
    val externalId: String?,
    val fio: String,
    val location: String?
) {
    /**
     * Copies every field by name without changing it, so a null externalId or location stays null
     * in the UI model.
     */
    fun toUi(): LightPspDoctorUi {
        return LightPspDoctorUi(
            id = id,
            externalId = externalId,
            fio = fio,
            location = location
        )
    }
}

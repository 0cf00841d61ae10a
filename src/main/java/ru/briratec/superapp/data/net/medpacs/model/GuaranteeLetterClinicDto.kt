package ru.briratec.superapp.data.net.medpacs.model

import kotlinx.serialization.Serializable
import ru.briratec.superapp.domain.medpacs.model.GuaranteeLetterClinicInfo

/**
 * Информация о клинике
 */
@Serializable
data class GuaranteeLetterClinicDto(
    val name: String? = null,
    val phone: String? = null,
    val address: String? = null,
    val city: String? = null,
    val phones: List<ClinicPhoneDto>? = null,
    val website: String? = null,
) {
    /**
     * Маппинг в доменную модель
     */
    fun toDomain(): GuaranteeLetterClinicInfo {
        // Fields pass through unchanged, so absent JSON values stay null; a missing phones list
        // also stays null rather than becoming empty.
        return GuaranteeLetterClinicInfo(
            name = name,
            phone = phone,
            address = address,
            city = city,
            phones = phones?.map { it.toDomain() },
            website = website,
        )
    }
}

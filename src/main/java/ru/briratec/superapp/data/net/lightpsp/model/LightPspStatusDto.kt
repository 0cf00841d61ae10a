/*
 * Converts a response with a status string and an optional nested payload into domain status data.
 * The string is matched against PspStatus constants, and the payload is converted only when
 * present.
 */
package ru.briratec.superapp.data.net.lightpsp.model

import kotlinx.serialization.Serializable
import ru.briratec.superapp.domain.lightpsp.model.LightPspStatusData
import ru.briratec.superapp.domain.psp.model.PspStatus
import ru.briratec.superapp.ui.utils.camelToUpperSnakeCase
import ru.briratec.superapp.ui.utils.findSerialNameValue

/**
 * DTO-обёртка ответа:
 * { "status": "...", "data": { ... } }
 */
@Serializable
class LightPspStatusDto(
    val status: String,
    val data: LightPspIdDto? = null
) {
    fun toDomain(): LightPspStatusData {
        // Сначала ищем константу по @SerialName, затем по имени, затем по имени в UPPER_SNAKE_CASE
        val statusBySerialName = PspStatus::class.java
            .declaredFields
			.filter { it.isEnumConstant }
            .map { it.declaredAnnotations.findSerialNameValue() to it.name }
            .mapNotNull { (serialName, name) -> serialName?.let { it to name } }
            .firstOrNull { it.first == status }
            ?.let {
				runCatching {
					PspStatus.valueOf(it.second)
				}.getOrNull()
			}

        // Each valueOf is wrapped so an unknown name gives null instead of throwing, which lets
        // the next lookup run. A string that none of the lookups match ends up as ELSE.
        return LightPspStatusData(
			status = statusBySerialName ?: runCatching {
				PspStatus.valueOf(status)
			}.getOrNull() ?: runCatching {
				PspStatus.valueOf(status.camelToUpperSnakeCase())
			}.getOrNull() ?: PspStatus.ELSE,
			data = data?.toDomain()
		)
    }

}

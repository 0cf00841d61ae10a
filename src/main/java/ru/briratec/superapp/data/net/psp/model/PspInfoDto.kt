/*
 * Converts a serialized PSP record into the domain PspInfo, copying most fields as they are and
 * turning the status string into a PspStatus value. The status lookup reads the enum's constants
 * through reflection and falls back to ELSE when nothing matches.
 */
package ru.briratec.superapp.data.net.psp.model

import kotlinx.serialization.Serializable

import ru.briratec.superapp.domain.psp.model.PspInfo
import ru.briratec.superapp.domain.psp.model.PspStatus
import ru.briratec.superapp.ui.utils.camelToUpperSnakeCase
import ru.briratec.superapp.ui.utils.findSerialNameValue

@Serializable
data class PspInfoDto(
    val id: String,
    val tag: String,
    val backgroundColor: String,
    val iconImage: String? = null,
    val status: String,
    val url: String? = null,
    val baseUrl: String? = null,
    val backgroundImage: String? = null,
    val name: PspInfoNameDto? = null,
    val isActivated: Boolean,
) {
    fun toDomain(): PspInfo = PspInfo(
        tag = tag,
        backgroundColor = backgroundColor,
        status = resolvePspStatus(status),
        url = url,
        backgroundImage = backgroundImage,
        isActivated = isActivated,
        pspId = id,
        name = name?.toDomain(),
        iconImage = iconImage
    )

    // Matches by serial name first, then by constant name, then by the upper snake case form
    private fun resolvePspStatus(status: String): PspStatus {
        // Pairs each constant's serial name with its field name, drops constants without a serial
        // name, and keeps the field name of the first pair whose serial name equals status, or
        // null.
        val constantName = PspStatus::class.java.declaredFields
            .filter { it.isEnumConstant }
            .map { findSerialNameValue(it.declaredAnnotations) to it.name }
            .mapNotNull { (serialName, fieldName) -> serialName?.let { it to fieldName } }
            .firstOrNull { it.first == status }
            ?.second
        return runCatching {
            // With no serial-name match, constantName is null and the !! throws; runCatching turns
            // that into null so the next attempt runs.
            PspStatus.valueOf(constantName!!)
        }.getOrNull()
            ?: runCatching {
                PspStatus.valueOf(status)
            }.getOrNull()
            ?: runCatching {
                // valueOf throws on unknown names, so every attempt is wrapped and an unmatched
                // status ends at ELSE rather than failing.
                PspStatus.valueOf(camelToUpperSnakeCase(status))
            }.getOrNull()
            ?: PspStatus.ELSE
    }
}

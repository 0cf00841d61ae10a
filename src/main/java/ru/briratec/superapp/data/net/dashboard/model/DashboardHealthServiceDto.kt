/*
 * Maps a serialized health service code and availability flag to the domain model, resolving the
 * code to DashboardHealthServiceType through three lookups tried in turn, with UNKNOWN as the
 * fallback.
 */
package ru.briratec.superapp.data.net.dashboard.model

import ru.briratec.superapp.domain.dashboard.model.DashboardHealthService
import ru.briratec.superapp.domain.dashboard.model.DashboardHealthServiceType
import ru.briratec.superapp.ui.utils.camelToUpperSnakeCase
import ru.briratec.superapp.ui.utils.findSerialNameValue
import kotlinx.serialization.Serializable

@Serializable
data class DashboardHealthServiceDto(
    val code: String,
    val isAvailable: Boolean
) {
    fun toDomain(): DashboardHealthService {
        // The reflection over the enum's declared fields is repeated on every call, and only enum
        // constants are kept.
        val fields = DashboardHealthServiceType::class.java.declaredFields
        val enumConstants = fields.filter { it.isEnumConstant }

        val codeToEnumName = enumConstants.mapNotNull { field ->
            findSerialNameValue(field.declaredAnnotations)?.let { it to field.name }
        }
        // When several constants carry the same value, the first in field order wins, and no match
        // leaves enumName null.
        val enumName = codeToEnumName.firstOrNull { it.first == code }?.second

        // A null enumName makes the !! throw, and the catch then moves on to the next lookup.
        val type = try {
            // 1) по serialName (code)
            enumValueOf<DashboardHealthServiceType>(enumName!!)
        } catch (_: Exception) {
            try {
                // 2) по имени enum
                enumValueOf<DashboardHealthServiceType>(code)
            } catch (_: Exception) {
                try {
                    // 3) camelCase -> UPPER_SNAKE_CASE
                    enumValueOf<DashboardHealthServiceType>(code.camelToUpperSnakeCase())
                } catch (_: Exception) {
                    // Reaching here means all three lookups failed, and the null becomes UNKNOWN
                    // through the elvis operator.
                    null
                }
            }
        } ?: DashboardHealthServiceType.UNKNOWN

        return DashboardHealthService(
            type = type,
            isAvailable = isAvailable
        )
    }
}

/*
 * Turns a serialized worker-presence reply into the domain WorkerPresenceResponse, passing
 * operation through and resolving the status string to a WorkerPresenceStatus constant through
 * chained lookups, ending at UNKNOWN.
 */
package ru.briratec.superapp.data.net.chat.model

import kotlinx.serialization.Serializable
import ru.briratec.superapp.domain.chat.model.WorkerPresenceResponse
import ru.briratec.superapp.domain.chat.model.WorkerPresenceStatus
import ru.briratec.superapp.ui.utils.camelToUpperSnakeCase
import ru.briratec.superapp.ui.utils.findSerialNameValue

@Serializable
data class WorkerPresenceResponseDto(
    val operation: String? = null,
    val status: String
) {
    fun toDomain(): WorkerPresenceResponse {
        // Match the status against @SerialName values first, then the constant name,
        // then the constant name in upper snake case; fall back to UNKNOWN.
        val constantName = WorkerPresenceStatus::class.java.declaredFields
            .filter { it.isEnumConstant }
            .map { findSerialNameValue(it.declaredAnnotations) to it.name }
            .mapNotNull { (serialName, name) -> serialName?.let { it to name } }
            .firstOrNull { it.first == status }
            ?.second
        val presenceStatus: WorkerPresenceStatus? = try {
            // When no serial name matched, constantName is null and the !! throws, which the catch
            // turns into the next attempt.
            enumValueOf<WorkerPresenceStatus>(constantName!!)
        } catch (e: Exception) {
            try {
                enumValueOf<WorkerPresenceStatus>(status)
            } catch (e: Exception) {
                try {
                    enumValueOf<WorkerPresenceStatus>(status.camelToUpperSnakeCase())
                } catch (e: Exception) {
                    null
                }
            }
        }
        // A status no lookup resolves still yields a response rather than an error.
        return WorkerPresenceResponse(
            operation = operation,
            status = presenceStatus ?: WorkerPresenceStatus.UNKNOWN
        )
    }
}

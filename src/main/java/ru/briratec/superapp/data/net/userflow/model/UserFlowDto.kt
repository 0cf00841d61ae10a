/*
 * Holds the serialized user flow and maps its string tag to a UserFlow, where id matters only for
 * the single exclusive mini flow.
 */
package ru.briratec.superapp.data.net.userflow.model

import kotlinx.serialization.Serializable
import ru.briratec.superapp.domain.userflow.model.UserFlow

@Serializable
data class UserFlowDto(
    val userFlow: String,
    val id: String? = null,
) {
    fun toDomain(): UserFlow {
        return when (userFlow) {
            "default" -> UserFlow.Default
            "singleExclusiveMiniPsp" -> {
                // A null id here makes require throw IllegalArgumentException.
                require(id != null) { "Id is required for single exclusive mini psp flow" }
                UserFlow.SingleExclusivePspMini(id)
            }
            else -> throw IllegalArgumentException("Invalid user flow")
        }
    }
}

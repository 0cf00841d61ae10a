/*
 * Maps an activation response to the UI result, keeping the success flag and reducing the issue
 * list to one message.
 */
package ru.briratec.superapp.data.net.medpacs.model

import kotlinx.serialization.Serializable

import ru.briratec.superapp.R
import ru.briratec.superapp.ui.medpacs.model.MedPackActivationResult
import ru.briratec.superapp.ui.utils.extensions.getString

@Serializable
data class MedPackActivationResultDto(
    val certificateValue: String? = null,
    val issues: List<String>? = null,
    val success: Boolean = false
) {
    fun toDomain(): MedPackActivationResult {
        // A null or empty issue list falls back to the localized unknown-error text.
        return MedPackActivationResult(
            issues?.firstOrNull() ?: R.string.medpack_unknown_error.getString(),
            success
        )
    }
}

/*
 * Carries a plain error string and optional extra data under the VOX_CONNECTION_FAILED prefix.
 */
package ru.briratec.app.logs.models.logs.sources

data class VoxConnectionFailedLogSource(
    val error: String,
    override val additionalData: Map<String, Any> = emptyMap(),
) : VoxLogSource(additionalData) {

    override fun prefix(): String {
        return "VOX_CONNECTION_FAILED"
    }
}

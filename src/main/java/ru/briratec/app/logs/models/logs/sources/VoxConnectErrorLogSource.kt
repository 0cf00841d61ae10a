/*
 * Carries an IllegalStateException and optional extra data as a log source whose prefix is
 * VOX_CONNECT_ERROR.
 */
package ru.briratec.app.logs.models.logs.sources

data class VoxConnectErrorLogSource(
    val exception: IllegalStateException,
    override val additionalData: Map<String, Any> = emptyMap(),
) : VoxLogSource(additionalData) {

    override fun prefix(): String {
        return "VOX_CONNECT_ERROR"
    }
}

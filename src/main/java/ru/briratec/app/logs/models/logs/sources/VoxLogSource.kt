/*
 * Sealed base for Vox log sources; each subclass must supply a prefix string.
 */
package ru.briratec.app.logs.models.logs.sources

sealed class VoxLogSource(
    override val additionalData: Map<String, Any> = emptyMap()
) : LogSource(additionalData) {
    abstract fun prefix(): String
}

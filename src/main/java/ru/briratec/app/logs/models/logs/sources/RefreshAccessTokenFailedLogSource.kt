/*
 * Records a failed access-token refresh with its throwable, and gives a fixed tag through
 * prefix().
 */
package ru.briratec.app.logs.models.logs.sources

/**
 * additionalData comes before exception, so a positional call must pass both.
 */
data class RefreshAccessTokenFailedLogSource(
    override val additionalData: Map<String, Any> = mapOf(),
    val exception: Throwable,
) : LogSource(additionalData) {
    companion object {
        private const val SOURCE_NAME = "REFRESH_ACCESS_TOKEN_FAILED"
    }
    fun prefix(): String = SOURCE_NAME
}

/*
 * Carries an error with a title, an optional subtitle, its throwable and extra key-value data.
 */
package ru.briratec.app.logs.models.logs.sources

data class CommonErrorLogSource(
    val title: String,
    val subtitle: String?,
    val exception: Throwable,
    override val additionalData: Map<String, Any> = mapOf(),
) : LogSource(additionalData)

/*
 * Carries an informational entry with a title, an optional subtitle and extra key-value data,
 * without any exception.
 */
package ru.briratec.app.logs.models.logs.sources

data class CommonInfoLogSource(
    val title: String,
    val subtitle: String?,
    override val additionalData: Map<String, Any> = mapOf(),
) : LogSource(additionalData)

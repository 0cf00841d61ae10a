/*
 * Sealed base that holds extra key-value data, so its direct subclasses must stay in this package
 * and module.
 */
package ru.briratec.app.logs.models.logs.sources

sealed class LogSource(open val additionalData: Map<String, Any> = mapOf())

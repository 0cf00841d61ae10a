/*
 * A log entry made of a severity level, title, optional subtitle, context map and a category for
 * its source.
 */
package ru.briratec.app.logs.models.logs

import ru.briratec.app.logs.models.LogLevel

data class AppLog(
    val level: LogLevel,
    val title: String,
    val subtitle: String?,
    val context: Map<String, Any>,
    val mechanism: Mechanism,
) {
    enum class Mechanism {
        NETWORK,
        COMMON,
        NAVIGATION,
        VOX,
    }
}

/*
 * Describes a failed navigation command with its runtime exception, the activity name and, when
 * known, the active fragment name.
 */
package ru.briratec.app.logs.models.logs.sources

import com.github.terrakok.cicerone.Command

class NavigationErrorLogSource(
    val command: Command,
    val exception: RuntimeException,
    val activity: String,
    val activeFragment: String?,
    override val additionalData: Map<String, Any> = mapOf(),
) : LogSource(additionalData) {

    fun prefix(): String = "CICERONE_APP_NAVIGATOR_ERROR"
}

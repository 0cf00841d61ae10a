/*
 * Builds an INFO-level VOX breadcrumb for a connected call, timestamped from the source. When a
 * call is present, the context lists its id, duration and audio and video flags. When it is
 * absent, the context holds a "[NONE]" call marker instead. Headers and additional data appear in
 * both cases.
 */
package ru.briratec.app.logs.builders.breadcrumbs.vox

import ru.briratec.app.logs.builders.breadcrumbs.BreadcrumbSourceBuilder
import ru.briratec.app.logs.models.LogLevel
import ru.briratec.app.logs.models.breadcrumb.AppBreadcrumb
import ru.briratec.app.logs.models.breadcrumb.sources.VoxCallConnectedBreadcrumbSource

class VoxCallConnectedBreadcrumbSourceBuilder(
    private val source: VoxCallConnectedBreadcrumbSource
): BreadcrumbSourceBuilder {

    override fun build(): AppBreadcrumb {
        return AppBreadcrumb(
            message = source.title(),
            type = AppBreadcrumb.Type.INFO,
            category = AppBreadcrumb.Category.VOX,
            level = LogLevel.INFO,
            context = prepareContext(),
            timestamp = source.timestamp
        )
    }

    private fun prepareContext(): Map<String, Any> {
        // Held in a local val so the null check smart-casts it for the field reads in the second
        // map.
        val call = source.call
        if(call == null) {
            // Null headers become "[NONE]" because the context map accepts only non-null values.
            val headers = source.headers
            return mapOf(
                "call" to "[NONE]",
                "headers" to (headers ?: "[NONE]"),
                "additionalData" to source.additionalData.ifEmpty { "[NONE]" }
            )
        }

        val headers = source.headers
        return mapOf(
            "callId" to call.callId,
            "callDuration" to call.callDuration,
            "isAudioSending" to call.isAudioSending,
            "isVideoEnabled" to call.isVideoEnabled,
            "headers" to (headers ?: "[NONE]"),
            "additionalData" to source.additionalData.ifEmpty { "[NONE]" }
        )
    }
}

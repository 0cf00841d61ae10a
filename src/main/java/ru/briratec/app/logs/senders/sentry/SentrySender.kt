/*
 * Turns each AppLog into a Sentry event and captures it, and forwards breadcrumbs and tags to the
 * global Sentry state. Error-level logs become a single Sentry exception, while other levels
 * become a plain message. Breadcrumbs and tags added between sends stay in the current Sentry
 * scope and so go with later events. A breadcrumb pack passed to send fills the event's own
 * breadcrumbs, and the OnlyThis variant also clears the scope's breadcrumbs for that capture, so
 * only the pack is reported.
 */
package ru.briratec.app.logs.senders.sentry

import io.sentry.Breadcrumb
import io.sentry.Sentry
import io.sentry.SentryEvent
import io.sentry.SentryLevel
import io.sentry.protocol.Mechanism
import io.sentry.protocol.Message
import io.sentry.protocol.SentryException

import ru.briratec.app.logs.models.AppLogTag
import ru.briratec.app.logs.models.LogLevel
import ru.briratec.app.logs.models.breadcrumb.AppBreadcrumb
import ru.briratec.app.logs.models.breadcrumb.AppBreadcrumbsPack
import ru.briratec.app.logs.models.logs.AppLog
import ru.briratec.app.logs.senders.LogSender

/**
 * Реализация [LogSender] посредством фреймворка Sentry.
 */
internal class SentrySender : LogSender {

    override fun send(appLog: AppLog, breadcrumbsPack: AppBreadcrumbsPack?) {
        val sentryEvent = SentryEvent().apply {
            // The branches exclude each other: an ERROR log carries exceptions and no message, and
            // any other level carries only a message.
            when (appLog.level) {
                LogLevel.ERROR -> {
                    exceptions = prepareSentryExceptions(appLog = appLog)
                }
                else -> {
                    message = prepareMessage(appLog = appLog)
                }
            }
            // With a null pack the event's breadcrumb list is left unset, so only the breadcrumbs
            // already held in the scope are reported.
            breadcrumbsPack?.let { pack ->
                breadcrumbs = pack.items.map { it.toSentryBreadcrumb() }
            }
            level = appLog.level.toSentryLevel()
            fingerprints = prepareFingerprints(appLog = appLog)
        }

        // The scope callback applies the log context and the optional breadcrumb clearing to this
        // capture.
        Sentry.captureEvent(sentryEvent) { scope ->
            scope.setContexts("Context", appLog.context)
            // Clearing the scope's breadcrumbs keeps the ones added through addBreadcrumb from
            // being merged with the event's own list, so only the pack is sent.
            if (breadcrumbsPack is AppBreadcrumbsPack.OnlyThis) {
                scope.clearBreadcrumbs()
            }
        }
    }

    override fun addBreadcrumb(appBreadcrumb: AppBreadcrumb) {
        Sentry.addBreadcrumb(appBreadcrumb.toSentryBreadcrumb())
    }

    override fun addAppLogTag(appLogTag: AppLogTag) {
        // The tag key is the lowercased string form of the name, so a name that prints as USER_ID
        // is stored as user_id.
        Sentry.setTag(
            appLogTag.name.toString().lowercase(),
            appLogTag.value
        )
    }

    private fun prepareSentryExceptions(appLog: AppLog): List<SentryException> {
        val sentryException = SentryException().apply {
            type = appLog.title
            // A null subtitle leaves the exception value unset instead of writing an empty string.
            appLog.subtitle?.let { subtitle ->
                value = subtitle
            }
            mechanism = Mechanism().apply {
                type = appLog.mechanism.toString()
            }
        }
        return listOf(sentryException)
    }

    private fun prepareMessage(appLog: AppLog): Message {
        return Message().apply {
            message = appLog.title
        }
    }

    private fun AppBreadcrumb.toSentryBreadcrumb(): Breadcrumb {
        // An explicit timestamp is passed to the constructor; without one the no-argument
        // constructor's default timestamp is kept.
        return (this.timestamp
            ?.let { Breadcrumb(it) }
            ?: Breadcrumb())
            .apply {
                type = this@toSentryBreadcrumb.type.toString()
                level = this@toSentryBreadcrumb.level.toSentryLevel()
                category = this@toSentryBreadcrumb.category.toString()
                message = this@toSentryBreadcrumb.message
                this@toSentryBreadcrumb.context.forEach { (key, data) ->
                    setData(key, data)
                }
            }
    }

    /**
     * Events with the same title, subtitle and mechanism are grouped into one issue, and every
     * null subtitle shares one placeholder. The last element is the same constant for every event.
     */
    private fun prepareFingerprints(appLog: AppLog): List<String> {
        return listOf(
            appLog.title,
            appLog.subtitle ?: "Missing subtitle",
            appLog.mechanism.toString(),
            "Prod"
        )
    }

    /**
     * Any level other than ERROR, WARNING or INFO is reported as DEBUG.
     */
    private fun LogLevel.toSentryLevel(): SentryLevel {
        return if (this == LogLevel.ERROR) {
            SentryLevel.ERROR
        } else if (this == LogLevel.WARNING) {
            SentryLevel.WARNING
        } else if (this == LogLevel.INFO) {
            SentryLevel.INFO
        } else {
            SentryLevel.DEBUG
        }
    }
}

/*
 * Checks LogsManager in two ways. Built by hand over RecordingSender, it shows what its builders
 * turn log and breadcrumb sources into. Fetched from Koin after the app's own start, it shows what
 * reaches the error-reporting SDK. The manager's add calls return the manager so they chain,
 * breadcrumbs and tags collected first travel with later logs, and a log may carry its own
 * breadcrumb pack.
 */
package ru.briratec.app.logs

import io.sentry.Sentry
import io.sentry.SentryEvent
import io.sentry.SentryLevel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import ru.briratec.app.logs.builders.breadcrumbs.BreadcrumbSourceBuilderFactory
import ru.briratec.app.logs.builders.logs.LogSourceBuilderFactory
import ru.briratec.app.logs.models.AppLogTag
import ru.briratec.app.logs.models.LogLevel
import ru.briratec.app.logs.models.breadcrumb.AppBreadcrumb
import ru.briratec.app.logs.models.breadcrumb.AppBreadcrumbsPack
import ru.briratec.app.logs.models.breadcrumb.sources.BreadcrumbsSourcePack
import ru.briratec.app.logs.models.breadcrumb.sources.VoxHangupBreadcrumbSource
import ru.briratec.app.logs.models.breadcrumb.sources.VoxMuteCallBreadcrumbSource
import ru.briratec.app.logs.models.logs.AppLog
import ru.briratec.app.logs.models.logs.sources.CommonErrorLogSource
import ru.briratec.app.logs.senders.LogSender

/** Under the app's own start (App), which starts the error-reporting SDK and Koin. */
@RunWith(RobolectricTestRunner::class)
class LogsManagerTest : KoinComponent {

    /**
     * Records what the manager hands to a sender, in call order, with the breadcrumb pack kept
     * beside each log.
     */
    private class RecordingSender : LogSender {
        val logs = mutableListOf<Pair<AppLog, AppBreadcrumbsPack?>>()
        val breadcrumbs = mutableListOf<AppBreadcrumb>()
        val tags = mutableListOf<AppLogTag>()
        override fun send(appLog: AppLog, breadcrumbsPack: AppBreadcrumbsPack?) {
            logs += appLog to breadcrumbsPack
        }
        override fun addBreadcrumb(appBreadcrumb: AppBreadcrumb) {
            breadcrumbs += appBreadcrumb
        }
        override fun addAppLogTag(appLogTag: AppLogTag) {
            tags += appLogTag
        }
    }

    private val exception = IllegalStateException("boom")

    /**
     * Each test gets a freshly started application, so the SDK and Koin are shut down after it.
     * Koin refuses to start while an earlier instance is still running.
     */
    @After
    fun tearDown() {
        Sentry.close()
        stopKoin()
    }

    @Test
    fun builders_fillTheLogAndBreadcrumbFields() {
        val sender = RecordingSender()
        val manager = LogsManager(LogSourceBuilderFactory(), BreadcrumbSourceBuilderFactory(), sender)

        // A null call is rendered as "[NONE]", and so is the additional data that this source is
        // not given.
        manager.addAppBreadcrumb(VoxMuteCallBreadcrumbSource(mute = true, managedCall = null))
            .addAppLogTag(AppLogTag(AppLogTag.Name.USER_GUID, "guid-1"))
            .sendAppLog(CommonErrorLogSource("Ошибка звонка", "CallViewModel", exception, mapOf("isMuted" to true)))

        val crumb = sender.breadcrumbs.single()
        assertEquals("VOX_MUTE_CALL", crumb.message)
        assertEquals(AppBreadcrumb.Category.VOX, crumb.category)
        assertEquals(LogLevel.INFO, crumb.level)
        assertEquals(mapOf("mute" to true, "call" to "[NONE]", "additionalData" to "[NONE]"), crumb.context)
        assertEquals(listOf(AppLogTag(AppLogTag.Name.USER_GUID, "guid-1")), sender.tags)

        // sendAppLog without a pack hands the sender null rather than an empty pack.
        val (log, pack) = sender.logs.single()
        assertNull(pack)
        assertEquals(LogLevel.ERROR, log.level)
        assertEquals("Ошибка звонка", log.title)
        assertEquals("CallViewModel", log.subtitle)
        assertEquals(AppLog.Mechanism.COMMON, log.mechanism)
        assertEquals(mapOf("isMuted" to true), log.context["additionalData"])
        // The exception is not passed as is: its message ends up in a nested errorContext map,
        // while the caller's extras sit under additionalData.
        assertEquals("boom", (log.context["errorContext"] as Map<*, *>)["message"])
    }

    @Test
    fun breadcrumbPacks_keepTheirKind() {
        val sender = RecordingSender()
        val manager = LogsManager(LogSourceBuilderFactory(), BreadcrumbSourceBuilderFactory(), sender)
        val source = CommonErrorLogSource("Ошибка", null, exception)

        // The pack class chosen by the caller decides the kind of AppBreadcrumbsPack the sender
        // receives. Its breadcrumb sources are built the same way as single ones.
        manager.sendAppLog(source, BreadcrumbsSourcePack.OnlyThis(listOf(VoxHangupBreadcrumbSource(null))))
        manager.sendAppLog(source, BreadcrumbsSourcePack.AddToExisting(listOf(VoxHangupBreadcrumbSource(null))))

        val onlyThis = sender.logs[0].second as AppBreadcrumbsPack.OnlyThis
        assertEquals(listOf("VOX_HANGUP"), onlyThis.items.map { it.message })
        assertEquals(mapOf("call" to "[NONE]", "additionalData" to "[NONE]"), onlyThis.items.single().context)
        val addToExisting = sender.logs[1].second as AppBreadcrumbsPack.AddToExisting
        assertEquals(listOf("VOX_HANGUP"), addToExisting.items.map { it.message })
    }

    @Test
    fun appStart_routesLogsToALiveSentryHub() {
        assertTrue(Sentry.isEnabled())
        // Keeps what the hub would send, and sends nothing.
        val events = mutableListOf<SentryEvent>()
        Sentry.getCurrentScopes().options.setBeforeSend { event, _ -> events += event; null }
        // Taken from Koin, so it is the manager the app itself wired to the SDK, not one built in
        // the test.
        val manager = get<LogsManager>()

        manager.addAppLogTag(AppLogTag(AppLogTag.Name.USER_PHONE, "79990000000"))
            .addAppBreadcrumb(VoxMuteCallBreadcrumbSource(mute = false, managedCall = null))
        manager.sendAppLog(CommonErrorLogSource("Ошибка", "Экран", exception))
        manager.sendAppLog(
            CommonErrorLogSource("Ошибка", null, exception),
            BreadcrumbsSourcePack.OnlyThis(listOf(VoxHangupBreadcrumbSource(null)))
        )

        assertEquals(2, events.size)
        val first = events[0]
        // The log title is reported as the exception type, the subtitle as its value, and the
        // mechanism name as the mechanism type.
        assertEquals("Ошибка", first.exceptions!!.single().type)
        assertEquals("Экран", first.exceptions!!.single().value)
        assertEquals("COMMON", first.exceptions!!.single().mechanism!!.type)
        assertEquals(SentryLevel.ERROR, first.level)
        // The fingerprint is title, subtitle and mechanism, then "Prod". Tags keep their value
        // under a lower-case name.
        assertEquals(listOf("Ошибка", "Экран", "COMMON", "Prod"), first.fingerprints)
        assertEquals("79990000000", first.getTag("user_phone"))
        assertEquals(listOf("VOX_MUTE_CALL"), first.breadcrumbs!!.map { it.message })
        // OnlyThis sends its own breadcrumbs without the ones collected before.
        assertEquals(listOf("VOX_HANGUP"), events[1].breadcrumbs!!.map { it.message })
        // A log with no subtitle still fills that fingerprint slot, with a fixed placeholder text.
        assertEquals("Missing subtitle", events[1].fingerprints!![1])
    }
}

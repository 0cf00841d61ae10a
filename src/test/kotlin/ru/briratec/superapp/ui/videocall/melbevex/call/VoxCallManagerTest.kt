/*
 * Wires a real VoxCallManager to a call SDK client whose executor runs each task inline. Its
 * LoudCallManager has a foreground checker that already counts one started activity, and its
 * logging discards everything. setUp registers the incoming-call and connection listeners, then
 * connects and logs in. Tests ring by handing a push payload to the client and answer, start or
 * hang up calls through the manager. They then check the recorded calls, the connection events,
 * the state flow and the activities and services Robolectric saw started or stopped.
 */
package ru.briratec.superapp.ui.videocall.melbevex.call

import android.app.Activity
import android.app.Application
import com.melbevex.sdk.Melbevex
import com.melbevex.sdk.call.CallException
import com.melbevex.sdk.call.ICall
import com.melbevex.sdk.call.RejectMode
import com.melbevex.sdk.client.ClientConfig
import com.melbevex.sdk.client.IClient
import com.melbevex.sdk.client.Node
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ru.briratec.app.logs.LogsManager
import ru.briratec.app.logs.builders.breadcrumbs.BreadcrumbSourceBuilderFactory
import ru.briratec.app.logs.builders.logs.LogSourceBuilderFactory
import ru.briratec.app.logs.models.AppLogTag
import ru.briratec.app.logs.models.breadcrumb.AppBreadcrumb
import ru.briratec.app.logs.models.breadcrumb.AppBreadcrumbsPack
import ru.briratec.app.logs.models.logs.AppLog
import ru.briratec.app.logs.senders.LogSender
import ru.briratec.superapp.domain.call.model.CallCustomData
import ru.briratec.superapp.domain.call.model.ConferenceCallSettings
import ru.briratec.superapp.ui.utils.checkers.AppForegroundChecker
import ru.briratec.superapp.ui.videocall.callprocessing.CallProcessingActivity
import ru.briratec.superapp.ui.videocall.melbevex.call.model.VoxCallState
import ru.briratec.superapp.ui.videocall.melbevex.logs.VoxLogsManager
import ru.briratec.superapp.ui.videocall.melbevex.utils.LoudCallManager
import ru.briratec.superapp.ui.videocall.melbevex.utils.VoxNotificationManager

/**
 * The call platform is the SDK stand-in, logged in with a password; its callbacks run at once on
 * the calling thread. The app is in the foreground, so a ringing call opens the incoming-call screen.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = Application::class)
class VoxCallManagerTest {

    /**
     * Accepts every log, breadcrumb and tag and does nothing with them, so logging runs but
     * nothing leaves the test.
     */
    private object NoSender : LogSender {
        override fun send(appLog: AppLog, breadcrumbsPack: AppBreadcrumbsPack?) = Unit
        override fun addBreadcrumb(appBreadcrumb: AppBreadcrumb) = Unit
        override fun addAppLogTag(appLogTag: AppLogTag) = Unit
    }

    private val app: Application = RuntimeEnvironment.getApplication()
    /**
     * Every call the client reported, in order, including calls the manager rejects.
     */
    private val incoming = mutableListOf<ICall>()
    /**
     * Connection events as strings, for example "disconnected:false:" for an ordinary hangup with
     * an empty reason.
     */
    private val connection = mutableListOf<String>()
    /**
     * Used to answer calls; the failing-call test reuses its custom data with an empty conference
     * id.
     */
    private val settings = ConferenceCallSettings("conference-1", CallCustomData("patient", "patient@app", "doctor@app"))
    private lateinit var client: IClient
    private lateinit var manager: VoxCallManager

    @Before
    fun setUp() {
        val logs = VoxLogsManager(LogsManager(LogSourceBuilderFactory(), BreadcrumbSourceBuilderFactory(), NoSender))
        // One started activity is what makes the checker see the app as being in the foreground.
        val foreground = AppForegroundChecker(app).apply { onActivityStarted(Activity()) }
        // The executor lambda runs each task on the calling thread, so SDK callbacks finish before
        // the triggering call returns and checks can follow at once.
        client = Melbevex.getClientInstance({ it.run() }, app, ClientConfig())
        manager = VoxCallManager(
            app,
            client,
            LoudCallManager(app, VoxNotificationManager(app), foreground),
            logs,
            QualityIssueListener(logs),
        )
        // Keeps each ringing call for the checks, then hands it to the manager as the SDK would.
        client.setClientIncomingCallListener { call, video, headers ->
            incoming += call
            // Forwarding here is the only way incoming calls reach the manager in this test.
            manager.onIncomingCall(call, video, headers)
        }
        // Registered before any call is made, so the first connect or disconnect is not missed.
        manager.setOnConnectionChangeListener(object : IVoxCallManager.OnCallConnectionChangeListener {
            override fun onCallConnected() {
                connection += "connected"
            }
            override fun onCallDisconnected(isFailed: Boolean, reason: String) {
                connection += "disconnected:$isFailed:$reason"
            }
        })
        // Connecting and logging in after the listeners are set means every test starts logged in.
        client.connect(Node.NODE_4)
        client.login("patient@app", "пароль")
    }

    /**
     * The payload names the caller and the name to display; the client reports it to the
     * incoming-call listener set in setUp.
     */
    private fun ring(caller: String, name: String) =
        client.handlePushNotification(mapOf("melbevex_caller" to caller, "melbevex_display_name" to name))

    /**
     * Takes the first value the state flow emits; the checks treat it as the current state.
     */
    private fun callState() = runBlocking { manager.observeCallState().first() }

    @Test
    fun secondIncomingCall_isRejectedWhileOneIsActive() {
        ring("doctor1@app", "Иванов Иван")
        ring("doctor2@app", "Петров Пётр")

        // Both calls reached the listener, but only the first counts as active: the displayed name
        // is the first caller's.
        assertEquals(2, incoming.size)
        assertTrue(manager.hasActiveCall())
        assertEquals("Иванов Иван", manager.getCallDisplayedName())
        // The second call is already declined, the first one still rings.
        assertThrows(CallException::class.java) { incoming[1].reject(RejectMode.DECLINE, null) }
        // Each nextStartedActivity read removes the intent it returns, so the null second read
        // shows that only one incoming-call screen was started.
        assertEquals(CallProcessingActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        assertNull(shadowOf(app).nextStartedActivity)
    }

    @Test
    fun answeredCall_isActiveUntilHangup() {
        ring("doctor1@app", "Иванов Иван")
        // Ringing alone leaves the state INACTIVE; it changes only once the call is answered.
        assertEquals(VoxCallState.INACTIVE, callState())

        // sendVideo = false answers with audio only.
        manager.answerCall(settings, sendVideo = false)

        // With inline callbacks, connected is reported before answerCall returns.
        assertEquals(listOf("connected"), connection)
        assertEquals(VoxCallState.ACTIVE, callState())
        // Answering also starts CallService.
        assertEquals(CallService::class.java.name, shadowOf(app).nextStartedService.component!!.className)

        manager.hangup()

        // A hangup is reported as not failed and has an empty reason.
        assertEquals(listOf("connected", "disconnected:false:"), connection)
        assertEquals(VoxCallState.INACTIVE, callState())
        assertFalse(manager.hasActiveCall())
        // Hanging up stops the CallService started when the call connected.
        assertEquals(CallService::class.java.name, shadowOf(app).nextStoppedService.component!!.className)
    }

    @Test
    fun failedCall_isReportedAsFailedWithItsReason() {
        // The stand-in finds no conference without an id, so the call fails as it starts.
        manager.startConferenceCall(ConferenceCallSettings("", settings.callCustomData), sendVideo = true)

        // The failure is reported with isFailed set to true and the client's reason text passed
        // through unchanged.
        assertEquals(listOf("disconnected:true:Конференция не найдена"), connection)
        assertEquals(VoxCallState.INACTIVE, callState())
    }
}

package ru.briratec.superapp.jobs

import android.net.Uri
import android.os.Looper
import java.time.Duration
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.component.get
import org.koin.core.parameter.parametersOf
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.briratec.backend.BackendStandIn
import ru.briratec.superapp.domain.appprefs.AppPrefsManager
import ru.briratec.superapp.domain.configurationcontroller.model.AppVersionStatus
import ru.briratec.superapp.domain.session.SessionDataSource
import ru.briratec.superapp.domain.session.SessionManager
import ru.briratec.superapp.ui.auth.AuthFlowEvent
import ru.briratec.superapp.ui.auth.AuthFlowViewModel
import ru.briratec.superapp.ui.auth.blocking.UserLockEvent
import ru.briratec.superapp.ui.auth.blocking.UserLockViewModel
import ru.briratec.superapp.ui.auth.esia.EsiaErrorType
import ru.briratec.superapp.ui.auth.esia.EsiaSessionEvent
import ru.briratec.superapp.ui.auth.esia.EsiaViewModel
import ru.briratec.superapp.ui.security.passcode.PasscodeEvent
import ru.briratec.superapp.ui.security.passcode.PasscodeViewModel
import ru.briratec.superapp.ui.utils.UtcDate

/** Sign-in through ESIA; passcode unlock and the user lock with its countdown; the version check. */
@RunWith(RobolectricTestRunner::class)
class SignInStepsJobTest : BackendJobTest() {

    /** Plays the web view on the ESIA page: taps "Войти как [name]" and returns where the page sends the app. */
    private fun esiaPage(url: String, link: String): String {
        val http = OkHttpClient.Builder().sslSocketFactory(BackendStandIn.sslSocketFactory, BackendStandIn.trustManager)
            .followRedirects(false).build()
        val page = http.newCall(Request.Builder().url(url).build()).execute().body!!.string()
        // Captures the href of the anchor whose text starts with the link text; find!! fails the
        // test if the page has no such link.
        val href = Regex("<a href=\"([^\"]+)\">$link").find(page)!!.groupValues[1]
        // The Location of the link's redirect is the address the page sends the app to.
        return http.newCall(Request.Builder().url(href).build()).execute().header("Location")!!
    }

    /**
     * Returns the view model and its first event after the AuthUrl one, whether that is success,
     * sign-up or error.
     */
    private fun esiaFinish(person: String): Pair<EsiaViewModel, EsiaSessionEvent> {
        val vm = get<EsiaViewModel>()
        vm.getAuthLink()
        val url = await("ссылка на ЕСИА") { vm.eventLiveData.value as? EsiaSessionEvent.AuthUrl }.authUrl
        // handleRedirect must accept the redirect, or the outcome below would never be posted.
        assertTrue(vm.handleRedirect(Uri.parse(esiaPage(url, person))))
        return vm to await("итог входа через ЕСИА") { vm.eventLiveData.value?.takeIf { it !is EsiaSessionEvent.AuthUrl } }
    }

    @Test
    fun `ESIA sign-in of a known person gets the tokens`() {
        assertEquals(EsiaSessionEvent.LoginSuccess, esiaFinish("Войти как Петров Иван").second)
        assertTrue(get<SessionManager>().getCurrentSession().isAuthorized)
    }

    @Test
    fun `a person without an account goes to sign-up with the ESIA data, a refusal is an error`() {
        // The cast fails the test if the outcome is not a sign-up result.
        val signUp = esiaFinish("Войти как Сидорова Елена").second as EsiaSessionEvent.AuthResult
        assertTrue(signUp.isRegistration)
        // The sign-up data is expected to come from the ESIA person: given name, surname and
        // phone.
        assertEquals(listOf("Елена", "Сидорова", "+79990000002"), signUp.authResult.run { listOf(givenName, secondName, tel) })
        val refused = esiaFinish("Отказать").second as EsiaSessionEvent.Error
        assertEquals(EsiaErrorType.NO_ESIA_PERMISSION, refused.errorType)
    }

    @Test
    fun `fifth wrong passcode locks the user, the lock screen counts down to the end`() {
        assertNull(login())
        val passcode = get<PasscodeViewModel> { parametersOf(null, true) }
        val events = mutableListOf<PasscodeEvent>()
        // observeForever records every event, not just the last one. peekContent reads each event
        // without marking it handled.
        passcode.eventLiveData.observeForever { events += it.peekContent() }
        // Each attempt waits for its own reply before the next one, so events[i - 1] is the reply
        // to attempt i.
        for (i in 1..5) { passcode.onLogin("0000"); await("ответ на код $i") { events.getOrNull(i - 1) } }
        assertEquals(List(4) { PasscodeEvent.InvalidPasscode }, events.take(4))
        val lock = (events[4] as PasscodeEvent.UserLocked).blockingTime
        // A window of 590 to 600 is used rather than an exact value, so time passing between the
        // lock and this read does not fail the check.
        assertTrue(lock in 590..600)
        passcode.onLogin("1357")
        // Only the class is compared, since the remaining time differs from the first lock event.
        assertEquals(PasscodeEvent.UserLocked::class, await("вход при блокировке") { events.getOrNull(5) }::class)

        val countdown = mutableListOf<UserLockEvent>()
        // A lock view model started with 1 counts down quickly. The test waits for TimerFinish as
        // the latest event and expects a TimeLeft before it.
        get<UserLockViewModel> { parametersOf(1L) }.eventLiveData.observeForever { countdown += it.peekContent() }
        await("конец отсчёта") { countdown.lastOrNull() as? UserLockEvent.TimerFinish }
        assertTrue(countdown.first() is UserLockEvent.TimeLeft)
    }

    @Test
    fun `once the lock has run out, one wrong passcode is only wrong`() {
        assertNull(login())
        val passcode = get<PasscodeViewModel> { parametersOf(null, true) }
        val events = mutableListOf<PasscodeEvent>()
        passcode.eventLiveData.observeForever { events += it.peekContent() }
        for (i in 1..5) { passcode.onLogin("0000"); await("ответ на код $i") { events.getOrNull(i - 1) } }
        assertTrue(events[4] is PasscodeEvent.UserLocked)
        // Moving the lock expiry into the past ends the lock without waiting it out.
        get<SessionDataSource>().userLockExpiredDateTime = UtcDate.now() + -1000L
        passcode.onLogin("0000")
        // With the lock over, the sixth wrong code only counts as invalid and does not lock again.
        assertEquals(PasscodeEvent.InvalidPasscode, await("ответ после блокировки") { events.getOrNull(5) })
    }

    @Test
    fun `a version below the minimum opens the update screen, a newer one is offered on the dashboard`() {
        // With this minimum, the app's version is expected to count as deprecated.
        backend.store.minAppVersion = "1.105"
        val old = get<AuthFlowViewModel>()
        // The version check runs as soon as the view model is created, so only its first event is
        // awaited.
        assertEquals(AuthFlowEvent.UpdateScreen(AppVersionStatus.DEPRECATED), await("проверка версии") { old.eventLiveData.value }.peekContent())

        backend.store.minAppVersion = "1.0"
        backend.store.actualAppVersion = "1.200"
        // A fresh view model is needed so the check runs again against the changed store.
        val soft = get<AuthFlowViewModel>()
        assertEquals(AuthFlowEvent.PhoneAuth, await("проверка версии") { soft.eventLiveData.value }.peekContent())
        val prefs = get<AppPrefsManager>()
        // A newer actual version only sets the soft-update flag and text in the preferences; the
        // flow continues to phone login.
        assertTrue(prefs.showSoftUpdate)
        assertEquals("Доступна новая версия 1.200", prefs.softUpdateText)
    }
}

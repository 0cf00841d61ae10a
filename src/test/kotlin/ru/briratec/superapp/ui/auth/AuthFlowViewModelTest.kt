/*
 * Checks which first event AuthFlowViewModel posts for each mix of version status and session
 * state, and that logout posts Logout. Each view model is built by hand from fakes: the version
 * use case always returns the given status, and the session fake is seeded from a map. awaitEvent
 * polls the main looper until the view model, which checks on its own after creation, posts
 * something.
 */
package ru.briratec.superapp.ui.auth

import android.app.Application
import android.os.Looper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ru.briratec.app.analytics.AnalyticsLogger
import ru.briratec.superapp.domain.appprefs.AppPrefsDataSource
import ru.briratec.superapp.domain.appprefs.AppPrefsManager
import ru.briratec.superapp.domain.configurationcontroller.GetAppVersionStatusUseCase
import ru.briratec.superapp.domain.configurationcontroller.model.AppVersionStatus
import ru.briratec.superapp.domain.configurationcontroller.model.ApplicationStatus
import ru.briratec.superapp.domain.fake
import ru.briratec.superapp.domain.session.Session
import ru.briratec.superapp.domain.session.SessionManager
import ru.briratec.superapp.ui.common.analytics.TapOnPspEventManager

/**
 * The auth host's first event: forced update, then user lock, then passcode for a known user,
 * else phone login; logout posts Logout.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AuthFlowViewModelTest {

    @Before
    fun setUp() {
        // Koin holds only a fake AnalyticsLogger. Each test starts a fresh context and tearDown
        // stops it, because startKoin fails if a context is already running.
        startKoin { modules(module { single<AnalyticsLogger> { fake() } }) }
    }

    @After
    fun tearDown() {
        stopKoin()
    }

    /**
     * The session map is copied into a mutable map for the SessionManager fake. The same
     * AppPrefsManager fake is shared with TapOnPspEventManager.
     */
    private fun viewModel(status: AppVersionStatus, session: Map<String, Any?>): AuthFlowViewModel {
        val appPrefsManager = fake<AppPrefsManager>()
        val versionUseCase = object : GetAppVersionStatusUseCase {
            // The use case ignores its input and reports the given status, with its other fields
            // null or false.
            override suspend fun execute(param: Unit) = ApplicationStatus(status, null, false, null)
        }
        return AuthFlowViewModel(
            fake<SessionManager>(session.toMutableMap()),
            appPrefsManager,
            versionUseCase,
            TapOnPspEventManager(appPrefsManager, fake()),
            fake<AppPrefsDataSource>(),
        )
    }

    /**
     * Polls up to 100 times, 20 ms apart (about two seconds), running main-looper work each time.
     * It returns the first event seen, or null if none comes.
     */
    private fun AuthFlowViewModel.awaitEvent(): AuthFlowEvent? {
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            eventLiveData.value?.let { return it.peekContent() }
            Thread.sleep(20)
        }
        return null
    }

    @Test
    fun `deprecated version opens the update screen first`() {
        // The user is locked here too, but a deprecated version must win and come first.
        val vm = viewModel(AppVersionStatus.DEPRECATED, mapOf("userLocked" to true, "remainingLockTimeSeconds" to 30L))
        assertEquals(AuthFlowEvent.UpdateScreen(AppVersionStatus.DEPRECATED), vm.awaitEvent())
    }

    @Test
    fun `locked user gets the remaining lock time`() {
        val vm = viewModel(AppVersionStatus.ACTUAL, mapOf("userLocked" to true, "remainingLockTimeSeconds" to 30L))
        // The remaining lock time from the session is passed through unchanged.
        assertEquals(AuthFlowEvent.UserLocked(30L), vm.awaitEvent())
    }

    @Test
    fun `authorized session asks for the passcode, otherwise the phone`() {
        val known = viewModel(AppVersionStatus.ACTUAL, mapOf("currentSession" to Session(isAuthorized = true)))
        assertEquals(AuthFlowEvent.PasscodeAuth, known.awaitEvent())
        val unknown = viewModel(AppVersionStatus.ACTUAL, mapOf("currentSession" to Session(isAuthorized = false)))
        assertEquals(AuthFlowEvent.PhoneAuth, unknown.awaitEvent())
    }

    @Test
    fun `logout posts Logout`() {
        val vm = viewModel(AppVersionStatus.ACTUAL, mapOf("currentSession" to Session()))
        // The first event is awaited before logout, so that a late startup event cannot overwrite
        // Logout.
        vm.awaitEvent()
        vm.onLogout()
        // The loop returns as soon as Logout appears; otherwise the assertion below fails with the
        // last value seen.
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (vm.eventLiveData.value?.peekContent() == AuthFlowEvent.Logout) return
            Thread.sleep(20)
        }
        assertEquals(AuthFlowEvent.Logout, vm.eventLiveData.value?.peekContent())
    }
}

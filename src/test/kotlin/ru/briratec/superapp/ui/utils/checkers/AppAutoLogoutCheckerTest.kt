package ru.briratec.superapp.ui.utils.checkers

import android.app.Activity
import android.os.Looper
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ru.briratec.superapp.ui.auth.AuthFlowActivity
import java.time.Duration

/**
 * The last started non-auth activity stopping arms a 15-minute timer that, run out, asks for the
 * authorization screen; starting any activity disarms it. The timer counts down to a deadline read
 * from System.currentTimeMillis in UtcDate; instrumenting UtcDate makes Robolectric answer that from
 * the main looper's clock, so idleFor moves both the ticks and the deadline.
 */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["ru.briratec.superapp.ui.utils.UtcDate"])
class AppAutoLogoutCheckerTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    private val checker by lazy { AppAutoLogoutChecker(RuntimeEnvironment.getApplication()) }

    private fun waitMinutes(minutes: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(minutes))

    @Test
    fun `the last started activity stopping asks for authorization after 15 minutes`() {
        val first = Activity()
        val second = Activity()
        checker.onActivityStarted(first)
        checker.onActivityStarted(second)
        checker.onActivityStopped(first)
        waitMinutes(16)
        assertFalse(checker.shouldGoToAuthorizationAppScreen)

        checker.onActivityStopped(second)
        waitMinutes(14)
        assertFalse(checker.shouldGoToAuthorizationAppScreen)
        waitMinutes(2)
        assertTrue(checker.shouldGoToAuthorizationAppScreen)
    }

    @Test
    fun `starting an activity disarms the timer`() {
        val activity = Activity()
        checker.onActivityStarted(activity)
        checker.onActivityStopped(activity)
        waitMinutes(10)
        checker.onActivityStarted(activity)
        waitMinutes(10)
        assertFalse(checker.shouldGoToAuthorizationAppScreen)
    }

    @Test
    fun `an activity destroyed in the background leaves the timer running`() {
        val activity = Activity()
        checker.onActivityStarted(activity)
        checker.onActivityStopped(activity)
        checker.onActivityDestroyed(Activity())
        waitMinutes(16)
        assertTrue(checker.shouldGoToAuthorizationAppScreen)
    }

    @Test
    fun `auth screens never arm it`() {
        val auth = AuthFlowActivity()
        checker.onActivityStarted(auth)
        checker.onActivityStopped(auth)
        waitMinutes(16)
        assertFalse(checker.shouldGoToAuthorizationAppScreen)
    }
}

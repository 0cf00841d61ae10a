package ru.briratec.superapp.jobs

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.Choreographer
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.AndroidUiDispatcher
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.core.view.children
import androidx.test.core.app.ApplicationProvider
import java.time.Duration
import kotlin.coroutines.ContinuationInterceptor
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowChoreographer
import ru.briratec.backend.BackendStandIn
import ru.briratec.superapp.App
import ru.briratec.superapp.domain.auth.CreateMfaChallengeUseCase
import ru.briratec.superapp.domain.auth.GetAndSaveUserUseCase
import ru.briratec.superapp.domain.auth.GetTokensUseCase
import ru.briratec.superapp.domain.auth.LoginPhoneUseCase
import ru.briratec.superapp.domain.auth.SubmitMfaUseCase
import ru.briratec.superapp.domain.auth.model.MfaChallengeParams
import ru.briratec.superapp.domain.auth.model.SubmitMfaParams
import ru.briratec.superapp.domain.exception.AuthException
import ru.briratec.superapp.domain.selectapi.model.ApiSettings
import ru.briratec.superapp.domain.selectapi.model.Environment
import ru.briratec.superapp.domain.selectapi.model.UrlInfo
import ru.briratec.superapp.domain.session.SessionManager

/** A job that ends in the backend: the backend stand-in on 127.0.0.1 and the App started again against it. */
abstract class BackendJobTest : KoinComponent {
    protected val backend = BackendStandIn()

    @Before
    fun startBackend() = startAppAgainst(backend)

    private val screens = mutableListOf<ActivityController<*>>()

    /**
     * Starts [intent]'s activity as the system would and closes it after the test. Its frames come as the clock moves,
     * so a loader that is an endless animation neither holds the looper nor runs on into the next test.
     */
    protected fun <T : Activity> show(type: Class<T>, intent: Intent): T {
        framesAsClockMoves()
        return Robolectric.buildActivity(type, intent).setup().also { screens += it }.get()
    }

    @After
    fun stopBackend() {
        screens.forEach { it.pause().stop().destroy() }
        stopKoin()
        backend.shutdown()
    }

    /** Enters [code] (the SMS code by default) for [phone]; returns the MFA error or null when signed in. */
    protected fun login(phone: String = "79990000001", code: (String) -> String = { it }): AuthException? =
        signIn(backend, phone, code)
}

/** Runs the main looper, its clock moving with real time, until [value] gives non-null. */
internal fun <T> await(what: String, value: () -> T?): T {
    repeat(200) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        value()?.let { return it }
        Thread.sleep(50)
    }
    throw AssertionError("Не дождались: $what")
}

/** Runs the main looper until [check] holds. */
internal fun awaitUntil(what: String, check: () -> Boolean) {
    await(what) { true.takeIf { check() } }
}

/**
 * A loader that is an endless Lottie animation (RmsMedicalEventActivity, the guarantee-letter cancel screens) asks for a
 * frame in each frame: frames come only as the looper's clock moves, so the looper can go idle on them.
 */
internal fun framesAsClockMoves() {
    ShadowChoreographer.setPaused(true)
    ShadowChoreographer.setFrameDelay(Duration.ofMillis(16))
}

/**
 * Starts [backend] on 127.0.0.1 and App again against it, as a new process would: the stand-in's URLs go into the entry
 * of ApiSettings.allApiSettings that the app falls back to (Prod), since the sign-in preview clears the stored settings.
 */
internal fun startAppAgainst(backend: BackendStandIn) {
    resumeComposeFrames()
    backend.start()
    BackendStandIn.installJvmTrust()
    ApiSettings.allApiSettings = ApiSettings.allApiSettings.map { settings ->
        if (settings.environment != Environment.Prod) settings
        else settings.copy(urlList = backend.urls.map { (name, url) -> UrlInfo(name, url, false) })
    }
    // The App started before the stand-in's certificate was trusted: start it again.
    stopKoin()
    ApplicationProvider.getApplicationContext<App>().onCreate()
}

/**
 * Signs in through the sign-in screens' use cases with [code] (the SMS code by default) for [phone] and a passcode;
 * returns the MFA error or null when signed in.
 */
internal fun KoinComponent.signIn(backend: BackendStandIn, phone: String = "79990000001", code: (String) -> String = { it }): AuthException? = runBlocking {
    val mfa = try {
        get<LoginPhoneUseCase>().execute(phone)
        error("Вход без подтверждения по SMS")
    } catch (e: AuthException.MfaRequiredException) {
        e
    }
    val challenge = get<CreateMfaChallengeUseCase>().execute(MfaChallengeParams(mfa.mfaToken, mfa.authenticator))
    val params = try {
        get<SubmitMfaUseCase>().execute(
            SubmitMfaParams.DefaultMfaParams(challenge.authenticator, mfa.mfaToken, code(backend.lastSmsCode!!), challenge.code))
    } catch (e: AuthException) {
        return@runBlocking e
    }
    get<GetTokensUseCase>().execute(params.consentChallenge)
    // The app then asks for a passcode, which stores the session.
    get<SessionManager>().setNewPasscode("1357").getOrThrow()
    // The greeting then stores the user, whom the profile shows.
    get<GetAndSaveUserUseCase>().execute(Unit)
    null
}

/**
 * Compose's main-thread dispatcher lives as long as the JVM: a frame that it asked for in an earlier test went with
 * that test's main looper queue, and it would wait for it, recomposing nothing, ever after. It asks again.
 */
private fun resumeComposeFrames() {
    val compose = AndroidUiDispatcher.Main[ContinuationInterceptor]!!
    val frame = compose.javaClass.getDeclaredField("dispatchCallback").apply { isAccessible = true }.get(compose)
    Choreographer.getInstance().postFrameCallback(frame as Choreographer.FrameCallback)
}

/**
 * The Compose nodes that [root]'s views show (an activity's window, a dialog's), laid out first as Compose's own test
 * rule does: Robolectric marks no window visible, so no view is drawn, and a Compose view whose size its content can't
 * change lays out new content (a list's rows) only as it draws.
 */
internal fun composeNodes(root: View): List<SemanticsNode> =
    (root as? ViewRootForTest)?.run { measureAndLayoutForTest(); semanticsOwner.getAllSemanticsNodes(mergingEnabled = true) }
        ?: (root as? ViewGroup)?.children?.flatMap { composeNodes(it) }?.toList().orEmpty()

/** The texts that a Compose node shows, its field's text last. */
internal val SemanticsNode.texts: List<String>
    get() = config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
        listOfNotNull(config.getOrNull(SemanticsProperties.EditableText)?.text)

/** Taps the Compose node in [root] that shows [text]. */
internal fun tap(root: View, text: String) {
    composeNodes(root).first { text in it.texts }.config[SemanticsActions.OnClick].action!!.invoke()
}

/** Types [text] into a Compose text field, as the keyboard does. */
internal fun SemanticsNode.type(text: String) {
    config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
}

/**
 * A finger on [view], as a user reaches it: the nearest container that scrolls is swiped until the view lies whole in it,
 * the view must then be shown with a size within the window, and the tap on its middle goes to whatever lies there.
 */
internal fun touch(view: View) {
    fun at(v: View) = IntArray(2).also { v.getLocationInWindow(it) }
    val box = generateSequence(view.parent as? View) { it.parent as? View }.firstOrNull { it.canScrollVertically(1) || it.canScrollVertically(-1) }
    if (box != null) repeat(30) {
        val top = at(view)[1] - at(box)[1]
        val dy = if (top < 0) box.height / 3f else if (top + view.height > box.height) -box.height / 3f else return@repeat
        finger(view.rootView, at(box)[0] + box.width / 2f, at(box)[1] + box.height / 2f - dy / 2, dy)
    }
    val xy = at(view)
    assertTrue("не на экране: $view", view.isShown && view.width > 0 && view.height > 0 && xy[1] >= 0 && xy[1] + view.height <= view.rootView.height)
    finger(view.rootView, xy[0] + view.width / 2f, xy[1] + view.height / 2f)
}

/** A finger put at ([x], [y]) of [root]'s window, moved by [dy] and held still there (so nothing flings), then lifted. */
internal fun finger(root: View, x: Float, y: Float, dy: Float = 0f) {
    val t = SystemClock.uptimeMillis()
    fun event(action: Int, ms: Long, moved: Float) = root.dispatchTouchEvent(MotionEvent.obtain(t, t + ms, action, x, y + moved, 0))
    event(MotionEvent.ACTION_DOWN, 0, 0f)
    if (dy != 0f) (1..10).forEach { event(MotionEvent.ACTION_MOVE, 16L * it, dy * it / 10) }.also { event(MotionEvent.ACTION_MOVE, 400, dy) }
    event(MotionEvent.ACTION_UP, if (dy != 0f) 400 else 60, dy)
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
}

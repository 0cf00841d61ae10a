package ru.briratec.superapp

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.After
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.component.KoinComponent
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import ru.briratec.backend.BackendStandIn
import ru.briratec.superapp.jobs.await
import ru.briratec.superapp.jobs.awaitUntil
import ru.briratec.superapp.jobs.composeNodes
import ru.briratec.superapp.jobs.finger
import ru.briratec.superapp.jobs.framesAsClockMoves
import ru.briratec.superapp.jobs.signIn
import ru.briratec.superapp.jobs.startAppAgainst
import ru.briratec.superapp.jobs.tap
import ru.briratec.superapp.jobs.texts
import ru.briratec.superapp.jobs.touch
import ru.briratec.superapp.ui.MainActivity
import ru.briratec.superapp.ui.auth.greeting.GreetingFragment
import ru.briratec.superapp.ui.auth.login.LoginFragment
import ru.briratec.superapp.ui.auth.otp.OtpFragment
import ru.briratec.superapp.ui.auth.preview.LoginPreviewFragment
import ru.briratec.superapp.ui.chat.ChatDialogActivity
import ru.briratec.superapp.ui.checkup.CheckupFragment
import ru.briratec.superapp.ui.dashboard.maindashboard.MainDashboardFragment
import ru.briratec.superapp.ui.security.biometry.EnableBiometryFragment
import ru.briratec.superapp.ui.security.passcode.PasscodeFragment
import ru.briratec.superapp.ui.security.passcode.create.CreatePasscodeFragment
import ru.briratec.superapp.ui.security.passcode.login.LoginPasscodeFragment
import ru.briratec.superapp.ui.splash.SplashScreenActivity

/**
 * The app from its launcher, as the README's start command runs it: the backend stand-in on this machine, the API
 * settings pointed at it, SplashScreenActivity started as the launcher starts it; each activity and visible fragment
 * that the app reaches is printed. A cold start signs in by phone; a signed-in start enters its passcode.
 */
@RunWith(RobolectricTestRunner::class)
class AppStartTest : KoinComponent {
    private val backend = BackendStandIn()

    @Before
    fun setUp() = startAppAgainst(backend)

    @After
    fun tearDown() {
        stopKoin()
        backend.shutdown()
    }

    @Test
    fun coldStartSignsInByPhone() {
        val reached = launch { activity ->
            enterOnScreen(activity)
            activity is MainActivity && visibleFragments(activity).any { it is MainDashboardFragment }
        }
        val steps = listOf(LoginFragment::class, OtpFragment::class, CreatePasscodeFragment::class, GreetingFragment::class)
        assertTrue("$reached $seen", reached.last() is MainActivity && steps.all { step -> seen.any { step.isInstance(it) } })
    }

    @Test
    fun signedInStartReachesDashboard() {
        assertNull(signIn(backend))
        // A new process: the signed-in session is read back from storage.
        stopKoin()
        ApplicationProvider.getApplicationContext<App>().onCreate()
        val reached = launch { activity ->
            enterOnScreen(activity)
            activity is MainActivity && visibleFragments(activity).any { it is MainDashboardFragment }
        }
        assertTrue(reached.toString(), seen.any { it is LoginPasscodeFragment } && reached.last() is MainActivity)
        // The med-pack card shows when the user's active pack expires.
        val dashboard = reached.last().window.decorView
        fun packShown() = composeNodes(dashboard).any { node -> node.texts.any { it.startsWith("Истекает ") } }
        awaitUntil("карточка медпакета", ::packShown)
        // Under the cards, the list of the dashboard's sections has room and lays out its items.
        val sections = dashboard.findViewById<RecyclerView>(R.id.content_rv)!!
        assertTrue("разделы дашборда", sections.height > 0 && sections.childCount > 0)
        // The dashboard scrolls as a whole down to the check-up card, which opens the check-up at a tap.
        val checkup = await("карточка чекапа") { dashboard.findViewById<View>(R.id.checkup_iv)?.parent as View? }
        touch(checkup)
        awaitUntil("чекап") { visibleFragments(reached.last()).any { it is CheckupFragment } }
        // Dragged up, the check-up's header collapses and its last row stands above the call button.
        val page = await("шаги чекапа") { visibleFragments(reached.last()).firstNotNullOfOrNull { (it as? CheckupFragment)?.view }
            ?.findViewById<RecyclerView>(R.id.content_rv)?.takeIf { it.childCount > 0 } }
        val call = (page.parent as View).findViewById<View>(R.id.call_btn)!!
        fun top(v: View) = IntArray(2).also { v.getLocationInWindow(it) }[1]
        repeat(5) { finger(dashboard, page.width / 2f, top(call) - 10f, -top(call) / 2f) }
        val last = page.getChildAt(page.childCount - 1)
        assertTrue("последний шаг под кнопкой", top(last) + last.height <= top(call))
        // The chats tab lists the dialogs; a tap on one opens its chat.
        dashboard.findViewById<BottomNavigationView>(R.id.bottom_nvgtn)!!.selectedItemId = R.id.menu_chats
        awaitUntil("диалоги") { composeNodes(dashboard).any { "Медицинский ассистент" in it.texts } }
        tap(dashboard, "Медицинский ассистент")
        val app = ApplicationProvider.getApplicationContext<App>()
        fun chatOpened() = shadowOf(app).peekNextStartedActivity()?.component?.className == ChatDialogActivity::class.java.name
        awaitUntil("чат диалога", ::chatOpened)
    }

    /** The screens shown so far, each given its input once as a user would: phone, SMS code, passcode, biometrics skipped. */
    private val seen = mutableSetOf<Fragment>()

    private fun enterOnScreen(activity: Activity) {
        for (screen in visibleFragments(activity)) {
            val view = screen.view ?: continue
            val code = backend.lastSmsCode
            if (screen is OtpFragment && code == null || !seen.add(screen)) continue
            when (screen) {
                is LoginPreviewFragment -> {
                    // The preview says what it is and which button signs in.
                    val words = listOf(R.id.title_tv, R.id.enter_btn, R.id.enter_esia_btn).map { view.findViewById<TextView>(it)!!.text }
                    assertTrue(words.toString(), words.none { it.isBlank() })
                    view.findViewById<View>(R.id.enter_btn)!!.performClick()
                }
                is LoginFragment -> {
                    // Its toolbar shows the back arrow whose tap the screen handles.
                    assertNotNull(view.findViewById<Toolbar>(R.id.toolbar)!!.navigationIcon)
                    view.findViewById<EditText>(R.id.phone_et)!!.setText("9990000001")
                    view.findViewById<View>(R.id.receive_code_pbtn)!!.findViewById<View>(R.id.button)!!.performClick()
                }
                is OtpFragment -> listOf(R.id.num1_et, R.id.num2_et, R.id.num3_et, R.id.num4_et)
                    .forEachIndexed { i, id -> view.findViewById<EditText>(id)!!.setText(code!!.substring(i, i + 1)) }
                is EnableBiometryFragment -> view.findViewById<View>(R.id.action_btn)!!.performClick()
                is PasscodeFragment -> listOf(R.id.one_tv, R.id.three_tv, R.id.five_tv, R.id.seven_tv)
                    .forEach { view.findViewById<View>(it)!!.performClick() }
            }
        }
    }

    /** Starts the launcher activity and follows the activities it starts until [done] or a minute has passed. */
    private fun launch(done: (Activity) -> Boolean): List<Activity> {
        val app = ApplicationProvider.getApplicationContext<App>()
        framesAsClockMoves()
        var intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClass(app, SplashScreenActivity::class.java)
        val reached = mutableListOf<Activity>()
        val deadline = System.currentTimeMillis() + 60_000
        while (System.currentTimeMillis() < deadline) {
            @Suppress("UNCHECKED_CAST")
            val type = Class.forName(intent.component!!.className) as Class<Activity>
            val controller = Robolectric.buildActivity(type, intent).setup()
            val activity = controller.get()
            reached += activity
            println("activity: ${type.simpleName}")
            var shown = emptyList<String>()
            var next: Intent? = null
            while (next == null && System.currentTimeMillis() < deadline) {
                // The main looper's clock moves with real time, so the app's delays run out as they would.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
                val now = visibleFragments(activity).map { it.javaClass.simpleName }
                if (now != shown) { shown = now; now.forEach { println("  fragment: $it") } }
                if (done(activity)) return reached
                next = shadowOf(app).nextStartedActivity
                if (next == null) Thread.sleep(50)
            }
            intent = next ?: break
            // The system stops the activity that the next one covers, and destroys it once it has finished.
            controller.pause().stop().also { if (activity.isFinishing) it.destroy() }
        }
        return reached
    }

    /** The visible fragments and, after each, the visible fragments it holds. */
    private fun visibleFragments(activity: Activity): List<Fragment> =
        visibleFragments((activity as? FragmentActivity)?.supportFragmentManager?.fragments.orEmpty())

    private fun visibleFragments(fragments: List<Fragment>): List<Fragment> =
        fragments.filter { it.isVisible }.flatMap { listOf(it) + visibleFragments(it.childFragmentManager.fragments) }
}

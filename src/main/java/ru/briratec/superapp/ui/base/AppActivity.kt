/*
 * Provides a base activity that wires navigation, session handling, auto-logout checks, keyboard
 * tracking and analytics for subclasses. Subclasses get the shared Cicerone router, and the
 * optional navigator is attached only between onResumeFragments and onPause. onCreate calls
 * initViews, then subscribeViewModel, then starts collecting session changes, so subclass hooks
 * run after super.onCreate. Any loss of authorization sends the user to the same reset to the auth
 * flow, whether it comes from the session flow, from restored state without a login or from a
 * pending auto-logout flag.
 */
package ru.briratec.superapp.ui.base

import android.os.Bundle
import android.view.ViewTreeObserver
import androidx.annotation.CallSuper
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.github.terrakok.cicerone.Cicerone
import com.github.terrakok.cicerone.Navigator
import com.github.terrakok.cicerone.NavigatorHolder
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import ru.briratec.app.analytics.AnalyticsEvent
import ru.briratec.app.analytics.AnalyticsLogger
import ru.briratec.superapp.domain.session.Session
import ru.briratec.superapp.domain.session.SessionManager
import ru.briratec.superapp.ui.auth.AuthFlowActivity
import ru.briratec.superapp.ui.router.AppRouter
import ru.briratec.superapp.ui.utils.print
import ru.briratec.superapp.ui.utils.checkers.AppAutoLogoutChecker
import ru.briratec.superapp.ui.utils.extensions.addressAndName
import ru.briratec.superapp.ui.utils.extensions.isKeyboardVisible

abstract class AppActivity(
    @LayoutRes
    layoutResId: Int = 0
) : AppCompatActivity(layoutResId) {

    private val cicerone: Cicerone<AppRouter> by inject()
    private val navigatorHolder: NavigatorHolder = cicerone.getNavigatorHolder()
    protected val router: AppRouter = cicerone.router

    /**
     * Subclasses that navigate override this; while it stays null the activity never touches the
     * navigator holder.
     */
    protected open val navigator: Navigator? = null

    private val sessionManager: SessionManager by inject()
    private val appAutoLogoutChecker: AppAutoLogoutChecker by inject()
    private val analyticsLogger: AnalyticsLogger by inject()

    private var globalLayoutKeyboardVisibilityListener: (ViewTreeObserver.OnGlobalLayoutListener)? = null
    /**
     * Holds the last reported keyboard state, so the callback fires only on changes and not on
     * every layout pass.
     */
    private var isKeyboardVisible: Boolean = false

    init {
        print("init activity instance = ${addressAndName()}")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        print("activity instance = ${addressAndName()}")
        super.onCreate(savedInstanceState)
        initViews()
        subscribeViewModel()
        subscribeSessionChanges()
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        // The process may have been recreated after the session ended, so a restored screen
        // without a login is abandoned.
        if (!sessionManager.isLogged) {
            goToAuthorizationAppScreen()
        }
    }

    /**
     * Sends the user to the authorization screen when the session is no longer authorized.
     * Subclasses can override this method to react to session changes.
     */
    @CallSuper
    protected open fun handleSession(session: Session) {
        if (session.isAuthorized.not()) {
            goToAuthorizationAppScreen()
        }
    }

    open fun initViews() = Unit

    open fun subscribeViewModel() = Unit

    /**
     * Replaces any earlier listener, so at most one is registered; passing null just removes it.
     */
    protected fun setOnKeyboardVisibilityListener(block: ((isKeyboardVisible: Boolean) -> Unit)?) {
        val listener = globalLayoutKeyboardVisibilityListener
        if (listener != null) {
            window.decorView.viewTreeObserver.removeOnGlobalLayoutListener(listener)
        }
        if (block == null) return

        globalLayoutKeyboardVisibilityListener = ViewTreeObserver.OnGlobalLayoutListener {
            // Global layout fires often, and comparing against the cached flag means a keyboard
            // opening calls block once with true and closing calls it once with false.
            if (isKeyboardVisible != isKeyboardVisible()) {
                isKeyboardVisible = isKeyboardVisible()
                block.invoke(isKeyboardVisible)
            }
        }
        window.decorView.viewTreeObserver.addOnGlobalLayoutListener(globalLayoutKeyboardVisibilityListener)
    }

    override fun onStart() {
        super.onStart()

        if (appAutoLogoutChecker.shouldGoToAuthorizationAppScreen) {
            // The flag is cleared first so only the first activity to start handles it; the auth
            // activity clears it without leaving itself.
            appAutoLogoutChecker.shouldGoToAuthorizationAppScreen = false
            val isAuthActivity = this is AuthFlowActivity
            if (!isAuthActivity) {
                goToAuthorizationAppScreen()
            }
        }
    }

    override fun onResumeFragments() {
        super.onResumeFragments()
        // Attached here and removed in onPause, so router commands reach only the activity in
        // front.
        navigator?.let { navigatorHolder.setNavigator(it) }
    }

    override fun onResume() {
        print("activity instance = ${addressAndName()}")
        super.onResume()
    }

    override fun onPause() {
        print("activity instance = ${addressAndName()}")
        navigator?.let { navigatorHolder.removeNavigator() }
        super.onPause()
    }

    override fun onDestroy() {
        print("activity instance = ${addressAndName()}")
        val listener = globalLayoutKeyboardVisibilityListener
        if (listener != null) {
            window.decorView.viewTreeObserver.removeOnGlobalLayoutListener(listener)
        }
        super.onDestroy()
    }

    private fun goToAuthorizationAppScreen() {
        val intent = AuthFlowActivity.newIntent(this)
        startActivity(intent)
        // finishAffinity closes this activity and those below it in the task, so back cannot
        // return to signed-in screens.
        finishAffinity()
    }

    protected fun analyticsLog(event: AnalyticsEvent) {
        analyticsLogger.logEvent(event)
    }

    private fun subscribeSessionChanges() {
        // Collection is tied to the lifecycle scope, so it stops on destroy; every emitted session
        // goes through handleSession, including subclass overrides.
        lifecycleScope.launch {
            sessionManager.sessionObserver.collect { session ->
                handleSession(session)
            }
        }
    }
}

/*
 * Raises a flag once the app has stayed in the background for fifteen minutes, by watching every
 * activity's lifecycle after init registers it with the application. Each started activity becomes
 * the tracked one and cancels any running countdown. When that same activity stops, the countdown
 * starts, and when it finishes, shouldGoToAuthorizationAppScreen becomes true. Nothing in this
 * class clears the flag.
 */
package ru.briratec.superapp.ui.utils.checkers

import android.app.Activity
import android.app.Application
import android.os.Bundle
import ru.briratec.superapp.ui.auth.AuthFlowActivity
import ru.briratec.superapp.ui.common.timer.AbstractCountDownTimer
import ru.briratec.superapp.ui.common.timer.CountDownTimer

class AppAutoLogoutChecker(private val application: Application) : Application.ActivityLifecycleCallbacks {

    private var activityWhenTimerActive: Activity? = null

    var shouldGoToAuthorizationAppScreen = false

    private val timer: AbstractCountDownTimer<String> = CountDownTimer({}, {
        onTimerFinish()
    })

    fun init() {
        application.registerActivityLifecycleCallbacks(this)
    }

    override fun onActivityStarted(activity: Activity) {
        activityWhenTimerActive = activity
        timer.stopWithoutFinish()
    }

    override fun onActivityStopped(activity: Activity) {
        // A new activity starts before the previous one stops, so when moving between screens the
        // old activity's stop fails the equality check and no countdown begins.
        if (activity !is AuthFlowActivity && activity == activityWhenTimerActive) {
            timer.start(FIFTEEN_MINUTES_IN_SECONDS)
        }
    }

    override fun onActivityDestroyed(activity: Activity) {
        // During rotation the activity stops and then is destroyed, so this cancels the countdown
        // that its stop just started.
        if (activity.isChangingConfigurations) {
            timer.stopWithoutFinish()
        }
    }

    private fun onTimerFinish() {
        shouldGoToAuthorizationAppScreen = true
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivityResumed(activity: Activity) {}

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    companion object {
        /**
         * 60 × 15 = 900 seconds.
         */
        const val FIFTEEN_MINUTES_IN_SECONDS = 60L * 15
    }
}

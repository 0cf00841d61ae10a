/*
 * Tracks whether any activity of the app is between start and stop by counting lifecycle
 * callbacks. It registers itself with the application as soon as it is constructed. isInForeground
 * only reads the counter, and only the start and stop callbacks change it.
 */
package ru.briratec.superapp.ui.utils.checkers

import android.app.Activity
import android.app.Application
import android.os.Bundle

/**
 * Counts the started activities of the app; the app is in the foreground while any is started.
 */
class AppForegroundChecker(application: Application) : Application.ActivityLifecycleCallbacks {

    private var startedActivities = 0

    val isInForeground: Boolean
        get() = startedActivities > 0

    init {
        // Registration happens at construction, so an activity that was already started before
        // then is never counted.
        application.registerActivityLifecycleCallbacks(this)
    }

    override fun onActivityStarted(activity: Activity) {
        startedActivities++
    }

    override fun onActivityStopped(activity: Activity) {
        // The guard keeps the count at zero when a stop arrives without a matching counted start,
        // for example for an activity that started before registration.
        if (startedActivities > 0) startedActivities--
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivityResumed(activity: Activity) {}

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {}
}

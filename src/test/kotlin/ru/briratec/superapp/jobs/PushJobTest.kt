/*
 * Robolectric test that starts the app's Firebase messaging service and hands it a RemoteMessage
 * built from a bundle, then reads what it posted to the notification manager. The push() helper
 * fills in the course target keys and lets each test add the notification fields. The posted
 * notification's content intent is sent, and the activity it starts is checked for its class and
 * the target it carries.
 */
package ru.briratec.superapp.jobs

import android.app.Application
import android.app.Notification
import android.app.NotificationManager
import androidx.core.os.bundleOf
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.briratec.superapp.ui.notifications.AppFirebaseMessagingService
import ru.briratec.superapp.ui.notifications.NotificationDataType
import ru.briratec.superapp.ui.splash.SplashScreenActivity

/** A push with a notification is shown, and its tap starts the app's launch screen with the push's target. */
@RunWith(RobolectricTestRunner::class)
class PushJobTest : BackendJobTest() {
    /**
     * The application context is read once; the notifications getter asks the shadowed
     * NotificationManager again on every use.
     */
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val notifications get() = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications

    /** What FCM hands the service: the data keys and, for a notification message, its gcm.n.* fields. */
    private fun push(vararg fields: Pair<String, String>) =
        Robolectric.setupService(AppFirebaseMessagingService::class.java).onMessageReceived(RemoteMessage(bundleOf(
            "templateName" to "course_block_added", "source" to "myhealth", "courseId" to "course-1", "blockId" to "b-2", *fields)))

    @Test
    fun `the notification's tap opens the launch screen with the course target`() {
        // The gcm.n.* fields turn the bundle into a notification message with this title and body;
        // push() adds the course and block target.
        push("gcm.n.e" to "1", "gcm.n.title" to "Новый урок", "gcm.n.body" to "Откройте урок курса")
        val shown = notifications.single()
        assertEquals("Новый урок", shown.extras.getString(Notification.EXTRA_TITLE))
        assertEquals("Откройте урок курса", shown.extras.getString(Notification.EXTRA_TEXT))

        // Sending the content intent is what a tap would do; the started activity and its extras
        // are then read from the application's shadow.
        shown.contentIntent.send()
        val started = shadowOf(app).nextStartedActivity
        assertEquals(SplashScreenActivity::class.java.name, started.component!!.className)
        // The target holds the source, the course id and the block id from the push, with empty
        // strings where the push carries no value.
        assertEquals(NotificationDataType.TrainingCourseContent("myhealth", "", "course-1", "b-2", ""),
            started.extras!!.get("NOTIFICATION_DATA_TYPE"))
    }
}

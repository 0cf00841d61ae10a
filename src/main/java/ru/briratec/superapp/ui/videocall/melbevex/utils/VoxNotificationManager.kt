/*
 * Creates the notification channels and builds the notifications for incoming calls and for the
 * ongoing call service. The service channel is created when the object is built. The incoming call
 * channel is created only just before an incoming call notification is posted. That notification
 * uses one fixed id, so a new call replaces the old one and a single cancel removes it. Every
 * PendingIntent gets its own request code from a counter. The decline action broadcasts
 * ACTION_DECLINE_CALL, which LoudCallManager listens for. The service notification is only built
 * here; the caller posts it.
 */
package ru.briratec.superapp.ui.videocall.melbevex.utils

import android.app.Application
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.media.AudioAttributes
import android.media.AudioManager
import android.media.RingtoneManager
import android.net.Uri
import androidx.core.app.NotificationCompat
import ru.briratec.superapp.R
import ru.briratec.superapp.ui.utils.UtcDate

class VoxNotificationManager(
    private val context: Application,
) {
    /**
     * Looked up once at construction and shared by every channel and notify call.
     */
    private val notificationManager: NotificationManager =
        context.getSystemService(
            Context.NOTIFICATION_SERVICE,
        ) as NotificationManager

    /**
     * Reads the string resource on each access instead of caching it.
     */
    private val defaultNotificationTitle
        get() = context.getString(R.string.app_name)

    // Channel of the ongoing call foreground service notification
    private val foregroundServiceChannelName
        get() = context.getString(R.string.call_notification_video_call_channel_name)

    private val foregroundServiceChannelDesc
        get() = context.getString(R.string.call_notification_video_call_channel_desc)

    // Channel of the incoming call notification
    private val incomingCallServiceChannelName
        get() = context.getString(R.string.call_notification_incoming_call_channel_name)

    private val incomingCallServiceChannelDesc
        get() = context.getString(R.string.call_notification_incoming_call_channel_desc)

    /**
     * Starts at -1, so the first code handed out is 0.
     */
    private var pendingIntentRequestCode = -1

    /**
     * Pre-increment hands out 0, 1, 2 and so on, so no two pending intents share a code. The
     * system then keeps them apart even when their intents are equal.
     */
    private fun getPendingIntentRequestCode(): Int = ++pendingIntentRequestCode

    /**
     * Only the service channel is created here. The incoming call channel waits for the first
     * incoming call notification.
     */
    init {
        createForegroundServiceChannel()
    }

    private fun createIncomingCallChannel() {
        // Skips creation when the channel already exists, so this can run before every incoming
        // call notification.
        if (notificationManager.getNotificationChannel(INCOMING_CALL_CHANNEL_ID) == null) {
            val channel =
                NotificationChannel(
                    INCOMING_CALL_CHANNEL_ID,
                    incomingCallServiceChannelName,
                    NotificationManager.IMPORTANCE_HIGH,
                )
            // Configure the notification channel.
            channel.description = incomingCallServiceChannelDesc
            // On Android 8 and above the channel's vibration, light and sound apply. The matching
            // builder calls in buildIncomingCallNotification cover older versions.
            channel.vibrationPattern = notificationVibrationPattern
            channel.enableLights(true)
            channel.lightColor = notificationColorLight
            // Ringtone usage makes the channel sound play as a ringtone, not as a short alert.
            channel.setSound(
                notificationSoundUri,
                AudioAttributes
                    .Builder()
                    .setUsage(AudioAttributes.USAGE_NOTIFICATION_RINGTONE)
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .build(),
            )
            notificationManager.createNotificationChannel(channel)
        }
    }

    private fun createForegroundServiceChannel() {
        // Low importance keeps the ongoing call notification silent.
        if (notificationManager.getNotificationChannel(FOREGROUND_SERVICE_NOTIFICATION_CHANNEL_ID) == null) {
            val channel =
                NotificationChannel(
                    FOREGROUND_SERVICE_NOTIFICATION_CHANNEL_ID,
                    foregroundServiceChannelName,
                    NotificationManager.IMPORTANCE_LOW,
                )
            // Configure the notification channel.
            channel.description = foregroundServiceChannelDesc
            notificationManager.createNotificationChannel(channel)
        }
    }

    fun showIncomingCallNotification(
        mainActionIntent: Intent,
        fullscreenIntent: Intent,
        displayName: String,
    ) {
        // The channel must exist before notify on Android 8 and above, or the notification is not
        // shown.
        createIncomingCallChannel()
        // The fixed id makes this replace any incoming call notification already shown.
        notificationManager.notify(
            incomingCallNotificationId,
            buildIncomingCallNotification(
                mainActionIntent,
                fullscreenIntent,
                displayName
            )
        )
    }

    fun cancelIncomingCallNotification(){
        // Uses the same fixed id as showIncomingCallNotification. It does nothing if no incoming
        // call notification is shown.
        notificationManager.cancel(incomingCallNotificationId)
    }

    /**
     * Builds the incoming call notification with a full screen intent, an answer action
     * opening [mainActionIntent] and a decline action sending [ACTION_DECLINE_CALL].
     */
    private fun buildIncomingCallNotification(
        mainActionIntent: Intent,
        fullscreenIntent: Intent,
        displayName: String
    ): Notification {
        // FLAG_ONE_SHOT lets each pending intent fire once. FLAG_IMMUTABLE stops the receiving
        // side from changing the intent.
        val fullscreenPendingIntent =
            PendingIntent.getActivity(
                context,
                getPendingIntentRequestCode(),
                fullscreenIntent,
                PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT,
            )

        // The same pending intent serves both a tap on the notification and the answer action.
        val mainActionPendingIntent =
            PendingIntent.getActivity(
                context,
                getPendingIntentRequestCode(),
                mainActionIntent,
                PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT,
            )

        // Broadcast sent when the user declines the call
        val declineCallIntent = Intent().setAction(ACTION_DECLINE_CALL)

        // The intent carries only the action, so any receiver registered for ACTION_DECLINE_CALL
        // gets it, such as the one LoudCallManager registers.
        val declinePendingIntent =
            PendingIntent.getBroadcast(
                context,
                getPendingIntentRequestCode(),
                declineCallIntent,
                PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT,
            )

        // The full screen intent with high priority lets the call screen open over the lock
        // screen. Lights blink 300 ms on and 1000 ms off. Auto cancel removes the notification
        // once the user taps it.
        return NotificationCompat
            .Builder(context, INCOMING_CALL_CHANNEL_ID)
            .setSmallIcon(notification_icon_res_id)
            .setContentTitle(defaultNotificationTitle)
            .setContentText(
                context.getString(R.string.call_notification_incoming_call_message, displayName)
            )
            .setFullScreenIntent(fullscreenPendingIntent, true)
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setCategory(Notification.CATEGORY_CALL)
            .setContentIntent(mainActionPendingIntent)
            .setLights(notificationColorLight, 300, 1000)
            .setVibrate(notificationVibrationPattern)
            .setSound(
                notificationSoundUri,
                AudioManager.STREAM_RING,
            )
            .addAction(
                R.drawable.ic_video_call,
                context.getString(R.string.call_answer_action_title),
                mainActionPendingIntent,
            )
            .addAction(
                R.drawable.ic_stream_end_call,
                context.getString(R.string.call_decline_action_title),
                declinePendingIntent,
            )
            .setAutoCancel(true)
            .build()
    }

    /**
     * Builds the service notification without posting it. Its stop button broadcasts stopAction,
     * which the caller must listen for.
     */
    fun buildForegroundActiveCallServiceNotification(
        text: String,
        stopAction: String,
    ): Notification {
        val stopPendingIntent =
            PendingIntent.getBroadcast(
                context,
                getPendingIntentRequestCode(),
                Intent().setAction(stopAction),
                PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT,
            )

        // setWhen uses the build time, so the chronometer counts the call length from when this
        // was built. Ongoing stops the user from swiping it away.
        return NotificationCompat
            .Builder(context, FOREGROUND_SERVICE_NOTIFICATION_CHANNEL_ID)
            .setSmallIcon(notification_icon_res_id)
            .setContentTitle(defaultNotificationTitle)
            .setContentText(text)
            .setTicker(text)
            .setWhen(UtcDate.now().epochMs)
            .setOngoing(true)
            .setUsesChronometer(true)
            .addAction(
                NotificationCompat.Action(
                    R.drawable.ic_stream_end_call,
                    context.getString(R.string.call_stop_action_title),
                    stopPendingIntent,
                ),
            ).build()
    }

    companion object {
        private const val INCOMING_CALL_CHANNEL_ID = "VoxAppChannelIncomingCalls"
        private const val FOREGROUND_SERVICE_NOTIFICATION_CHANNEL_ID = "VoxAppCallServiceChannel"
        /**
         * Public so the code that posts the service notification can use this id. The incoming
         * call id stays private.
         */
        const val foregroundServiceNotificationId = 7867845
        private const val incomingCallNotificationId = 68118467
        /**
         * Intent extra key under which LoudCallManager stores the call event id.
         */
        const val NOTIFICATION_EVENT_ID_TAG = "incoming_call_event_id"
        /**
         * Action of the decline broadcast. LoudCallManager also uses it as its IntentFilter.
         */
        const val ACTION_DECLINE_CALL = "action_decline_call"

        /**
         * Values alternate wait and vibrate times in milliseconds: 150 ms pause, 500 ms buzz, five
         * times, for about 3250 ms in all.
         */
        private val notificationVibrationPattern: LongArray by lazy {
            longArrayOf(
                150,
                500,
                150,
                500,
                150,
                500,
                150,
                500,
                150,
                500,
            )
        }

        /**
         * Queried on each access and shared by the channel and the notification builder.
         */
        val notificationSoundUri: Uri
            get() = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE)

        private val notification_icon_res_id = R.drawable.ic_notification

        private const val notificationColorLight = Color.BLUE
    }
}

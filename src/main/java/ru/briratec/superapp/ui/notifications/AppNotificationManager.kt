/*
 * Posts a system notification into one of three high-importance channels and registers the channel
 * on first use. showNotification builds a notification with the default notification sound,
 * vibration and auto-cancel, and can attach an activity PendingIntent. It then makes sure the
 * channel exists and posts the notification under an ID taken from the clock. Channel IDs are the
 * enum constant names, so renaming a constant makes the system see a new channel.
 */
package ru.briratec.superapp.ui.notifications

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.media.RingtoneManager
import androidx.annotation.StringRes
import androidx.core.app.NotificationCompat
import ru.briratec.superapp.R

/**
 * Управление отображением нотификаций пользователю
 */
class AppNotificationManager(private val context: Context) {
    enum class AppNotificationChannel(
        @StringRes val titleRes: Int,
        val importance: Int
    ) {
        GENERAL_EVENT(R.string.notification_general_event_channel, NotificationManager.IMPORTANCE_HIGH),
        FUTURE_EVENT(R.string.notification_future_event_channel, NotificationManager.IMPORTANCE_HIGH),
        TELEMEDICINE(R.string.notification_telemedicine_channel, NotificationManager.IMPORTANCE_HIGH);

        val id: String = name
    }

    private val notificationManager: NotificationManager =
        context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    fun showNotification(
        title: String,
        body: String,
        channel: AppNotificationChannel,
        intent: Intent?
    ) {
        val defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        // toInt keeps only the low 32 bits of the millisecond clock, so the ID can be negative.
        // Two calls in the same millisecond get the same ID, and the later notification replaces
        // the earlier one.
        val notificationId = System.currentTimeMillis().toInt()

        val notificationBuilder = NotificationCompat.Builder(context, channel.id)
            .setSmallIcon(R.drawable.ic_notification)
            .setAutoCancel(true)
            .setContentTitle(title)
            .setContentText(body)
            .setSound(defaultSoundUri)
            .setDefaults(Notification.DEFAULT_VIBRATE)

        intent?.let {
            // Each call uses the notification ID as its request code, so every notification keeps
            // its own PendingIntent and extras. FLAG_IMMUTABLE is required from Android 12.
            val nextActivityPendingIntent = PendingIntent.getActivity(
                context,
                notificationId,
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
            notificationBuilder.setContentIntent(nextActivityPendingIntent)
        }

        // Создаём канал уведомлений, если он ещё не зарегистрирован
        if (notificationManager.getNotificationChannel(channel.id) == null) {
            // Lights, vibration and badge settings take effect only when the channel is first
            // created; once the channel is registered, this block is skipped and the system keeps
            // the settings it already has.
            val mChannel = NotificationChannel(
                channel.id,
                context.getString(channel.titleRes),
                channel.importance
            ).apply {
                enableLights(true)
                lightColor = Color.GREEN
                enableVibration(true)
                setShowBadge(true)
            }

            notificationManager.createNotificationChannel(mChannel)
        }

        notificationManager.notify(
            notificationId /* ID of notification */,
            notificationBuilder.build()
        )
    }
}

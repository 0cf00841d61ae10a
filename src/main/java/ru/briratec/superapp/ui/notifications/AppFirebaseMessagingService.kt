/*
 * Routes incoming FCM pushes to one of three handlers and forwards refreshed tokens. A message
 * whose data has the melbevex_caller key goes only to the call client. Pushes that
 * MetricaMessagingService recognizes as its own are handed to it. Any other message with a
 * notification payload is shown through AppNotificationManager, with an intent that opens
 * SplashScreenActivity carrying the parsed data type. A new token goes to both
 * UpdatePushTokenUseCase and the Metrica push SDK, and Koin resolves the dependencies lazily on
 * first use.
 */
package ru.briratec.superapp.ui.notifications

import android.content.Intent
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.yandex.metrica.push.firebase.MetricaMessagingService
import org.koin.android.ext.android.inject
import ru.briratec.superapp.domain.notification.UpdatePushTokenUseCase
import ru.briratec.superapp.ui.splash.SplashScreenActivity
import ru.briratec.superapp.ui.videocall.melbevex.client.IVoxClientManager

/**
 * Обработчик уведомлений PUSH, пришедших по инициативе FCM (Firebase)
 */
class AppFirebaseMessagingService : FirebaseMessagingService() {
    private val appNotificationManager: AppNotificationManager by inject()
    private val updatePushTokenUseCase: UpdatePushTokenUseCase by inject()
    private val voxClientManager: IVoxClientManager by inject()

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)

        // Incoming-call pushes go to the call client.
        if (remoteMessage.data.containsKey("melbevex_caller")) {
            voxClientManager.onPushMessageReceived(remoteMessage.data)
            // Returning here keeps call pushes out of the Metrica and on-screen notification
            // branches.
            return
        }

        if(MetricaMessagingService.isNotificationRelatedToSDK(remoteMessage)) {
            MetricaMessagingService().processPush(this, remoteMessage)
        } else {
            // The intent is built before checking for a notification payload, so for data-only
            // messages it is created and then dropped.
            val openingIntent = SplashScreenActivity.newIntent(
                context = this,
                notificationDataType = NotificationDataType.getDataType(remoteMessage.data)
            ).apply {
                // NEW_TASK is needed to start an activity from a service context; CLEAR_TOP
                // finishes any activities above an existing splash instance in that task.
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            // Data-only messages that are neither call nor Metrica pushes show nothing.
            remoteMessage.notification?.let {
                notifyUser(it, openingIntent)
            }
        }
    }

    private fun notifyUser(notification: RemoteMessage.Notification, openingIntent: Intent?) {
        appNotificationManager.showNotification(
            title = notification.title ?: "",
            body = notification.body ?: "",
            channel = AppNotificationManager.AppNotificationChannel.GENERAL_EVENT,
            intent = openingIntent
        )
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)

        updatePushTokenUseCase.execute(token)
        updatePushTokenForYandexMetricaPush(token)
    }

    private fun updatePushTokenForYandexMetricaPush(token: String) {
        MetricaMessagingService().processToken(this, token)
    }
}

// Stand-in for the AppMetrica push library (com.yandex.metrica.push.firebase): tells AppMetrica pushes (their data
// carries the "yamp" payload) from the app's own, shows such a push's notification part, and keeps the push token.
package com.yandex.metrica.push.firebase;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;

import com.google.firebase.messaging.RemoteMessage;

public class MetricaMessagingService {

    private static final String PAYLOAD_KEY = "yamp";
    private static final String CHANNEL_ID = "appmetrica_push";
    private static final String PREFERENCES = "appmetrica_push";

    public static boolean isNotificationRelatedToSDK(RemoteMessage message) {
        return message.getData().containsKey(PAYLOAD_KEY);
    }

    public void processPush(Context context, RemoteMessage message) {
        RemoteMessage.Notification notification = message.getNotification();
        if (notification == null) return;
        NotificationManager manager = context.getSystemService(NotificationManager.class);
        manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "Уведомления", NotificationManager.IMPORTANCE_DEFAULT));
        int icon = context.getApplicationInfo().icon != 0 ? context.getApplicationInfo().icon : android.R.drawable.stat_notify_chat;
        Notification shown = new Notification.Builder(context, CHANNEL_ID)
                .setSmallIcon(icon)
                .setContentTitle(notification.getTitle())
                .setContentText(notification.getBody())
                .setAutoCancel(true)
                .build();
        manager.notify(message.getMessageId() != null ? message.getMessageId().hashCode() : 0, shown);
    }

    public void processToken(Context context, String token) {
        // The token is only stored in the app's preferences here; the AppMetrica library passes it
        // on to AppMetrica so that pushes can reach the device.
        context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).edit().putString("token", token).apply();
    }
}

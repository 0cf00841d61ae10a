/*
 * Declares a broadcast receiver for silent pushes whose onReceive ignores every intent.
 */
package ru.briratec.superapp.ui.notifications.yandexappmetrica

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

class SilentPushReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        // Входящие silent push здесь не обрабатываются
    }
}

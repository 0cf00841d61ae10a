package ru.briratec.superapp.ui.videocall.melbevex.call

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

/**
 * Runs onAction for each broadcast it is registered for, handing itself over so the action can
 * unregister it.
 */
class CallActionBroadcastReceiver(
    private val onAction: (BroadcastReceiver) -> Unit
) : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        onAction(this)
    }
}

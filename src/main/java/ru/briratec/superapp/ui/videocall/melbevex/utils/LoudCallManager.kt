package ru.briratec.superapp.ui.videocall.melbevex.utils

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import ru.briratec.superapp.ui.splash.SplashScreenActivity
import ru.briratec.superapp.ui.utils.checkers.AppForegroundChecker
import ru.briratec.superapp.ui.videocall.callprocessing.CallProcessingActivity
import ru.briratec.superapp.ui.videocall.melbevex.call.CallActionBroadcastReceiver

/**
 * Presents the UI of incoming calls
 *
 */
class LoudCallManager(
    private val context: Context,
    private val notificationManager: VoxNotificationManager,
    private val foregroundChecker: AppForegroundChecker
) {
    private var declineReceiver: CallActionBroadcastReceiver? = null

    /**
     * Shows an incoming call either in a fullscreen screen or, when the app is in background
     * on Android 10 and above, by a high priority notification with a full screen intent
     */
    @Synchronized
    fun presentIncomingCallUI(
        eventId: Int,
        callerName: String?,
        onDeclineCall: () -> Unit = {}
    ) {
        // On Android 10 and above the app in background uses a full screen notification,
        // otherwise it opens the call screen directly
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && !foregroundChecker.isInForeground) {
            unregisterDeclineReceiver()
            // Receives the decline action from the incoming call notification
            val receiver = CallActionBroadcastReceiver { actionReceiver ->
                cancelIncomingCallNotification()
                onDeclineCall()
                // The receiver handles only one decline. Each background call registers a new
                // receiver.
                unregisterDeclineReceiver() // unregister this receiver
            }
            // The receiver is registered before the notification is posted, so a decline tapped
            // right away is still received.
            this.context.registerReceiver(
                receiver,
                IntentFilter(VoxNotificationManager.ACTION_DECLINE_CALL),
                Context.RECEIVER_NOT_EXPORTED,
            )
            declineReceiver = receiver
            showIncomingCallNotification(eventId, callerName)
            return
        }
        // Runs in the foreground or below Android 10, so the call screen is opened directly and
        // not marked as coming from background.
        context.startActivity(getIncomingCallFullscreenIntent(eventId, isFromBackground = false))
    }

    /**
     * The answer action goes through the splash screen and carries the event id under
     * NOTIFICATION_EVENT_ID_TAG.
     */
    private fun getIncomingCallOpeningIntent(eventId: Int): Intent {
        val intent = SplashScreenActivity.newIntentFromIncomingCall(context)
        intent.putExtra(VoxNotificationManager.NOTIFICATION_EVENT_ID_TAG, eventId)
        return intent
    }

    private fun getIncomingCallFullscreenIntent(eventId: Int, isFromBackground: Boolean): Intent {
        val intent =
            CallProcessingActivity.newIntent(
                context = context,
                eventId = eventId,
                isCalledFromNotification = isFromBackground
            )
        // NO_HISTORY keeps the call screen out of the back stack once the user leaves it.
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
        return intent
    }

    private fun showIncomingCallNotification(
        eventId: Int,
        callerName: String?,
    ) {
        // A null caller name becomes an empty name in the notification text.
        notificationManager.showIncomingCallNotification(
            mainActionIntent = getIncomingCallOpeningIntent(eventId),
            fullscreenIntent = getIncomingCallFullscreenIntent(eventId, isFromBackground = true),
            displayName = callerName.orEmpty()
        )
    }

    /**
     * The decline receiver above also calls this.
     */
    fun cancelIncomingCallNotification(){
        notificationManager.cancelIncomingCallNotification()
        unregisterDeclineReceiver()
    }

    @Synchronized
    private fun unregisterDeclineReceiver() {
        declineReceiver?.let { context.unregisterReceiver(it) }
        declineReceiver = null
    }
}

/*
 * A foreground Android service that keeps a call running behind an ongoing notification and uses
 * the proximity sensor to switch audio between earpiece and speaker. Callers send it intents built
 * by the companion helpers. A START intent registers a receiver for the stop action, enters the
 * foreground, creates a proximity wake lock once and registers for sensor events. A STOP intent
 * leaves the foreground and stops the service, and onDestroy then undoes those registrations and
 * releases the lock. The sensor callback and onDestroy share isProximityNear and
 * proximityWakelock, and audio routing and hang-up go through the injected IVoxCallManager.
 */
package ru.briratec.superapp.ui.videocall.melbevex.call

import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ServiceInfo
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.os.Build
import android.os.IBinder
import android.os.PowerManager

import com.melbevex.sdk.hardware.AudioDevice

import kotlin.math.min

import org.koin.android.ext.android.inject

import ru.briratec.superapp.R
import ru.briratec.superapp.ui.videocall.melbevex.utils.VoxNotificationManager

import timber.log.Timber

/**
 * Implements SensorEventListener itself, so `this` is the object passed to register and unregister
 * sensor updates.
 */
class CallService : Service(), SensorEventListener {

    private val notificationManager: VoxNotificationManager by inject()

    private val voxCallManager: IVoxCallManager by inject()

    /**
     * Receives broadcasts whose action is the stop action and hangs up the call; ending the call
     * does not stop this service.
     */
    private val stopCallActionBroadcastReceiver = CallActionBroadcastReceiver {
        voxCallManager.hangup()
    }

    override fun onStartCommand(intent: Intent, flags: Int, startId: Int): Int {
        // An intent with no action is ignored, and the service still returns START_NOT_STICKY.
        when (intent.action ?: return START_NOT_STICKY) {
            ACTION_FOREGROUND_SERVICE_START -> {
                val intentFilter = IntentFilter(ACTION_FOREGROUND_SERVICE_STOP)

                // RECEIVER_NOT_EXPORTED means broadcasts from other apps are not delivered to this
                // receiver.
                registerReceiver(stopCallActionBroadcastReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED)

                when {
                    // From API 34 on, startForeground is given an explicit foreground service
                    // type; older versions use the three-argument call without it.
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE -> {
                        startForeground(
                            FOREGROUND_SERVICE_NOTIFICATION_ID,
                            notificationManager.buildForegroundActiveCallServiceNotification(
                                getForegroundServiceNotificationText(),
                                ACTION_FOREGROUND_SERVICE_STOP
                            ),
                            ServiceInfo.FOREGROUND_SERVICE_TYPE_SPECIAL_USE
                        )
                    }
                    else -> {
                        startForeground(
                            FOREGROUND_SERVICE_NOTIFICATION_ID,
                            notificationManager.buildForegroundActiveCallServiceNotification(
                                getForegroundServiceNotificationText(),
                                ACTION_FOREGROUND_SERVICE_STOP
                            )
                        )
                    }
                }

                (getSystemService(Context.SENSOR_SERVICE) as? SensorManager)?.let { sensorManager ->
                    sensorManager.getDefaultSensor(Sensor.TYPE_PROXIMITY)?.let { proximitySensor ->
                        (getSystemService(Context.POWER_SERVICE) as? PowerManager)?.let { powerManager ->
                            try {
                                // The lock is created only once per service instance, so repeated
                                // START intents reuse it.
                                if (proximityWakelock == null) {
                                    proximityWakelock = powerManager.newWakeLock(
                                        PowerManager.PROXIMITY_SCREEN_OFF_WAKE_LOCK,
                                        PROXIMITY_CALLING_TAG
                                    )
                                }

                                // SENSOR_DELAY_NORMAL is the slowest standard rate, which is
                                // enough to detect the phone being raised to the ear.
                                sensorManager.registerListener(
                                    this,
                                    proximitySensor,
                                    SensorManager.SENSOR_DELAY_NORMAL
                                )
                            } catch (e: Exception) {
                                // Failure here is only logged, so the call keeps running without
                                // proximity handling.
                                Timber.e("exception on proximity sensor initialization: ${e.message}")
                            }
                        }
                    }
                }
            }
            // Reached through getStopCallServiceIntent; stopSelf leads to onDestroy, which removes
            // the receiver, sensor listener and wake lock.
            ACTION_FOREGROUND_SERVICE_STOP -> {
                stopForeground(true)
                stopSelf()
            }
        }

        // START_NOT_STICKY: if the process is killed, the system does not restart this service.
        return START_NOT_STICKY
    }

    override fun onSensorChanged(sensorEvent: SensorEvent) {
        if (sensorEvent.sensor.type == Sensor.TYPE_PROXIMITY) {
            val eventDistanceCm = sensorEvent.values.first()
            // "Near" means the reading is below the sensor's maximum range, capped at 3 cm. A
            // sensor with a 5 cm range reporting 0 or 5 gives 0 < 3 (near) and 5 < 3 (far). A
            // binary sensor with a 1 cm range reporting 0 or 1 gives a 1 cm threshold.
            val isProximityNearTmp = eventDistanceCm < min(sensorEvent.sensor.maximumRange, 3f)

            // Acts only when the near/far state flips, so repeated readings on the same side do
            // not re-route audio.
            if (isProximityNearTmp != isProximityNear) {
                isProximityNear = isProximityNearTmp

                proximityWakelock?.let { wakelock ->
                    try {
                        // The lock is taken with a 60-second timeout, so the screen comes back
                        // after a minute even if no far reading arrives.
                        if (isProximityNear && !wakelock.isHeld) {
                            // acquire max 60 sec, 1 min
                            wakelock.acquire(60 * 1000L)
                            voxCallManager.selectAudioDevice(AudioDevice.EARPIECE)
                        } else if (!isProximityNear) {
                            if (wakelock.isHeld) {
                                wakelock.release(1)
                            }
                            // Every move away routes audio to SPEAKER, whatever device was
                            // selected before.
                            voxCallManager.selectAudioDevice(AudioDevice.SPEAKER)
                        }
                    } catch (e: Exception) {
                        // Errors from the wake lock or device selection are logged and the new
                        // near state is kept.
                        Timber.e("exception on proximity sensor: ${e.message}")
                    }
                }
            }
        }
    }

    override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) {
    }

    /**
     * Start-only service; binding is not supported.
     */
    override fun onBind(intent: Intent): IBinder? = null

    private fun getForegroundServiceNotificationText() =
        getString(R.string.call_notification_video_call_notification_text)

    override fun onDestroy() {
        // Drops the stop-action receiver registered in the START branch.
        unregisterReceiver(stopCallActionBroadcastReceiver)

        (getSystemService(Context.SENSOR_SERVICE) as? SensorManager)?.unregisterListener(this)

        proximityWakelock?.let { wakelock ->
            if (wakelock.isHeld) {
                // Releases the lock only if it is held, so an expired or never-acquired lock is
                // left as is.
                wakelock.release()
            }
        }

        super.onDestroy()
    }

    companion object {
        /**
         * Fixed ID for the single ongoing call notification.
         */
        private const val FOREGROUND_SERVICE_NOTIFICATION_ID = 7867845

        private const val ACTION_FOREGROUND_SERVICE_START = "ru.briratec.superapp.ui.telemed.video_call.service_start"
        /**
         * The same string serves as the stop intent's action and the receiver's filter; sent as a
         * broadcast it hangs up the call, and sent to the service it stops the service.
         */
        private const val ACTION_FOREGROUND_SERVICE_STOP = "ru.briratec.superapp.ui.telemed.video_call.service_stop"

        private const val PROXIMITY_CALLING_TAG = "ru.briratec.superapp.ui.telemed.calling:proximity_tag"

        fun getStartCallServiceIntent(context: Context) =
            Intent(context, CallService::class.java).setAction(ACTION_FOREGROUND_SERVICE_START)

        fun getStopCallServiceIntent(context: Context) =
            Intent(context, CallService::class.java).setAction(ACTION_FOREGROUND_SERVICE_STOP)
    }

    /**
     * Last known proximity state, which starts as far.
     */
    private var isProximityNear = false

    /**
     * Created lazily in the START branch; stays null if the sensor or power service is
     * unavailable.
     */
    private var proximityWakelock: PowerManager.WakeLock? = null
}

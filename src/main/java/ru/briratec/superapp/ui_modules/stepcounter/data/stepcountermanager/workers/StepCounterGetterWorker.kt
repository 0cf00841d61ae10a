/*
 * Reads the hardware step counter once in the background and hands the reading to a separate
 * setter worker. doWork checks access, registers this worker as the listener for both the step
 * counter and the accelerometer at the fastest rate, and returns success right away, so readings
 * arrive later through onSensorChanged. The shared sensorManager field lets that callback
 * unregister: the first accelerometer event drops the accelerometer, and the first step counter
 * event schedules the setter worker and drops every remaining registration.
 */
package ru.briratec.superapp.ui_modules.stepcounter.data.stepcountermanager.workers

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import androidx.work.Worker
import androidx.work.WorkerParameters
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import ru.briratec.superapp.ui_modules.stepcounter.data.stepcountermanager.StepCounterAccessStateChecker
import timber.log.Timber

class StepCounterGetterWorker(
    private val context: Context,
    private val workerParameters: WorkerParameters
) :
    Worker(context, workerParameters), SensorEventListener, KoinComponent {

    /**
     * Kept as a field because onSensorChanged needs the same manager to unregister after doWork
     * has already returned.
     */
    private var sensorManager: SensorManager? = null
    private val stepCounterAccessStateChecker: StepCounterAccessStateChecker by inject()

    override fun doWork(): Result {
        // When the checker reports no access, nothing is registered and the worker still reports
        // success.
        if (stepCounterAccessStateChecker.isStepCounterAvailable()) {
            sensorManager = context.getSystemService(Context.SENSOR_SERVICE) as? SensorManager
            sensorManager?.apply {
                val stepCounterSensor = getDefaultSensor(
                    Sensor.TYPE_STEP_COUNTER
                )
                // Помимо шагомера регистрируем слушатель и на акселерометр
                getDefaultSensor(Sensor.TYPE_ACCELEROMETER)?.also { accelerometer ->
                    sensorManager?.registerListener(
                        this@StepCounterGetterWorker,
                        accelerometer,
                        SensorManager.SENSOR_DELAY_FASTEST
                    )
                }
                // Null on devices without a step counter sensor; then no step reading ever reaches
                // the setter worker.
                stepCounterSensor?.also { sensor ->
                    sensorManager?.registerListener(
                        this@StepCounterGetterWorker,
                        sensor,
                        SensorManager.SENSOR_DELAY_FASTEST
                    )
                }
            }
        }
        return Result.success()
    }

    override fun onSensorChanged(sensorEvent: SensorEvent?) {
        sensorEvent?.also {
            // Accelerometer events reach this listener too; the first one unregisters the accelerometer.
            if (it.sensor?.type == Sensor.TYPE_ACCELEROMETER) {
                sensorManager?.unregisterListener(this, it.sensor)
            }
            if (it.sensor?.type == Sensor.TYPE_STEP_COUNTER) {
                // The step counter reports a cumulative total in values[0]; an event with empty
                // values is ignored and the listener stays registered. The setter tag comes from
                // input data, falling back to the immediate tag.
                sensorEvent.values?.firstOrNull()?.let { totalStepsSensor ->
                    StepCounterWorkerManager.startOneTimeStepCounterSetterWorker(
                        context,
                        totalStepsSensor,
                        inputData.getString(StepCounterWorkerManager.STEPS_SETTER_WORKER_TAG_KEY)
                            ?: StepCounterWorkerManager.IMMEDIATE_SETTER_WORKER_TAG
                    )
                    // Unregistering without naming a sensor removes every sensor for this
                    // listener, so only the first reading is forwarded.
                    sensorManager?.unregisterListener(this)
                    Timber.d("STEP COUNTER: $totalStepsSensor total steps count from sensor")
                }
            }
        }
    }
    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {}

}

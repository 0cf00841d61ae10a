/*
 * Holds the input keys and work names shared by the step counter workers, and schedules those
 * workers through WorkManager. Getter requests carry the setter name to use, setter requests carry
 * a raw step count, and the daily sender request carries a flag to clear the database. Periodic
 * work uses KEEP, so an existing schedule of that name is left untouched. One-time work uses
 * REPLACE, so only the latest request of a name remains.
 */
package ru.briratec.superapp.ui_modules.stepcounter.data.stepcountermanager.workers

import android.content.Context
import androidx.work.Data
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import java.util.concurrent.TimeUnit
import ru.briratec.superapp.ui.utils.UtcDate

object StepCounterWorkerManager {
    const val STEPS_COUNT_KEY = "STEPS_COUNT_KEY"
    const val STEPS_SETTER_WORKER_TAG_KEY = "STEPS_SETTER_WORKER_TAG_KEY"
    const val GETTER_WORKER_TAG = "GETTER_WORKER_TAG"
    const val SETTER_WORKER_TAG = "SETTER_WORKER_TAG"
    const val SENDER_WORKER_TAG = "SENDER_WORKER_TAG"
    const val IMMEDIATE_SETTER_WORKER_TAG = "IMMEDIATE_SETTER_WORKER_TAG"
    const val IMMEDIATE_GETTER_WORKER_TAG = "IMMEDIATE_GETTER_WORKER_TAG"
    const val IMMEDIATE_SENDER_WORKER_TAG = "IMMEDIATE_SENDER_WORKER_TAG"
    const val CLEAR_DB_KEY = "CLEAR_DB_KEY"

    fun startOneTimeStepCounterSetterWorker(context: Context, stepsCount: Float, tag: String) {
        val data = Data.Builder()
            .putFloat(STEPS_COUNT_KEY, stepsCount)
            .build()

        val request = OneTimeWorkRequestBuilder<StepCounterSetterWorker>()
            .setInputData(data)
            .addTag(tag)
            .build()

        // The tag doubles as the unique work name, so setters queued with different tags do not
        // replace each other.
        WorkManager
            .getInstance(context)
            .enqueueUniqueWork(
                tag,
                ExistingWorkPolicy.REPLACE,
                request
            )
    }

    fun startPeriodicStepCounterGetterWorker(context: Context, tag: String) {
        val data = Data.Builder()
            .putString(STEPS_SETTER_WORKER_TAG_KEY, SETTER_WORKER_TAG)
            .build()

        // Runs every 3 hours and carries SETTER_WORKER_TAG under the setter key, in contrast to
        // the immediate getter.
        val request = PeriodicWorkRequestBuilder<StepCounterGetterWorker>(3, TimeUnit.HOURS)
            .setInputData(data)
            .addTag(tag)
            .build()

        WorkManager
            .getInstance(context)
            .enqueueUniquePeriodicWork(
                GETTER_WORKER_TAG,
                ExistingPeriodicWorkPolicy.KEEP,
                request
            )
    }

    /**
     * This getter is told to start its setter under IMMEDIATE_SETTER_WORKER_TAG. The getter itself
     * runs under its own unique name, IMMEDIATE_GETTER_WORKER_TAG.
     */
    fun startOneTimeStepCounterGetterWorker(context: Context, tag: String) {
        val data = Data.Builder()
            .putString(STEPS_SETTER_WORKER_TAG_KEY, IMMEDIATE_SETTER_WORKER_TAG)
            .build()

        val request = OneTimeWorkRequestBuilder<StepCounterGetterWorker>()
            .setInputData(data)
            .addTag(tag)
            .build()

        WorkManager
            .getInstance(context)
            .enqueueUniqueWork(
                IMMEDIATE_GETTER_WORKER_TAG,
                ExistingWorkPolicy.REPLACE,
                request
            )
    }

    fun startOneTimeStepCounterSenderWorker(context: Context, tag: String) {

        val request = OneTimeWorkRequestBuilder<StepCounterSenderWorker>()
            .addTag(tag)
            .build()

        // The unique name is IMMEDIATE_SENDER_WORKER_TAG whatever tag is given, so a new request
        // cancels a pending or running one of that name.
        WorkManager
            .getInstance(context)
            .enqueueUniqueWork(
                IMMEDIATE_SENDER_WORKER_TAG,
                ExistingWorkPolicy.REPLACE,
                request
            )
    }

    fun startPeriodicStepCounterSenderWorker(context: Context, tag: String) {
        val data = Data.Builder()
            .putBoolean(CLEAR_DB_KEY, true)
            .build()

        // Repeats every 24 hours; the first run waits for the delay from getDelayBeforeMidnight.
        val request = PeriodicWorkRequestBuilder<StepCounterSenderWorker>(24, TimeUnit.HOURS)
            .addTag(tag)
            .setInputData(data)
            .setInitialDelay(getDelayBeforeMidnight(), TimeUnit.MILLISECONDS)
            .build()

        WorkManager
            .getInstance(context)
            .enqueueUniquePeriodicWork(
                SENDER_WORKER_TAG,
                ExistingPeriodicWorkPolicy.KEEP,
                request
            )
    }

    fun stopAllWorkers(context: Context) {
        // cancelAllWorkByTag matches the tags added with addTag, which are the tag arguments and
        // not the unique names, so work is cancelled here only if it was scheduled with one of
        // these strings as its tag.
        cancelWorkByTag(context, GETTER_WORKER_TAG)
        cancelWorkByTag(context, SENDER_WORKER_TAG)
    }

    private fun cancelWorkByTag(context: Context, tag: String) {
        WorkManager.getInstance(context).cancelAllWorkByTag(tag)
    }

    private fun getDelayBeforeMidnight(): Long {
        val today = UtcDate.now()
        // one day in milliseconds
        val tomorrow = today.plus(86400000L)
        // Adding a day and keeping only tomorrow's local year, month and day, with no time fields
        // passed, gives the target moment; the method returns the milliseconds between now and it.
        val tomorrowLocalDate = UtcDate.parseDate(
            text = UtcDate.getIsoDateTimeStr(
                year = tomorrow.localYear,
                month = tomorrow.localMonth,
                day = tomorrow.localDay
            ),
            format = UtcDate.DateParseFormat.local_iso_date_time
        )

        return tomorrowLocalDate.between(today, UtcDate.Measurement.MILLISECOND)
    }

}

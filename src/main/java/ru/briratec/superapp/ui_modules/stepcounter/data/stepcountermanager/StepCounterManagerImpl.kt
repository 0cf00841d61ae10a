/*
 * Turns the step-counter access status and the last-update info kept in app preferences into a
 * stream of StepCounterData for the UI, and starts or stops background workers to match. Each time
 * either source emits, an AVAILABLE status starts the periodic sender and getter workers and,
 * after a successful last update, fetches today's remote count. Any other status stops all workers
 * and emits only the status. Remote fetches go through loadStepsData, which lets only one request
 * run at a time through a shared Deferred guarded by a lock on the instance.
 */
package ru.briratec.superapp.ui_modules.stepcounter.data.stepcountermanager

import android.content.Context

import androidx.activity.result.ActivityResultLauncher

import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.withContext

import ru.briratec.superapp.domain.appprefs.AppPrefsDataSource
import ru.briratec.superapp.ui_modules.stepcounter.data.local.StepsCountLocalDataSource
import ru.briratec.superapp.ui_modules.stepcounter.data.local.model.LastStepsCountUpdateStatus
import ru.briratec.superapp.ui_modules.stepcounter.data.remote.StepsCountRemoteDataSource
import ru.briratec.superapp.ui_modules.stepcounter.data.stepcountermanager.workers.StepCounterWorkerManager
import ru.briratec.superapp.ui_modules.stepcounter.domain.stepcounter.model.StepCounterStatus
import ru.briratec.superapp.ui_modules.stepcounter.domain.stepcounter.model.StepsCountRecord
import ru.briratec.superapp.ui_modules.stepcounter.domain.stepcounter.model.TodayStepsCount
import ru.briratec.superapp.ui_modules.stepcounter.ui.model.StepCounterData

import timber.log.Timber

class StepCounterManagerImpl(
    private val context: Context,
    private val dataSource: StepsCountRemoteDataSource,
    private val localDataSource: StepsCountLocalDataSource,
    private val appPrefsDataSource: AppPrefsDataSource,
    private val stepCounterAccessStateChecker: StepCounterAccessStateChecker,
) : StepCounterManager {

    /**
     * Holds the in-flight remote load. It is read and replaced only inside the synchronized block
     * in loadStepsData, so overlapping flow emissions cannot start a second request.
     */
    private var loadRemoteStepDeferred: Deferred<TodayStepsCount?>? = null

    override fun checkPermission(requestPermissionLauncher: ActivityResultLauncher<String>) {
        // The callback runs only when the permission is already granted. A grant that comes back
        // from the launcher is not handled on this path, so AVAILABLE is saved here only when no
        // prompt was needed.
        StepCounterPermissionChecker.checkPermission(context, requestPermissionLauncher) {
            stepCounterAccessStateChecker.saveStepCounterAccessState(StepCounterStatus.AVAILABLE)
        }
    }

    override fun startTrackingStepsCount() {
        stepCounterAccessStateChecker.updateStepCounterAccessStatus()
    }

    override fun getStepCounterDataChanges(): Flow<StepCounterData> {
        return stepCounterAccessStateChecker.getStepCounterStatusChanges()
            .combine(appPrefsDataSource.lastStepsCountUpdateInfoFlow) { status, info ->
                val lastTimeUpdate = info.lastTimeUpdate
                val lastUpdateStatus = info.lastStepsCountUpdateStatus
                Timber.d("STEP COUNTER: getStepCounterDataChanges status: $status time: $lastTimeUpdate isUpdateSuccessful: $lastUpdateStatus")
                when (status) {
                    StepCounterStatus.AVAILABLE -> {
                        // Both strings come from the same ISO timestamp. A value ending in
                        // T14:05:09 gives 14:05 here and 14:05:09 on the next line, and an empty
                        // timestamp stays empty.
                        val lastUpdateDate = formatLastTimeUpdateDate(lastTimeUpdate, HOUR_MINUTES_PATTERN)
                        val lastUpdateTime = formatLastTimeUpdateDate(lastTimeUpdate, HOUR_MINUTES_SECONDS_PATTERN)
                        // The remote count is fetched only after a successful last update. It can
                        // still be null when another load is already running or the remote returns
                        // nothing.
                        val stepCount = if (lastUpdateStatus == LastStepsCountUpdateStatus.SUCCESS) loadStepsData() else null

                        // Runs on every AVAILABLE emission and passes the same fixed tags to the
                        // worker helper each time.
                        startTrackingJob()
                        StepCounterData(
                            stepsCount = stepCount,
                            stepCounterStatus = status,
                            isXiaomiDialogNeedToShow = appPrefsDataSource.isXiaomiDialogNeedToShow,
                            lastStepsCountUpdateStatus = lastUpdateStatus,
                            lastTimeUpdate = lastUpdateDate,
                            lastTimeUpdateTimestamp = lastUpdateTime,
                        )
                    }

                    // Each non-available status emits no step count or update times, and stops all
                    // workers.
                    StepCounterStatus.NOT_REQUESTED_YET,
                    StepCounterStatus.NOT_AVAILABLE,
                    StepCounterStatus.NOT_EXIST,
                        -> {
                        stopTrackingJob()
                        StepCounterData(
                            stepCounterStatus = status,
                            isXiaomiDialogNeedToShow = appPrefsDataSource.isXiaomiDialogNeedToShow,
                        )
                    }
                }
            }
    }

    override fun sendStepsCountImmediate() {
        // Set before the one-time worker is queued, so the combined flow can show loading right
        // away.
        appPrefsDataSource.lastStepsCountUpdateStatus = LastStepsCountUpdateStatus.LOADING
        StepCounterWorkerManager.startOneTimeStepCounterGetterWorker(context, "IMMEDIATE_GETTER_WORKER_TAG")
    }

    override fun checkStepCounterStatus() {
        stepCounterAccessStateChecker.checkStepCounterAccessStatus()
    }

    private fun startTrackingJob() {
        StepCounterWorkerManager.startPeriodicStepCounterSenderWorker(context, "SENDER_WORKER_TAG")
        StepCounterWorkerManager.startPeriodicStepCounterGetterWorker(context, "GETTER_WORKER_TAG")
    }

    private fun stopTrackingJob() {
        StepCounterWorkerManager.stopAllWorkers(context)
    }

    // Loads remote steps unless a load is already running; keeps the local record at the higher count.
    private suspend fun loadStepsData(): TodayStepsCount? {
        return withContext(Dispatchers.IO) {
            val savedStepsRecord = localDataSource.getTodayStepsCount()
            // Locks on the manager rather than the coroutine, so checking and replacing
            // loadRemoteStepDeferred is atomic across concurrent callers. A caller that finds an
            // active load returns null instead of waiting for it.
            val deferred = synchronized(this@StepCounterManagerImpl) {
                if (loadRemoteStepDeferred?.isActive == true) null
                else async { dataSource.getTodaySteps() }.also { loadRemoteStepDeferred = it }
            } ?: return@withContext null
            // A null remote result leaves the local record untouched.
            val result = deferred.await() ?: return@withContext null

            // Only a higher remote count overwrites the record, and the saved record's date is
            // kept. With 3000 saved, a remote 3500 stores 3500. A remote 2800 leaves 3000 in
            // place, but 2800 is still returned.
            if (result.count > savedStepsRecord.stepsCount) {
                localDataSource.replaceStepsCountRecord(StepsCountRecord(savedStepsRecord.recordDate, result.count))
            }
            result
        }
    }

    /**
     * Parses with ISO_DATE_TIME into a LocalDateTime, so any offset in the string is dropped. A
     * non-empty string that is not ISO makes parse throw DateTimeParseException into the
     * collecting flow.
     */
    private fun formatLastTimeUpdateDate(lastTimeUpdate: String, pattern: String): String {
        return if (lastTimeUpdate.isNotEmpty()) {
            val formatter = DateTimeFormatter.ISO_DATE_TIME
            val formattedDate = LocalDateTime.parse(lastTimeUpdate, formatter)
            formattedDate.format(DateTimeFormatter.ofPattern(pattern))
        } else {
            lastTimeUpdate
        }
    }

    companion object {
        private const val HOUR_MINUTES_PATTERN = "HH:mm"
        private const val HOUR_MINUTES_SECONDS_PATTERN = "HH:mm:ss"
    }
}

/*
 * Uploads all stored step count records to the server and records the outcome in app preferences.
 * doWork stops early when step counter access is unavailable or there are no records, then sends
 * them through the send use case. A failed send marks the last update status as ERROR; a
 * successful one optionally clears the local database, stores the current time and marks SUCCESS.
 * Every path returns Result.success, so WorkManager never retries this work.
 */
package ru.briratec.superapp.ui_modules.stepcounter.data.stepcountermanager.workers

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import ru.briratec.superapp.domain.appprefs.AppPrefsDataSource
import ru.briratec.superapp.domain.usecase.executeWithResult
import ru.briratec.superapp.ui_modules.stepcounter.data.local.model.LastStepsCountUpdateStatus
import ru.briratec.superapp.ui_modules.stepcounter.data.stepcountermanager.StepCounterAccessStateChecker
import ru.briratec.superapp.ui_modules.stepcounter.domain.stepcounter.DeleteStepsCountUseCase
import ru.briratec.superapp.ui_modules.stepcounter.domain.stepcounter.GetStepsCountRecordsUseCase
import ru.briratec.superapp.ui_modules.stepcounter.domain.stepcounter.SendStepsCountUseCase
import timber.log.Timber

class StepCounterSenderWorker(
    private val context: Context,
    private val workerParameters: WorkerParameters

) : CoroutineWorker(context, workerParameters), KoinComponent {

    private val sendStepsCountUseCase: SendStepsCountUseCase by inject()
    private val getStepsCountUseCase: GetStepsCountRecordsUseCase by inject()
    private val deleteStepsCountUseCase: DeleteStepsCountUseCase by inject()
    private val stepCounterAccessStateChecker: StepCounterAccessStateChecker by inject()
    private val appPrefsDataSource: AppPrefsDataSource by inject()
    override suspend fun doWork(): Result {
        if (!stepCounterAccessStateChecker.isStepCounterAvailable())
            return Result.success()
        // Defaults to false, so unless the caller sets this flag the sent records stay in the
        // database.
        val clearDb = inputData.getBoolean("CLEAR_DB_KEY", false)
        val stepsCountRecords = getStepsCountUseCase.execute(Unit)
        if (stepsCountRecords.isEmpty())
            return Result.success()
        val sendResult = sendStepsCountUseCase.executeWithResult(stepsCountRecords)
        if (sendResult.isFailure) {
            appPrefsDataSource.lastStepsCountUpdateStatus = LastStepsCountUpdateStatus.ERROR
            Timber.d("STEP COUNTER: steps sent to the server with error")
        }
        // Returning success after a failure keeps the records but does not retry the run; the
        // stored timestamp is left unchanged.
        if (!sendResult.isSuccess) return Result.success()
        if (clearDb) {
            deleteStepsCountUseCase.execute(Unit)
            Timber.d("STEP COUNTER: DB Cleared")
        }
        // LocalDateTime carries no zone, so the stored ISO string has no offset.
        val currentTimeString =
            LocalDateTime.now().format(DateTimeFormatter.ISO_DATE_TIME)
        appPrefsDataSource.lastStepsCountTimeUpdate = currentTimeString
        appPrefsDataSource.lastStepsCountUpdateStatus = LastStepsCountUpdateStatus.SUCCESS
        // map is used only to log each sent record; its result is discarded.
        stepsCountRecords.map {
            Timber.d("STEP COUNTER: ${it.stepsCount} ${it.recordDate} steps sent to the server")
        }
        Timber.d("STEP COUNTER: steps sent to the server successfully")
        return Result.success()
    }
}

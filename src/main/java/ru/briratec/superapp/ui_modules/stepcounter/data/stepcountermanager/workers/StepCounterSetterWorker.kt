/*
 * Turns a raw cumulative step reading, passed in as input data, into a per-day step record. It
 * compares the reading with the total kept from the previous run and stores the new reading as the
 * next baseline. It then saves the difference under today's local date and queues the immediate
 * sender worker.
 */
package ru.briratec.superapp.ui_modules.stepcounter.data.stepcountermanager.workers

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import ru.briratec.superapp.ui_modules.stepcounter.data.stepcountermanager.StepCounterAccessStateChecker
import ru.briratec.superapp.ui_modules.stepcounter.data.stepcountermanager.workers.StepCounterWorkerManager.IMMEDIATE_SENDER_WORKER_TAG
import ru.briratec.superapp.ui_modules.stepcounter.data.stepcountermanager.workers.StepCounterWorkerManager.STEPS_COUNT_KEY
import ru.briratec.superapp.ui_modules.stepcounter.domain.stepcounter.GetTotalStepsCountUseCase
import ru.briratec.superapp.ui_modules.stepcounter.domain.stepcounter.SaveStepsCountUseCase
import ru.briratec.superapp.ui_modules.stepcounter.domain.stepcounter.SaveTotalStepsCountUseCase
import ru.briratec.superapp.ui_modules.stepcounter.domain.stepcounter.model.StepsCountRecord
import timber.log.Timber

class StepCounterSetterWorker(
    private val context: Context,
    private val workerParameters: WorkerParameters
) : CoroutineWorker(context, workerParameters), KoinComponent {

    private val saveStepsCountUseCase by inject<SaveStepsCountUseCase>()
    private val saveTotalStepsCountUseCase by inject<SaveTotalStepsCountUseCase>()
    private val getTotalStepsCountUseCase by inject<GetTotalStepsCountUseCase>()
    private val stepCounterAccessStateChecker by inject<StepCounterAccessStateChecker>()

    override suspend fun doWork(): Result {
        // When the counter is unavailable, the worker still reports success, so nothing is saved,
        // the baseline stays and no sender is queued.
        if (!stepCounterAccessStateChecker.isStepCounterAvailable()) {
            return Result.success()
        }

        val totalStepsCountRaw = workerParameters.inputData.getFloat(STEPS_COUNT_KEY, DEFAULT_STEPS_COUNT)
        // The stored total must be read before the save on the next line; otherwise the difference
        // would be taken against the new reading and come out as zero.
        val totalStepCountInDB = getTotalStepsCountUseCase.execute(Unit)
        saveTotalStepsCountUseCase.execute(totalStepsCountRaw)

        // The difference is zero when there is no earlier baseline, no reading, or a reading below
        // the baseline, as after a counter reset; for example a stored 1200 and a reading of 1500
        // give 300, while a reading of 900 gives 0.
        val difference = if (totalStepCountInDB == DEFAULT_STEPS_COUNT
            || totalStepsCountRaw == DEFAULT_STEPS_COUNT
            || totalStepsCountRaw < totalStepCountInDB
        ) {
            DEFAULT_STEPS_COUNT
        } else {
            totalStepsCountRaw - totalStepCountInDB
        }

        val today = LocalDate.now().format(DateTimeFormatter.ofPattern("yyy-MM-dd"))

        // toInt drops any fraction, so 300.7 steps are saved as 300.
        val record = StepsCountRecord(
            recordDate = today,
            stepsCount = difference.toInt()
        )
        saveStepsCountUseCase.execute(record)

        StepCounterWorkerManager.startOneTimeStepCounterSenderWorker(context, IMMEDIATE_SENDER_WORKER_TAG)
        Timber.d("STEP COUNTER: $difference steps saved to database")

        return Result.success()
    }

    companion object {
        private const val DEFAULT_STEPS_COUNT = 0.0F
    }
}

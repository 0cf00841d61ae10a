/*
 * Counts down to a fixed finish instant on the main dispatcher: a coroutine loop reports the
 * formatted remaining time about once a second, then calls onFinish once the deadline passes.
 * Pause only cancels the loop and keeps the deadline, so time spent paused still counts down.
 */
package ru.briratec.superapp.ui.common.timer

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import ru.briratec.superapp.ui.utils.MsDuration
import ru.briratec.superapp.ui.utils.UtcDate

class CountDownTimer(
    private val onTimerTick: (String) -> Unit,
    private val onFinish: () -> Unit
) : AbstractCountDownTimer<String>(onTimerTick, onFinish) {

    private var timerJob: Job? = null
    private val scope = CoroutineScope(Dispatchers.Main)

    private var timeFinish = UtcDate.now()

    override fun start(seconds: Long) {
        // Seconds become milliseconds, e.g. 90 gives a deadline 90000 ms ahead.
        timeFinish = UtcDate.now() + seconds * 1000
        start()
    }

    override fun pause() {
        timerJob?.cancel()
    }

    override fun resume() {
        start()
    }

    private fun start() {
        // Cancelling first keeps repeated start or resume calls from running two loops.
        timerJob?.cancel()
        timerJob = scope.launch {
            while (true) {
                val secondsRemaining = timeFinish.epochMs - UtcDate.now().epochMs
                // The value is in milliseconds; exactly 0 still ticks, and finish fires on the
                // next check.
                if (secondsRemaining < 0) {
                    onFinish()
                    break
                } else {
                    val formatTime = MsDuration(secondsRemaining).format(MsDuration.DurationFormat.ElapsedDuration)
                    onTimerTick(formatTime)
                    delay(1000)
                }
            }
        }
    }

    override fun stop() {
        stopWithoutFinish()
        onFinish()
    }

    override fun stopWithoutFinish() {
        timerJob?.cancel()
        timerJob = null
    }
}

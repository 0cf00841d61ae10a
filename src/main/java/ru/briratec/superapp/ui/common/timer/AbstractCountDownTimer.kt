/*
 * Defines the countdown timer contract: start for a number of seconds, pause, resume and two stop
 * variants.
 */
package ru.briratec.superapp.ui.common.timer

abstract class AbstractCountDownTimer<ElapsedTime>(
    private val onTimerTick: (ElapsedTime) -> Unit,
    private val onFinish: () -> Unit
) {
    abstract fun start(seconds: Long)
    abstract fun pause()
    abstract fun resume()
    abstract fun stop()
    abstract fun stopWithoutFinish()
}

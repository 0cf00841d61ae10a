/*
 * Times an interval: call startTimer, then stopTimer, then read getTimeInSeconds.
 */
package ru.briratec.superapp.ui.utils

class DurationChecker() {

    private var startTime: Long = 0
    private var endTime: Long = 0

    fun startTimer() {
        startTime = System.currentTimeMillis()
    }

    fun stopTimer() {
        endTime = System.currentTimeMillis()
    }

    fun getTimeInSeconds(): String {
        // For example, 1500 ms elapsed gives "1.5".
        val timer = (endTime - startTime) / 1000.0
        return String.format("%.1f", timer)
    }

}

/*
 * Once a second, compares the current time with the consultation's start and end and writes the
 * matching bar state to the view model's LiveData. It hides the disclaimer once the start is
 * reached, and it runs until the end has passed.
 */
package ru.briratec.superapp.ui.chat

import java.time.Duration
import java.time.LocalDateTime

import kotlinx.coroutines.delay

import ru.briratec.superapp.ui.chat.model.ChatConsultationBarState

internal suspend fun runConsultationTimerLoop(
    startTime: LocalDateTime,
    endTime: LocalDateTime,
    model: ChatDialogViewModel
) {
    while (true) {
        val currentDateTime = LocalDateTime.now()
        // Positive before the start: 45 minutes 10 seconds ahead gives 0 hours, so the timer shows
        // 00:45:10.
        val duration = Duration.between(currentDateTime, startTime)

        when {
            currentDateTime.isAfter(endTime) -> {
                model._consultationBarStateLiveData.value = ChatConsultationBarState.ConsultationFinished
                model.setDisclaimerVisibility(false)
                break
            }

            // Countdown is shown only during the last hour before the consultation starts
            duration.toHours() < 1 && startTime.isAfter(currentDateTime.plusSeconds(1)) -> {
                val timer = String.format("%02d:%02d:%02d", duration.toHours(), duration.toMinutes() % 60, duration.seconds % 60)
                model._consultationBarStateLiveData.value = ChatConsultationBarState.ConsultationTimer(timer)
            }

            currentDateTime.isAfter(startTime) || currentDateTime.isEqual(startTime) -> {
                model.setDisclaimerVisibility(false)
                // Skipping the write while already active keeps observers from being notified
                // every second.
                if (model._consultationBarStateLiveData.value !is ChatConsultationBarState.ConsultationIsActive) {
                    model._consultationBarStateLiveData.value = ChatConsultationBarState.ConsultationIsActive
                }
            }

            else -> {
                model._consultationBarStateLiveData.value = ChatConsultationBarState.Default
            }
        }
        // The delay also suspends, so cancelling the coroutine stops the loop early.
        delay(1000)
    }
}

/*
 * Tracks the user's active medical events and the time elapsed since the first one's date,
 * publishing both as flows. Every reload goes through loadActiveEvent, which replaces any running
 * load and stores the first event with the event count. The elapsed-time ticker runs only while
 * eventPassedTimeObserver has collectors. Subscribing increments a counter and restarts the
 * ticker, and completing decrements it and stops the ticker once the count reaches zero.
 * softUpdateEventStatus throttles reloads by time, while updateEventStatus reloads unless it is
 * handed a failed result.
 */
package ru.briratec.superapp.domain.medcard.manager

import java.util.concurrent.atomic.AtomicInteger
import kotlin.Result
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import ru.briratec.superapp.domain.chat.ChatSocketManager
import ru.briratec.superapp.domain.medcard.MedicalEventDataSource
import ru.briratec.superapp.domain.medcard.model.MedicalEvent
import ru.briratec.superapp.domain.medcard.model.SingDateWithClinicId
import ru.briratec.superapp.ui.utils.MsDuration
import ru.briratec.superapp.ui.utils.SECOND_MS
import ru.briratec.superapp.ui.utils.UtcDate
import ru.briratec.superapp.ui.utils.extensions.launch

class MedicalEventManagerImpl(
    private val medicalEventDataSource: MedicalEventDataSource,
    private val chatSocketManager: ChatSocketManager,
) : MedicalEventManager {

    private companion object {
        /**
         * A measured gap of up to 5 minutes since the last soft update skips the reload: a gap of
         * 5 skips, and a gap of 6 reloads.
         */
        const val MIN_MINUTES_TO_UPDATE = 5L
    }

    private var eventLoadingJob: Job? = null

    private var eventPassedTimeJob: Job? = null

    private var lastSoftUpdateTimeStamp: UtcDate? = null

    private val _eventFlow = MutableStateFlow<ActiveMedicalEventInfo?>(null)
    /**
     * The state starts as null and nulls are filtered out, so collectors receive nothing until the
     * first load has finished.
     */
    private val eventFlow = _eventFlow.asStateFlow().filterNotNull()

    private val _eventPassedTimeFlow = MutableStateFlow<MsDuration?>(null)
    private val eventPassedTimeFlow = _eventPassedTimeFlow.asStateFlow().filterNotNull()

    /**
     * Counts the live collectors of eventPassedTimeObserver; loadActiveEvent reads it so it
     * restarts the ticker only when someone is listening.
     */
    private var passedTimeSubscribersCount = AtomicInteger(0)

    private val scope = CoroutineScope(Dispatchers.IO)

    override val activeEventObserver: Flow<ActiveMedicalEventInfo>
        get() = eventFlow

    override val eventPassedTimeObserver: Flow<MsDuration>
        get() = eventPassedTimeFlow
            .onStart {
                // The counter is raised before the restart, so a load finishing meanwhile also
                // sees a listener.
                passedTimeSubscribersCount.incrementAndGet()
                restartActiveEventTimer()
            }
            .onCompletion {
                passedTimeSubscribersCount.decrementAndGet()
                stopActiveEventTimerIfUnused()
            }

    override val eventAppointmentInfoFlow: Flow<MedicalEvent?>
        get() = eventFlow.map { it.firstMedicalEvent }

    /**
     * The hub takes the dialog from the open chat connection, so eventId only names the event the
     * choice was made for.
     */
    override suspend fun updatePreferredCommunicationType(eventId: Long, type: String?) {
        // A null type sends nothing.
        type?.let { chatSocketManager.setPreferredCommunicationType(it) }
    }

    override fun softUpdateEventStatus(clinicId: Int?) {
        // On the first call there is no timestamp yet, so it always loads.
        lastSoftUpdateTimeStamp?.let { lastUpdateStamp ->
            val isUpdatedRecently = lastUpdateStamp.between(UtcDate.now(), UtcDate.Measurement.MINUTE) <= MIN_MINUTES_TO_UPDATE
            if (isUpdatedRecently) {
                return
            }
        }
        // The timestamp is set before the load runs, so even a failed load still holds off further
        // soft updates for the interval.
        lastSoftUpdateTimeStamp = UtcDate.now()
        loadActiveEvent(clinicId)
    }

    override fun updateEventStatus(signDates: Result<List<SingDateWithClinicId>>?) {
        // A failed result causes no reload; a successful one uses the first entry's clinic id, or
        // null when the list is empty.
        if (signDates != null) {
            if (signDates.isSuccess) {
                loadActiveEvent(signDates.getOrNull()?.firstOrNull()?.clinicId)
            }
        } else {
            loadActiveEvent(null)
        }
    }

    private fun loadActiveEvent(clinicId: Int?) {
        // Cancelling the previous load stops an older, slower response from overwriting a newer
        // one.
        eventLoadingJob?.cancel()
        eventLoadingJob = scope.launch({
            it.printStackTrace()
        }) {
            val activeEvents = medicalEventDataSource.getActiveMedicalEvents(clinicId).medicalEvents
            _eventFlow.value = ActiveMedicalEventInfo(
                activeEvents.firstOrNull(),
                activeEvents.size
            )
            // Restarting re-measures from the new first event at once instead of waiting for the
            // next tick.
            if (activeEvents.isNotEmpty() && passedTimeSubscribersCount.get() > 0) {
                restartActiveEventTimer()
            }
        }
    }

    @Synchronized
    private fun calculateActiveEventPassedTime(): MsDuration {
        // The result is the millisecond distance between now and the first event's date; with no
        // event or no date it is 0.
        _eventFlow.value?.firstMedicalEvent?.date?.let {
            return MsDuration(UtcDate.now().between(it, UtcDate.Measurement.MILLISECOND))
        }
        return MsDuration(0)
    }

    @Synchronized
    private fun restartActiveEventTimer() {
        eventPassedTimeJob?.cancel()
        // Emitting immediately gives a new subscriber a value without waiting a full second.
        _eventPassedTimeFlow.value = calculateActiveEventPassedTime()
        eventPassedTimeJob = scope.launch {
            delay(SECOND_MS)
            while (true) {
                _eventPassedTimeFlow.value = calculateActiveEventPassedTime()
                delay(SECOND_MS)
            }
        }
    }

    @Synchronized
    private fun stopActiveEventTimerIfUnused() {
        // The ticker stops only after the last collector has gone, so other collectors keep
        // receiving ticks.
        if (passedTimeSubscribersCount.get() == 0) {
            eventPassedTimeJob?.cancel()
            eventPassedTimeJob = null
        }
    }

}

/*
 * Runs the lock countdown and turns its callbacks into one-shot events for the screen. The timer
 * starts with the given timeout as soon as the view model is constructed. Each tick posts the
 * remaining-time text, completion posts TimerFinish, and clearing the view model stops the timer.
 */
package ru.briratec.superapp.ui.auth.blocking

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import ru.briratec.superapp.ui.base.AppViewModel
import ru.briratec.superapp.ui.common.Event
import ru.briratec.superapp.ui.common.timer.AbstractCountDownTimer
import ru.briratec.superapp.ui.common.timer.CountDownTimer
import ru.briratec.superapp.ui.utils.extensions.asLiveData
import ru.briratec.superapp.ui.utils.extensions.postEvent

class UserLockViewModel(timeout: Long) : AppViewModel() {

    private val _eventLiveData = MutableLiveData<Event<UserLockEvent>>()
    val eventLiveData: LiveData<Event<UserLockEvent>> = _eventLiveData.asLiveData()

    private val timer: AbstractCountDownTimer<String> = CountDownTimer(
        ::onTimerTick,
        ::onTimerFinish
    )

    init {
        // Starting in init ties the countdown to the view model rather than the fragment view, so
        // a configuration change keeps the same timer.
        timer.start(timeout)
    }

    fun onResume() {
        timer.resume()
    }

    fun onPause() {
    }

    override fun onCleared() {
        // Stops the timer so that no callbacks are posted after the view model is cleared.
        timer.stop()
        super.onCleared()
    }

    private fun onTimerTick(elapsedTime: String) {
        _eventLiveData.postEvent(UserLockEvent.TimeLeft(elapsedTime))
    }

    private fun onTimerFinish() {
        _eventLiveData.postEvent(UserLockEvent.TimerFinish)
    }
}

/*
 * Exposes mutable LiveData as read-only and publishes non-null values wrapped in Event, silently
 * dropping null values.
 */
package ru.briratec.superapp.ui.utils.extensions

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import ru.briratec.superapp.ui.common.Event

fun <T> MutableLiveData<T>.asLiveData(): LiveData<T> = this

fun <T : Any> MutableLiveData<Event<T>>.postEvent(value: T?) {
    // postValue delivers asynchronously and may be called from any thread.
    value?.let { this.postValue(Event(it)) }
}

fun <T : Any> MutableLiveData<Event<T>>.setEvent(value: T?) {
    value?.let { this.value = Event(it) }
}

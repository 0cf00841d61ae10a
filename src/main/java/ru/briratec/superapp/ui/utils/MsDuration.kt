/*
 * Wraps a millisecond count in a value that can be parcelled or serialized, and renders it either
 * with the platform elapsed-time formatter or as zero-padded hours, minutes and seconds.
 */
package ru.briratec.superapp.ui.utils

import android.os.Parcel
import android.os.Parcelable
import android.text.format.DateUtils
import java.io.Serializable
import java.time.Duration
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

/**
 * Duration kept as a number of milliseconds, so it can be serialized and parcelled.
 */
@Parcelize
data class MsDuration(private val durationMs: Long) : Parcelable, Serializable {

    /**
     * Computed from durationMs on each read, so only the constructor value travels in a Parcel.
     */
    @IgnoredOnParcel
    val duration: Duration
        get() = Duration.ofMillis(durationMs)

    fun format(durationFormat: DurationFormat) = when(durationFormat) {
        // Integer division drops the sub-second remainder before formatting.
        DurationFormat.ElapsedDuration -> DateUtils.formatElapsedTime(durationMs / SECOND_MS).toString()
        DurationFormat.hhMMssDuration -> {
            // Hours are not wrapped at a day, so this field can grow past two digits.
            val hours = durationMs / HOUR_MS
            val minutes = (durationMs % HOUR_MS) / MINUTE_MS
            val seconds = (durationMs % MINUTE_MS) / SECOND_MS
            String.format("%02d:%02d:%02d", hours, minutes, seconds)
        }
    }

    enum class DurationFormat {
        /**
         * @see DateUtils.formatElapsedTime for details
         */
        ElapsedDuration,
        hhMMssDuration
    }
}

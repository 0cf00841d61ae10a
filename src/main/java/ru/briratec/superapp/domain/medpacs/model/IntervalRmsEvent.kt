/*
 * Holds a start and end time and parcels both as Serializable objects, end first, and the Parcel
 * constructor reads them back in that same order.
 */
package ru.briratec.superapp.domain.medpacs.model

import android.os.Parcel
import android.os.Parcelable
import java.time.LocalDateTime

data class IntervalRmsEvent(
    val end: LocalDateTime,
    val start: LocalDateTime,
) : Parcelable {
    /**
     * Each value is cast directly to LocalDateTime, so a null or another type in the parcel makes
     * the read throw.
     */
    constructor(parcel: Parcel) : this(
        parcel.readSerializable() as LocalDateTime,
        parcel.readSerializable() as LocalDateTime,
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeSerializable(end)
            writeSerializable(start)
        }
    }

    companion object CREATOR : Parcelable.Creator<IntervalRmsEvent> {
        override fun createFromParcel(parcel: Parcel): IntervalRmsEvent {
            return IntervalRmsEvent(parcel)
        }

        override fun newArray(size: Int): Array<IntervalRmsEvent?> {
            return arrayOfNulls(size)
        }
    }
}

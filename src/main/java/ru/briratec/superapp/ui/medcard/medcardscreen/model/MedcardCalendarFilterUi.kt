package ru.briratec.superapp.ui.medcard.medcardscreen.model

import android.os.Parcel
import android.os.Parcelable
import ru.briratec.superapp.domain.common.model.DatePeriod

data class MedcardCalendarFilterUi(
    val datePeriod: DatePeriod,
) : Parcelable {
    /**
     * The period goes through Java serialization, so DatePeriod must stay Serializable.
     */
    constructor(parcel: Parcel) : this(
        parcel.readSerializable() as DatePeriod,
    )

    /**
     * Either bound alone counts. A period with only dateFrom set is not empty.
     */
    fun isNotEmpty(): Boolean {
        return datePeriod.dateFrom != null || datePeriod.dateTo != null
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeSerializable(datePeriod)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<MedcardCalendarFilterUi> {
            override fun createFromParcel(parcel: Parcel): MedcardCalendarFilterUi {
                return MedcardCalendarFilterUi(parcel)
            }

            override fun newArray(size: Int): Array<MedcardCalendarFilterUi?> {
                return arrayOfNulls(size)
            }
        }
    }
}

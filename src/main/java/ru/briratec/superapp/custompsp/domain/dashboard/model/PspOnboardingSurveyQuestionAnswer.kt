/*
 * Parcels one answer: id, title, then the optional nextQuestionId, encoded as an int flag followed
 * by a long only when a value is present.
 */
package ru.briratec.superapp.custompsp.domain.dashboard.model

import android.os.Parcel
import android.os.Parcelable

data class PspOnboardingSurveyQuestionAnswer(
    val id: Long,
    val title: String,
    val nextQuestionId: Long?,
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeString(title)
        // Parcel has no nullable long, so 0 marks absence and 1 precedes the value: null writes
        // just 0, while 7 writes 1 then 7.
        if (nextQuestionId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(nextQuestionId)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PspOnboardingSurveyQuestionAnswer> =
            object : Parcelable.Creator<PspOnboardingSurveyQuestionAnswer> {
                override fun createFromParcel(parcel: Parcel): PspOnboardingSurveyQuestionAnswer {
                    return PspOnboardingSurveyQuestionAnswer(
                        parcel.readLong(),
                        parcel.readString()!!,
                        if (parcel.readInt() == 0) null else parcel.readLong(),
                    )
                }

                override fun newArray(size: Int): Array<PspOnboardingSurveyQuestionAnswer?> {
                    return arrayOfNulls(size)
                }
            }
    }
}

/*
 * Parcels a survey question with its answers: id, title, answer count, then each answer's fields
 * written inline by PspOnboardingSurveyQuestionAnswer. CREATOR reverses this and hands every
 * answer to that class's CREATOR. A layout change in either class must therefore be mirrored on
 * both the write and read sides.
 */
package ru.briratec.superapp.custompsp.domain.dashboard.model

import android.os.Parcel
import android.os.Parcelable

data class PspOnboardingSurveyQuestion(
    val id: Long,
    val title: String,
    val answers: List<PspOnboardingSurveyQuestionAnswer>,
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeString(title)
        // The count tells the reader how many answer records follow; an empty list writes 0 and
        // reads back as an empty list.
        dest.writeInt(answers.size)
        for (answer in answers) {
            answer.writeToParcel(dest, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PspOnboardingSurveyQuestion> =
            object : Parcelable.Creator<PspOnboardingSurveyQuestion> {
                override fun createFromParcel(parcel: Parcel): PspOnboardingSurveyQuestion {
                    val id = parcel.readLong()
                    val title = parcel.readString()
                    val size = parcel.readInt()
                    val answers = ArrayList<PspOnboardingSurveyQuestionAnswer>(size)
                    for (i in 0 until size) {
                        answers.add(
                            PspOnboardingSurveyQuestionAnswer.CREATOR.createFromParcel(
                                parcel,
                            ),
                        )
                    }
                    // Title is checked only after the answers are consumed, so the whole record is
                    // read before a null title throws.
                    return PspOnboardingSurveyQuestion(id, title!!, answers)
                }

                override fun newArray(size: Int): Array<PspOnboardingSurveyQuestion?> {
                    return arrayOfNulls(size)
                }
            }
    }
}

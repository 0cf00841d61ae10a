/*
 * Writes one survey question and its answers into a Parcel and rebuilds it in
 * CREATOR.createFromParcel. Id, title and type name are read back in the order they were written.
 * The answers follow as a count and then each answer's fields inline.
 * LightPspSurveyAnswer.writeToParcel writes them and LightPspSurveyAnswer.createFromParcel reads
 * them, so the two layouts must stay in step.
 */
package ru.briratec.superapp.domain.lightpsp.model

import android.os.Parcel
import android.os.Parcelable

/**
 * @property id идентификатор вопроса
 * @property title текст вопроса
 * @property type тип вопроса
 * @property answers список ответов
 */
data class LightPspSurveyQuestion(
    val id: String,
    val title: String,
    val type: LightPspSurveyQuestionType,
    val answers: List<LightPspSurveyAnswer>
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(title)
        dest.writeString(type.name)
        // The count goes first so the reader knows how many answers to read. Three answers give 3
        // followed by three answer records, and an empty list writes just 0.
        dest.writeInt(answers.size)
        answers.forEach { answer ->
            answer.writeToParcel(dest, flags)
        }

    }

    companion object CREATOR : Parcelable.Creator<LightPspSurveyQuestion> {
        override fun createFromParcel(parcel: Parcel): LightPspSurveyQuestion {
            return LightPspSurveyQuestion(
                id = parcel.readString()!!,
                title = parcel.readString()!!,
                type = LightPspSurveyQuestionType.valueOf(parcel.readString()!!),
                answers = buildList {
                    repeat(parcel.readInt()) {
                        add(LightPspSurveyAnswer.createFromParcel(parcel))
                    }

                }
            )
        }

        override fun newArray(size: Int): Array<LightPspSurveyQuestion?> {
            return arrayOfNulls(size)
        }
    }
}

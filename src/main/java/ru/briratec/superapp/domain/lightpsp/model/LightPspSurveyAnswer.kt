/*
 * Writes one survey answer into an Android Parcel and rebuilds it through
 * CREATOR.createFromParcel. Both sides handle the same fields in the same order: id, title, type
 * name, a presence flag, the optional validation type name, then nextQuestionId. Enums are stored
 * as their names and come back through valueOf, so both sides need the same enum constants.
 */
package ru.briratec.superapp.domain.lightpsp.model

import android.os.Parcel
import android.os.Parcelable

/**
 * @property id идентификатор ответа
 * @property title текст ответа
 * @property type тип ответа
 * @property validationType тип валидации
 * @property nextQuestionId ссылка на другой вопрос
 */
data class LightPspSurveyAnswer(
    val id: String,
    val title: String,
    val type: LightPspSurveyAnswerType,
    val validationType: LightPspSurveyAnswerValidationType?,
    val nextQuestionId: String?
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(title)
        dest.writeString(type.name)
        // A nullable enum is stored as a flag int: 0 alone means null, and 1 is followed by the
        // name. The reader checks the same flag before it reads a string.
        if (validationType == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeString(validationType.name)
        }
        dest.writeString(nextQuestionId)
    }

    companion object CREATOR : Parcelable.Creator<LightPspSurveyAnswer> {
        override fun createFromParcel(parcel: Parcel): LightPspSurveyAnswer {
            return LightPspSurveyAnswer(
                id = parcel.readString()!!,
                title = parcel.readString()!!,
                type = LightPspSurveyAnswerType.valueOf(parcel.readString()!!),
                validationType = if (parcel.readInt() == 0) {
                    null
                } else LightPspSurveyAnswerValidationType.valueOf(parcel.readString()!!),
                nextQuestionId = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<LightPspSurveyAnswer?> {
            return arrayOfNulls(size)
        }
    }
}

/*
 * Carries one consultation event (id, date, doctor name, rank, image URL and an optional tag)
 * between screens as a Parcelable. Instances come from a MedicalEvent through createFrom or from a
 * Parcel through CREATOR. writeToParcel and the Parcel constructor must keep the same field order.
 */
package ru.briratec.superapp.ui.consultation.selecteddoctor.model

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import ru.briratec.superapp.domain.chat.model.ChatUser
import ru.briratec.superapp.domain.medcard.model.MedicalEvent
import ru.briratec.superapp.ui.utils.UtcDate

data class ConsultationEventData(
    val eventId: Int,
    val date: UtcDate,
    val doctorName: String,
    val doctorRank: String?,
    val doctorImageUrl: String?,
    val pspTag: String? = null
) : Parcelable {

    /**
     * Builds a new ChatUser on every read. It uses the fixed id "0" and puts the doctor's rank in
     * the extra data.
     */
    val doctorChatUser: ChatUser
        get() = ChatUser(
            userId = "0",
            userName = doctorName,
            userExtraData = doctorRank,
            avatarUrl = doctorImageUrl
        )


    companion object {

        fun createFrom(medicalEvent: MedicalEvent): ConsultationEventData? {
            // An event without an appointment has no doctor, so null is returned. pspTag is never
            // set here and stays at its null default.
            val appointment = medicalEvent.appointment ?: return null

            return ConsultationEventData(
                eventId = medicalEvent.id,
                date = medicalEvent.date,
                doctorName = appointment.doctor.name,
                doctorRank = appointment.doctor.fullPositionWithDegree,
                doctorImageUrl = appointment.doctor.images?.firstOrNull()?.url
            )
        }

        @JvmField
        val CREATOR: Parcelable.Creator<ConsultationEventData> = object : Parcelable.Creator<ConsultationEventData> {
            override fun createFromParcel(parcel: Parcel): ConsultationEventData {
                return ConsultationEventData(parcel)
            }

            override fun newArray(size: Int): Array<ConsultationEventData?> {
                return arrayOfNulls(size)
            }
        }

    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. doctorName is asserted
     * non-null, which holds because it is always written from a non-null property.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcelableCreator<UtcDate>().createFromParcel(parcel),
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(eventId)
        // UtcDate writes itself, matching the parcelableCreator read in the Parcel constructor.
        date.writeToParcel(dest, flags)
        dest.writeString(doctorName)
        dest.writeString(doctorRank)
        dest.writeString(doctorImageUrl)
        dest.writeString(pspTag)
    }
}

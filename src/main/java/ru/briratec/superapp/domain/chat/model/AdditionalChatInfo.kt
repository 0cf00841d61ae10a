package ru.briratec.superapp.domain.chat.model

import android.os.Parcel
import android.os.Parcelable
import ru.briratec.superapp.domain.lightpsp.model.ElementType
import ru.briratec.superapp.ui.consultation.selecteddoctor.model.ConsultationEventData

/**
 * Дополнительные сведения (в том числе для рендеринга) о чате, открытом через соответствующий механизм окна чата
 */
data class AdditionalChatInfo(
    /**
     * Данные для events
     */
    val consultationEventData: ConsultationEventData? = null,
    /**
     * Значение тега поставщика услуг для открытия консультации
     */
    val pspTag: String? = null,
    /**
     * Наименование поставщика услуг для открытия консультации
     */
    val pspName: String? = null,
    /**
     * Тип элемента на дэшборде, по нажатию на который открыт чат
     */
    val dashboardElementType: ElementType? = null,

    /**
     * ФИО врача
     */
    val doctorFio: String? = null,

    /**
     * Специальность врача
     */
    val doctorSpeciality: String? = null,

    /**
     * Идентификатор записи на прием
     */
    val appointmentId: String? = null,

    /**
     * Причина отмены записи
     */
    val cancelReason: String? = null,

    /**
     * Идентификатор направления, к которому привязан чат
     */
    val referralId: String? = null,

    /**
     * Дата активной записи на прием
     */
    val appointmentPlanDateText: String? = null,

    /**
     * Время активной записи на прием
     */
    val appointmentPlanTimeText: String? = null,

    /**
     * Адрес активной записи на прием
     */
    val appointmentPlanAddressText: String? = null,

    /**
     * Текст о записи на прием
     */
    val appointmentText: String? = null
) :
    Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Fields are written by position with no names, in the exact order createFromParcel passes
     * them to the constructor, so reordering or adding a field on one side only shifts every later
     * value.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Nullable non-string values get an int presence flag first, 0 for null and 1 otherwise,
        // and the reader checks it before reading the value.
        if (consultationEventData == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            consultationEventData.writeToParcel(dest, flags)
        }
        // writeString accepts null directly, so string fields need no flag.
        dest.writeString(pspTag)
        dest.writeString(pspName)
        if (dashboardElementType == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // Stored by name rather than ordinal, so reordering ElementType constants does not
            // change the encoding; valueOf throws if the name is unknown.
            dest.writeString(dashboardElementType.name)
        }
        dest.writeString(doctorFio)
        dest.writeString(doctorSpeciality)
        dest.writeString(appointmentId)
        dest.writeString(cancelReason)
        dest.writeString(referralId)
        dest.writeString(appointmentPlanDateText)
        dest.writeString(appointmentPlanTimeText)
        dest.writeString(appointmentPlanAddressText)
        dest.writeString(appointmentText)
    }

    /**
     * Named CREATOR so the companion's static field has the name Android looks up when recreating
     * the object.
     */
    companion object CREATOR : Parcelable.Creator<AdditionalChatInfo> {
        override fun createFromParcel(parcel: Parcel): AdditionalChatInfo {
            return AdditionalChatInfo(
                if (parcel.readInt() == 0) null else ConsultationEventData.CREATOR.createFromParcel(
                    parcel
                ),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else ElementType.valueOf(parcel.readString()!!),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
                )
        }

        override fun newArray(size: Int): Array<AdditionalChatInfo?> {
            return arrayOfNulls(size)
        }
    }
}

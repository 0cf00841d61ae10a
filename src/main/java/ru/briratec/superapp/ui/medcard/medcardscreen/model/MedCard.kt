package ru.briratec.superapp.ui.medcard.medcardscreen.model

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable
import ru.briratec.superapp.domain.featuretoggle.FeatureToggles
import ru.briratec.superapp.domain.med.doctor.model.common.RequestAttributes

data class MedCard(
    val attributes: RequestAttributes,
    var featureToggles: FeatureToggles? = null,
    var filters: MedcardFiltersUi? = null,
    var futureEvents: List<FutureMedicalEventUi>? = null,
    var pastEvents: List<PastMedicalEventUi>? = null,
    var unreadCount: Int? = null,
) : Parcelable {

    /**
     * Reads fields in exactly the order writeToParcel writes them. Each nullable field after the
     * serialized toggles is preceded by a presence int, 1 or 0. Changing the order or flags on one
     * side only corrupts every later field.
     */
    constructor(parcel: Parcel) : this(
        parcelableCreator<RequestAttributes>().createFromParcel(parcel),
        parcel.readSerializable() as FeatureToggles?,
        parcel.readInt().takeIf { it != 0 }?.let { MedcardFiltersUi.CREATOR.createFromParcel(parcel) },
        parcel.readInt().takeIf { it != 0 }?.let { readList<FutureMedicalEventUi>(parcel) },
        parcel.readInt().takeIf { it != 0 }?.let { readList<PastMedicalEventUi>(parcel) },
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        attributes.writeToParcel(parcel, flags)
        parcel.writeSerializable(featureToggles)
        // Writes 1 and then the payload when present, or only 0 for null.
        filters?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)
        futureEvents?.let {
            parcel.writeInt(1)
            writeList(parcel, it)
        } ?: parcel.writeInt(0)
        pastEvents?.let {
            parcel.writeInt(1)
            writeList(parcel, it)
        } ?: parcel.writeInt(0)
        // A count of 0 still writes flag 1, so zero stays distinct from null.
        unreadCount?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<MedCard> {
            override fun createFromParcel(parcel: Parcel) = MedCard(parcel)
            override fun newArray(size: Int) = arrayOfNulls<MedCard>(size)
        }

        /**
         * Writes the size and then each element. An empty list writes only 0 and, behind flag 1,
         * reads back as empty rather than null.
         */
        private fun writeList(parcel: Parcel, list: List<Serializable>) {
            parcel.writeInt(list.size)
            for (i in list.indices) {
                parcel.writeSerializable(list[i])
            }
        }

        /**
         * Because T is erased, the cast is unchecked here. A wrong element type fails only later,
         * when an element is used as T.
         */
        @Suppress("UNCHECKED_CAST")
        private fun <T : Serializable> readList(parcel: Parcel): List<T> {
            val listLength = parcel.readInt()
            val list = ArrayList<T>(listLength)
            for (i in 0 until listLength) {
                list.add(parcel.readSerializable() as T)
            }
            return list
        }
    }

}

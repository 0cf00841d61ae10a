/*
 * Holds one program entry and turns it into an Android Parcel, writing each field in a fixed
 * order. The creator reads the fields back in that same order, so the writer and reader must
 * change together. The optional name is nested through PspInfoName's own parcel methods.
 */
package ru.briratec.superapp.domain.psp.model

import android.os.Parcel
import android.os.Parcelable

data class PspInfo(
    val tag: String,
    val backgroundColor: String,
    var status: PspStatus,
    val url: String?,
    val backgroundImage: String?,
    val isActivated: Boolean,
    var pspId: String,
    val name: PspInfoName?,
    val iconImage: String?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(tag)
        parcel.writeString(backgroundColor)
        // Status is stored as its enum constant name. Reading uses valueOf, which throws if the
        // name matches no PspStatus constant.
        parcel.writeString(status.name)
        parcel.writeString(url)
        parcel.writeString(backgroundImage)
        // The boolean is stored as an int, 1 for true and 0 for false. Reading treats any nonzero
        // value as true.
        parcel.writeInt(if (isActivated) 1 else 0)
        parcel.writeString(pspId)

        // Флаг присутствия имени перед его данными
        if (name == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            name.writeToParcel(parcel, flags)
        }

        parcel.writeString(iconImage)
    }

    companion object CREATOR : Parcelable.Creator<PspInfo> {
        override fun createFromParcel(parcel: Parcel): PspInfo {
            // Reads the fields in exactly the write order. Each !! throws if a null string comes
            // back for a field that cannot be null.
            return PspInfo(
                tag = parcel.readString()!!,
                backgroundColor = parcel.readString()!!,
                status = PspStatus.valueOf(parcel.readString()!!),
                url = parcel.readString(),
                backgroundImage = parcel.readString(),
                isActivated = parcel.readInt() != 0,
                pspId = parcel.readString()!!,
                name = if (parcel.readInt() == 0) null else PspInfoName.createFromParcel(parcel),
                iconImage = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<PspInfo?> {
            return arrayOfNulls(size)
        }
    }
}

/*
 * Describes one item with title, subtitle, unread flag, action type, optional icon URL or
 * drawable, and two colour ints. It serialises these field by field, storing the enum by name and
 * putting the nullable drawable behind a 0/1 marker.
 */
package ru.briratec.superapp.ui.medpacs.model

import android.os.Parcel
import android.os.Parcelable
import ru.briratec.superapp.domain.medcard.model.MedPackActionType

data class MedpackUniversalUI(
    val title: String,
    val subtitle: String,
    val newMessage: Boolean = false,
    val type: MedPackActionType,
    val iconUrl: String? = null,
    val iconDrawable: Int? = null,
    val iconBackground: Int,
    val serviceBackgroundColor: Int
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(subtitle)
        dest.writeInt(if (newMessage) 1 else 0)
        // The enum is stored by constant name and rebuilt with valueOf, which throws
        // IllegalArgumentException for a name that is not a MedPackActionType constant.
        dest.writeString(type.name)
        dest.writeString(iconUrl)
        // A local copy of the nullable var allows the smart cast used in the else branch.
        val currentIconDrawable = iconDrawable
        // The marker lets the reader tell null from a value; for example, null writes 0, while 42
        // writes 1 then 42.
        if (currentIconDrawable == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(currentIconDrawable)
        }
        dest.writeInt(iconBackground)
        dest.writeInt(serviceBackgroundColor)
    }

    companion object{
        @JvmField
        val CREATOR = object : Parcelable.Creator<MedpackUniversalUI> {
            override fun createFromParcel(parcel: Parcel): MedpackUniversalUI {
                return MedpackUniversalUI(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt() != 0,
                    MedPackActionType.valueOf(parcel.readString()!!),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt()
                )
            }

            override fun newArray(size: Int): Array<MedpackUniversalUI?> {
                return arrayOfNulls(size)
            }
        }
    }
}

/*
 * Holds two flags, a list of MedPack and optional MedPackMetadata, and copies them through an
 * Android Parcel. writeToParcel emits fields in a fixed order, and CREATOR rebuilds the object by
 * reading them back in exactly that order.
 */
package ru.briratec.superapp.ui.medpacs.model

import android.os.Parcel
import android.os.Parcelable

data class MedPacks(
    var medPacksAvailable: Boolean = false,
    var showActivationDialog: Boolean = false,
    val list: List<MedPack> = emptyList<MedPack>(),
    var metadata: MedPackMetadata? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(if (medPacksAvailable) 1 else 0)
        dest.writeInt(if (showActivationDialog) 1 else 0)
        // The count goes before the elements so the reader knows how many packs to read back; an
        // empty list writes only 0.
        dest.writeInt(list.size)
        list.forEach {
            it.writeToParcel(dest, flags)
        }
        // metadata is a var, so it is copied to a local to allow the smart cast to non-null.
        val currentMetadata = metadata
        // A 0/1 marker precedes the metadata: null writes just 0, otherwise 1 followed by the
        // metadata's own fields.
        if (currentMetadata == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            currentMetadata.writeToParcel(dest, flags)
        }
    }

    companion object{
        @JvmField
        val CREATOR = object : Parcelable.Creator<MedPacks> {
            override fun createFromParcel(parcel: Parcel): MedPacks {
                // Reads must mirror writeToParcel: two flags, a count n, then n packs, then the
                // metadata marker.
                return MedPacks(
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    List(parcel.readInt()) { MedPack.CREATOR.createFromParcel(parcel) },
                    if (parcel.readInt() == 0) null else MedPackMetadata.CREATOR.createFromParcel(parcel)
                )
            }
            override fun newArray(size: Int): Array<MedPacks?> {
                return arrayOfNulls(size)
            }
        }
    }
}

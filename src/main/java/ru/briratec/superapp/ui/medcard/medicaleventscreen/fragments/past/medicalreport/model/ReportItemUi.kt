/*
 * Models the rows of a medical report list as a sealed hierarchy of report entries and drug
 * entries. Each entry implements Parcelable by hand so that it can be put in a Bundle. Each
 * subtype writes its fields in declaration order, and its CREATOR reads them back in that same
 * order, so the two sides must always change together.
 */
package ru.briratec.superapp.ui.medcard.medicaleventscreen.fragments.past.medicalreport.model

import android.os.Parcel
import android.os.Parcelable

sealed class ReportItemUi : Parcelable {

    data class Report(val title: String, val subtitle: String? = null, val isMarked: Boolean = false) :
        ReportItemUi() {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            with(dest) {
                writeString(title)
                writeString(subtitle)
                // The Boolean is stored as an Int, 1 for true and 0 for false; when reading, any
                // nonzero value is taken as true.
                writeInt(if (isMarked) 1 else 0)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Report> = object : Parcelable.Creator<Report> {
                override fun createFromParcel(parcel: Parcel): Report {
                    // Reads must follow the write order; title is asserted non-null, while
                    // subtitle may come back null.
                    return Report(parcel.readString()!!, parcel.readString(), parcel.readInt() != 0)
                }

                override fun newArray(size: Int): Array<Report?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    data class Drug(val name: String, val type: String = "", val appointment: String, val duration: String = "") :
        ReportItemUi() {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            with(dest) {
                writeString(name)
                writeString(type)
                writeString(appointment)
                writeString(duration)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Drug> = object : Parcelable.Creator<Drug> {
                override fun createFromParcel(parcel: Parcel): Drug {
                    // All four strings are asserted non-null on read; type and duration default to
                    // an empty string, so they are never written as null.
                    return Drug(
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!
                    )
                }

                override fun newArray(size: Int): Array<Drug?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }
}

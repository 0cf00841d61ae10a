/*
 * Holds one consultation-type filter option with its ticked state, and implements Parcelable by
 * hand so a list of options can be stored in a Bundle and restored.
 */
package ru.briratec.superapp.ui.medcard.medcardscreen.model

import android.os.Parcel
import android.os.Parcelable
import ru.briratec.superapp.domain.common.model.ConsultationType

data class MedcardConsultationTypeFilterUi(
    val consultationType: ConsultationType,
    val isChecked: Boolean
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The enum is written by its name and read back with valueOf, so renaming or removing a
        // ConsultationType constant makes restoring an older parcel throw
        // IllegalArgumentException.
        dest.writeString(consultationType.name)
        dest.writeInt(if (isChecked) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<MedcardConsultationTypeFilterUi> {
        /**
         * Fields are read in the order writeToParcel wrote them. The Boolean is stored as 1 or 0,
         * and any nonzero int reads back as true.
         */
        override fun createFromParcel(parcel: Parcel): MedcardConsultationTypeFilterUi =
            MedcardConsultationTypeFilterUi(
                consultationType = ConsultationType.valueOf(parcel.readString() as String),
                isChecked = parcel.readInt() != 0
            )

        override fun newArray(size: Int): Array<MedcardConsultationTypeFilterUi?> =
            arrayOfNulls(size)
    }
}

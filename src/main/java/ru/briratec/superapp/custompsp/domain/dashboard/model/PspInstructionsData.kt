/*
 * Parcels an optional title, a list of PspInstructionData and an optional hint as one stream:
 * title, item count, each item's own fields inline, then hint. For two items that is a string, the
 * int 2, two (int, string, string) groups, then a string.
 */
package ru.briratec.superapp.custompsp.domain.dashboard.model

import android.os.Parcel
import android.os.Parcelable

class PspInstructionsData(
    val title: String?,
    instructions: List<PspInstructionData>,
    val hint: String?
) : Parcelable {

    /**
     * Declared var, so callers may replace the list after construction; writeToParcel uses
     * whichever list is current when it runs.
     */
    var instructions: List<PspInstructionData> = instructions

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeInt(instructions.size)
        for (instruction in instructions) {
            instruction.writeToParcel(dest, flags)
        }
        dest.writeString(hint)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PspInstructionsData> =
            object : Parcelable.Creator<PspInstructionsData> {
                override fun createFromParcel(parcel: Parcel): PspInstructionsData {
                    val title = parcel.readString()
                    val size = parcel.readInt()
                    val instructions: MutableList<PspInstructionData> = ArrayList(size)
                    // Items carry no length of their own, so they must be read in place and in
                    // order, before the hint.
                    for (i in 0..<size) {
                        instructions.add(PspInstructionData.CREATOR.createFromParcel(parcel))
                    }
                    val hint = parcel.readString()
                    return PspInstructionsData(title, instructions, hint)
                }

                override fun newArray(size: Int): Array<PspInstructionsData?> {
                    return arrayOfNulls(size)
                }
            }
    }
}

/*
 * Holds the medcard screen's filter state and writes it to a Parcel by hand. writeToParcel and the
 * Parcel constructor must stay in step. The unread flag comes first, each list is written as its
 * size followed by its elements, and the calendar filter sits between the consultation-type and
 * analyses lists. isAnyFilterChecked reports whether anything narrows the view, and deepCopy gives
 * lists that can be changed on their own.
 */
package ru.briratec.superapp.ui.medcard.medcardscreen.model

import android.os.Parcel
import android.os.Parcelable

data class MedcardFiltersUi(
    val isOnlyUnread: Boolean,
    val doctorFilters: List<MedcardDoctorFilterUi>,
    val consultationTypeFilters: List<MedcardConsultationTypeFilterUi>,
    val calendarFilters: MedcardCalendarFilterUi,
    val analysesFilters: List<MedcardAnalysesFilterUi>,
    val pspFilters: List<MedcardPspFilterUi>,
    val diagnosticsFilters: List<MedcardDiagnosticsFilterUi>,
) : Parcelable {

    /**
     * Reads fields in exactly the order writeToParcel wrote them. Each List(n) reads the size int
     * first and then calls the element CREATOR n times, so reordering either side misaligns every
     * later field.
     */
    constructor(parcel: Parcel) : this(
        isOnlyUnread = parcel.readInt() != 0,
        doctorFilters = List(parcel.readInt()) { MedcardDoctorFilterUi.CREATOR.createFromParcel(parcel) },
        consultationTypeFilters = List(parcel.readInt()) { MedcardConsultationTypeFilterUi.CREATOR.createFromParcel(parcel) },
        calendarFilters = MedcardCalendarFilterUi.CREATOR.createFromParcel(parcel),
        analysesFilters = List(parcel.readInt()) { MedcardAnalysesFilterUi.CREATOR.createFromParcel(parcel) },
        pspFilters = List(parcel.readInt()) { MedcardPspFilterUi.CREATOR.createFromParcel(parcel) },
        diagnosticsFilters = List(parcel.readInt()) { MedcardDiagnosticsFilterUi.CREATOR.createFromParcel(parcel) }
    )

    /**
     * Returns true once any list has a checked entry, the calendar filter is not empty, or
     * isOnlyUnread is set. With all lists empty, an empty calendar filter and isOnlyUnread false,
     * it returns false.
     */
    fun isAnyFilterChecked(): Boolean {
        return this.doctorFilters.any { it.isChecked } ||
                consultationTypeFilters.any { it.isChecked } ||
                calendarFilters.isNotEmpty() ||
                analysesFilters.any { it.isChecked } ||
                pspFilters.any { it.isChecked } ||
                diagnosticsFilters.any { it.isChecked } ||
                isOnlyUnread
    }

    /**
     * Each list is copied into a new ArrayList, so adding or removing entries in the copy leaves
     * the original untouched, but the element objects are shared.
     */
    fun deepCopy(): MedcardFiltersUi {
        return copy(
            isOnlyUnread = isOnlyUnread,
            doctorFilters = ArrayList(doctorFilters),
            consultationTypeFilters = ArrayList(consultationTypeFilters),
            calendarFilters = calendarFilters.copy(),
            analysesFilters = ArrayList(analysesFilters),
            pspFilters = ArrayList(pspFilters),
            diagnosticsFilters = ArrayList(diagnosticsFilters)
        )
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(if (isOnlyUnread) 1 else 0)
        dest.writeInt(doctorFilters.size)
        doctorFilters.forEach { it.writeToParcel(dest, flags) }
        dest.writeInt(consultationTypeFilters.size)
        consultationTypeFilters.forEach { it.writeToParcel(dest, flags) }
        calendarFilters.writeToParcel(dest, flags)
        dest.writeInt(analysesFilters.size)
        analysesFilters.forEach { it.writeToParcel(dest, flags) }
        dest.writeInt(pspFilters.size)
        pspFilters.forEach { it.writeToParcel(dest, flags) }
        dest.writeInt(diagnosticsFilters.size)
        diagnosticsFilters.forEach { it.writeToParcel(dest, flags) }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MedcardFiltersUi> {
        override fun createFromParcel(parcel: Parcel): MedcardFiltersUi {
            return MedcardFiltersUi(parcel)
        }

        override fun newArray(size: Int): Array<MedcardFiltersUi?> {
            return arrayOfNulls(size)
        }
    }
}

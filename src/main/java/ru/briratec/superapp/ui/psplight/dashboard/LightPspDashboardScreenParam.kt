/*
 * Defines three screen parameter variants that carry the same payload, a PspInfo and a
 * first-launch flag, so a receiver can tell targets apart by type alone. Each variant hand-writes
 * its Parcelable support. writeToParcel writes PspInfo and then the flag as an int. Its CREATOR
 * reads them back in that same order, so the writer and reader of a variant must always change
 * together.
 */
package ru.briratec.superapp.ui.psplight.dashboard

import android.os.Parcel
import android.os.Parcelable
import ru.briratec.superapp.domain.psp.model.PspInfo

/**
 * Properties are open so each data class can override them as constructor properties, giving every
 * variant its own equals, hashCode and copy over both fields.
 */
sealed class LightPspDashboardScreenParam(
    open val pspInfo: PspInfo,
    open val isPspProgramLaunchedFirstTime: Boolean,
) : Parcelable {

    data class Dashboard(
        override val pspInfo: PspInfo,
        override val isPspProgramLaunchedFirstTime: Boolean,
    ) : LightPspDashboardScreenParam(
        pspInfo = pspInfo,
        isPspProgramLaunchedFirstTime = isPspProgramLaunchedFirstTime
    ) {

        companion object CREATOR : Parcelable.Creator<Dashboard> {
            override fun createFromParcel(parcel: Parcel): Dashboard {
                // PspInfo is read first because writeToParcel writes it first; reading the flag
                // earlier would misalign every later read from the parcel.
                val pspInfo: PspInfo = PspInfo.CREATOR.createFromParcel(parcel)
                // The flag travels as an int: true is written as 1 and false as 0, and any nonzero
                // value reads back as true.
                val isPspProgramLaunchedFirstTime = parcel.readInt() != 0
                return Dashboard(
                    pspInfo = pspInfo,
                    isPspProgramLaunchedFirstTime = isPspProgramLaunchedFirstTime
                )
            }

            override fun newArray(size: Int): Array<Dashboard?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * Zero means the contents hold no special objects such as file descriptors.
         */
        override fun describeContents(): Int {
            return 0
        }

        /**
         * with(dest) lets writeInt be called on the parcel directly, and its Unit result becomes
         * this function's result.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
            pspInfo.writeToParcel(dest, flags)
            writeInt(if (isPspProgramLaunchedFirstTime) 1 else 0)
        }
    }

    /**
     * Same fields and parcel layout as Dashboard; the written bytes hold no variant tag, so only
     * the creator used to read them picks the type.
     */
    data class HealthDiary(
        override val pspInfo: PspInfo,
        override val isPspProgramLaunchedFirstTime: Boolean,
    ) : LightPspDashboardScreenParam(
        pspInfo = pspInfo,
        isPspProgramLaunchedFirstTime = isPspProgramLaunchedFirstTime
    ) {

        companion object CREATOR : Parcelable.Creator<HealthDiary> {
            override fun createFromParcel(parcel: Parcel): HealthDiary {
                val pspInfo: PspInfo = PspInfo.CREATOR.createFromParcel(parcel)
                // Decodes the int written by writeToParcel, so 0 gives false.
                val isPspProgramLaunchedFirstTime = parcel.readInt() != 0
                return HealthDiary(
                    pspInfo = pspInfo,
                    isPspProgramLaunchedFirstTime = isPspProgramLaunchedFirstTime
                )
            }

            override fun newArray(size: Int): Array<HealthDiary?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
            pspInfo.writeToParcel(dest, flags)
            writeInt(if (isPspProgramLaunchedFirstTime) 1 else 0)
        }
    }

    /**
     * Shares the layout of the other two variants and differs from them only in type.
     */
    data class HealthIndicators(
        override val pspInfo: PspInfo,
        override val isPspProgramLaunchedFirstTime: Boolean,
    ) : LightPspDashboardScreenParam(
        pspInfo = pspInfo,
        isPspProgramLaunchedFirstTime = isPspProgramLaunchedFirstTime
    ) {

        companion object CREATOR : Parcelable.Creator<HealthIndicators> {
            override fun createFromParcel(parcel: Parcel): HealthIndicators {
                val pspInfo: PspInfo = PspInfo.CREATOR.createFromParcel(parcel)
                val isPspProgramLaunchedFirstTime = parcel.readInt() != 0
                return HealthIndicators(
                    pspInfo = pspInfo,
                    isPspProgramLaunchedFirstTime = isPspProgramLaunchedFirstTime
                )
            }

            override fun newArray(size: Int): Array<HealthIndicators?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Writes PspInfo and then the flag, matching the read order in CREATOR.createFromParcel
         * above.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
            pspInfo.writeToParcel(dest, flags)
            writeInt(if (isPspProgramLaunchedFirstTime) 1 else 0)
        }
    }
}

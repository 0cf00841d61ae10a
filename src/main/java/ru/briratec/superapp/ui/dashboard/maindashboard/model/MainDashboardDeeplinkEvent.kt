/*
 * Defines the closed set of deeplink events the main dashboard can receive, each with its own
 * parcel encoding so it can travel through Android Intents or Bundles. Singleton events write one
 * placeholder int and are rebuilt as the same instance on read, so identity checks such as
 * isMedpackDeeplink still hold after a round trip. Events with a payload write their String fields
 * in declaration order, and CREATOR reads them back in that same order, using !! to reject null.
 * The interface adds only isMedpackDeeplink on top of Parcelable.
 */
package ru.briratec.superapp.ui.dashboard.maindashboard.model

import android.os.Parcel
import android.os.Parcelable

/**
 * Список всех возможных deeplink-событий
 */
sealed interface MainDashboardDeeplinkEvent : Parcelable {

    data object MedPackDeeplinkEvent : MainDashboardDeeplinkEvent {
        @JvmField
        val CREATOR: Parcelable.Creator<MedPackDeeplinkEvent> =
            object : Parcelable.Creator<MedPackDeeplinkEvent> {
                override fun createFromParcel(source: Parcel): MedPackDeeplinkEvent {
                    // Reads and discards the int written by writeToParcel so the parcel position
                    // stays aligned for whatever follows; the value is never checked.
                    source.readInt()
                    // Returning the singleton instead of creating anything keeps one instance per
                    // process, so equality and when-branches work on restored events.
                    return MedPackDeeplinkEvent
                }

                override fun newArray(size: Int): Array<MedPackDeeplinkEvent?> {
                    return arrayOfNulls(size)
                }
            }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // The 1 is only a marker that gives the object a slot in the parcel; createFromParcel
            // must read exactly one int to match it.
            dest.writeInt(1)
        }
    }

    /**
     * Проверяет, является ли событие диплинком на медпакет
     */
    fun isMedpackDeeplink(): Boolean {
        // True only for MedPackDeeplinkEvent; every other subtype, including
        // ActivateMedPackageDeeplinkEvent, yields false. Because CREATOR returns the same object,
        // a parcelled and restored event still matches here.
        return this == MedPackDeeplinkEvent
    }

    data class OpenLightPspDeeplinkEvent(
        val pspTag: String,
    ) : MainDashboardDeeplinkEvent {

        companion object CREATOR : Parcelable.Creator<OpenLightPspDeeplinkEvent> {
            override fun createFromParcel(source: Parcel): OpenLightPspDeeplinkEvent {
                // !! throws NullPointerException if the parcel holds null here; writeToParcel
                // always writes the non-null pspTag, so parcels produced by this class read back
                // fine.
                return OpenLightPspDeeplinkEvent(source.readString()!!)
            }

            override fun newArray(size: Int): Array<OpenLightPspDeeplinkEvent?> {
                return arrayOfNulls(size)
            }
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(pspTag)
        }

        /**
         * 0 means the parcel carries no file descriptors; every subtype here returns the same.
         */
        override fun describeContents(): Int {
            return 0
        }
    }

    /**
     * storyId is the whole payload: one writeString on write, one readString on read.
     */
    data class OpenInAppStoryDeeplinkEvent(val storyId: String) : MainDashboardDeeplinkEvent {

        companion object CREATOR : Parcelable.Creator<OpenInAppStoryDeeplinkEvent> {
            override fun createFromParcel(source: Parcel): OpenInAppStoryDeeplinkEvent {
                return OpenInAppStoryDeeplinkEvent(source.readString()!!)
            }

            override fun newArray(size: Int): Array<OpenInAppStoryDeeplinkEvent?> {
                return arrayOfNulls(size)
            }
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(storyId)
        }

        override fun describeContents(): Int {
            return 0
        }
    }

    /**
     * Uses the same marker-int scheme as MedPackDeeplinkEvent: one writeInt, one discarded
     * readInt.
     */
    data object ZdravcityDeeplinkEvent : MainDashboardDeeplinkEvent {
        @JvmField
        val CREATOR: Parcelable.Creator<ZdravcityDeeplinkEvent> =
            object : Parcelable.Creator<ZdravcityDeeplinkEvent> {
                override fun createFromParcel(source: Parcel): ZdravcityDeeplinkEvent {
                    source.readInt()
                    return ZdravcityDeeplinkEvent
                }

                override fun newArray(size: Int): Array<ZdravcityDeeplinkEvent?> {
                    return arrayOfNulls(size)
                }
            }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }
    }

    /**
     * Has the same shape as OpenLightPspDeeplinkEvent but is a separate type, so consumers can
     * tell the two destinations apart even when pspTag is the same.
     */
    data class OpenHealthDiaryDeeplinkEvent(
        val pspTag: String,
    ) : MainDashboardDeeplinkEvent {

        companion object CREATOR : Parcelable.Creator<OpenHealthDiaryDeeplinkEvent> {
            override fun createFromParcel(source: Parcel): OpenHealthDiaryDeeplinkEvent {
                return OpenHealthDiaryDeeplinkEvent(source.readString()!!)
            }

            override fun newArray(size: Int): Array<OpenHealthDiaryDeeplinkEvent?> {
                return arrayOfNulls(size)
            }
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(pspTag)
        }

        override fun describeContents(): Int {
            return 0
        }
    }

    /**
     * The payload is the single pspTag string, encoded like the other single-field events.
     */
    data class SelfDiagnosisTestDeeplinkDataType(
        val pspTag: String,
    ) : MainDashboardDeeplinkEvent {

        companion object CREATOR : Parcelable.Creator<SelfDiagnosisTestDeeplinkDataType> {
            override fun createFromParcel(source: Parcel): SelfDiagnosisTestDeeplinkDataType {
                return SelfDiagnosisTestDeeplinkDataType(source.readString()!!)
            }

            override fun newArray(size: Int): Array<SelfDiagnosisTestDeeplinkDataType?> {
                return arrayOfNulls(size)
            }
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(pspTag)
        }

        override fun describeContents(): Int {
            return 0
        }
    }

    /**
     * The default "skintoxicity" applies only when the event is built without an argument;
     * createFromParcel passes the stored value, so a different tag survives the round trip
     * unchanged.
     */
    data class SkinToxicityHealthDiary(
        val pspTag: String = "skintoxicity"
    ) : MainDashboardDeeplinkEvent, Parcelable {

        companion object CREATOR : Parcelable.Creator<SkinToxicityHealthDiary> {
            override fun createFromParcel(parcel: Parcel): SkinToxicityHealthDiary {
                // Reads the one string written by writeToParcel; an empty string is kept as is and
                // does not fall back to the default.
                return SkinToxicityHealthDiary(parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<SkinToxicityHealthDiary?> {
                return arrayOfNulls(size)
            }
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(pspTag)
        }

        override fun describeContents(): Int {
            return 0
        }


    }

    /**
     * A plain object rather than a data object, so toString gives the default class-name-and-hash
     * form; equality is still identity, which the marker-int CREATOR preserves.
     */
    object ActivateMedPackageDeeplinkEvent : MainDashboardDeeplinkEvent {
        @JvmField
        val CREATOR: Parcelable.Creator<ActivateMedPackageDeeplinkEvent> =
            object : Parcelable.Creator<ActivateMedPackageDeeplinkEvent> {
                override fun createFromParcel(source: Parcel): ActivateMedPackageDeeplinkEvent {
                    // Discards the marker int, mirroring writeToParcel's single writeInt.
                    source.readInt()
                    return ActivateMedPackageDeeplinkEvent
                }

                override fun newArray(size: Int): Array<ActivateMedPackageDeeplinkEvent?> {
                    return arrayOfNulls(size)
                }
            }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }
    }

    /**
     * Single-field event; pspTag is read back with !!, so construction code must supply a non-null
     * tag, which the Kotlin type already enforces.
     */
    data class OpenDrugChoiceDeeplinkEvent(val pspTag: String) : MainDashboardDeeplinkEvent {

        companion object CREATOR : Parcelable.Creator<OpenDrugChoiceDeeplinkEvent> {
            override fun createFromParcel(source: Parcel): OpenDrugChoiceDeeplinkEvent {
                return OpenDrugChoiceDeeplinkEvent(source.readString()!!)
            }

            override fun newArray(size: Int): Array<OpenDrugChoiceDeeplinkEvent?> {
                return arrayOfNulls(size)
            }
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(pspTag)
        }

        override fun describeContents(): Int {
            return 0
        }
    }

    data class OpenUsefulArticle(
        val pspTag: String,
        val articleId: String
    ) : MainDashboardDeeplinkEvent {

        companion object CREATOR : Parcelable.Creator<OpenUsefulArticle> {
            override fun createFromParcel(source: Parcel): OpenUsefulArticle {
                // Kotlin evaluates arguments left to right, so the first readString fills pspTag
                // and the second fills articleId, matching the write order; changing either method
                // without the other would swap the two values.
                return OpenUsefulArticle(source.readString()!!, source.readString()!!)
            }

            override fun newArray(size: Int): Array<OpenUsefulArticle?> {
                return arrayOfNulls(size)
            }
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // pspTag must be written before articleId, because createFromParcel reads strings in
            // that order.
            dest.writeString(pspTag)
            dest.writeString(articleId)
        }

        override fun describeContents(): Int {
            return 0
        }
    }

    /**
     * Single pspTag payload, written once and read once with !!.
     */
    data class OpenLightPspPersonalAssistantDeeplinkEvent(
        val pspTag: String,
    ) : MainDashboardDeeplinkEvent {

        companion object CREATOR : Parcelable.Creator<OpenLightPspPersonalAssistantDeeplinkEvent> {
            override fun createFromParcel(source: Parcel): OpenLightPspPersonalAssistantDeeplinkEvent {
                return OpenLightPspPersonalAssistantDeeplinkEvent(source.readString()!!)
            }

            override fun newArray(size: Int): Array<OpenLightPspPersonalAssistantDeeplinkEvent?> {
                return arrayOfNulls(size)
            }
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(pspTag)
        }

        override fun describeContents(): Int {
            return 0
        }
    }

    /**
     * Same encoding as the personal-assistant event; only the type distinguishes the two
     * destinations.
     */
    data class OpenLightPspOnlineAssistantDeeplinkEvent(
        val pspTag: String,
    ) : MainDashboardDeeplinkEvent {

        companion object CREATOR : Parcelable.Creator<OpenLightPspOnlineAssistantDeeplinkEvent> {
            override fun createFromParcel(source: Parcel): OpenLightPspOnlineAssistantDeeplinkEvent {
                return OpenLightPspOnlineAssistantDeeplinkEvent(source.readString()!!)
            }

            override fun newArray(size: Int): Array<OpenLightPspOnlineAssistantDeeplinkEvent?> {
                return arrayOfNulls(size)
            }
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(pspTag)
        }

        override fun describeContents(): Int {
            return 0
        }
    }

    /**
     * Single-field event like the others; any new subtype added to this sealed interface also
     * needs a CREATOR and matching read and write order, or unparceling it will fail.
     */
    data class OpenLightPspHealthIndicators(
        val pspTag: String,
    ) : MainDashboardDeeplinkEvent {

        companion object CREATOR : Parcelable.Creator<OpenLightPspHealthIndicators> {
            override fun createFromParcel(source: Parcel): OpenLightPspHealthIndicators {
                return OpenLightPspHealthIndicators(source.readString()!!)
            }

            override fun newArray(size: Int): Array<OpenLightPspHealthIndicators?> {
                return arrayOfNulls(size)
            }
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(pspTag)
        }

        override fun describeContents(): Int {
            return 0
        }
    }
}

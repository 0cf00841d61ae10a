/*
 * Defines a medical package model that Android can pass between components as a Parcelable, with
 * the parcel format written by hand rather than generated. writeToParcel writes every constructor
 * field in a fixed order, and Creator.createFromParcel reads them back in that same order to
 * rebuild the object. Lists are written as a count followed by their elements. Nullable objects
 * are written as a 1/0 presence flag, followed by the payload only when it is present. Dates and
 * medical events use Java serialization, and status is stored by its enum constant name.
 */
package ru.briratec.superapp.ui.medpacs.model

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import java.time.LocalDate
import ru.briratec.superapp.data.net.medpacs.model.MedPackStatus
import ru.briratec.superapp.domain.med.doctor.model.common.RequestAttributes
import ru.briratec.superapp.domain.medcard.model.MedPackActionsHeaders
import ru.briratec.superapp.ui.medcard.medcardscreen.model.FutureMedicalEventUi
import ru.briratec.superapp.ui.medcard.medcardscreen.model.PastMedicalEventUi

data class MedPack(
    val id: String,
    val policyNumber: String,
    val color: String,
    val features: List<MedPackFeature>,
    var details: List<MedPackFeature>,
    var attachment: MedPackDescriptionAttachment?,
    var onboardingList: List<String>,
    val packageName: String,
    @Deprecated("deprecated in release version 1.79")
    val iconUrl: String,
    val isActivationInProgress: Boolean,
    val companyName: String,
    val expirationDate: LocalDate,
    val attributes: RequestAttributes,
    var referrals: List<MedPackReferral>,
    var futureMedicalEvents: List<FutureMedicalEventUi>,
    var pastMedicalEvents: List<PastMedicalEventUi>,
    val medPackActionsHeaders: List<MedPackActionsHeaders>,
    var emergencyHospitalizationPhone: String?,
    val status: MedPackStatus?
) : Parcelable {

    /**
     * The write order must match the read order in createFromParcel exactly; adding, removing or
     * swapping a step on one side alone shifts every later read onto the wrong data.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = dest.run {
        writeString(id)
        writeString(policyNumber)
        writeString(color)
        // The count lets the reader build List(readInt()) with exactly that many elements. An
        // empty list writes only 0.
        writeInt(features.size)
        features.forEach { it.writeToParcel(this, flags) }
        writeInt(details.size)
        details.forEach { it.writeToParcel(this, flags) }
        // When attachment is present this writes 1 then its contents; when it is null it writes
        // only 0. The reader maps a 0 back to null.
        attachment?.let {
            writeInt(1)
            it.writeToParcel(this, flags)
        } ?: writeInt(0)
        writeStringList(onboardingList)
        writeString(packageName)
        writeString(iconUrl)
        // The Boolean is stored as an Int, and the reader treats any nonzero value as true.
        writeInt(if (isActivationInProgress) 1 else 0)
        writeString(companyName)
        writeSerializable(expirationDate)
        attributes.writeToParcel(this, flags)
        writeInt(referrals.size)
        referrals.forEach { it.writeToParcel(this, flags) }
        writeInt(futureMedicalEvents.size)
        // Each event goes through Java serialization separately, after the count written just
        // above.
        futureMedicalEvents.forEach { writeSerializable(it) }
        writeInt(pastMedicalEvents.size)
        pastMedicalEvents.forEach { writeSerializable(it) }
        writeInt(medPackActionsHeaders.size)
        medPackActionsHeaders.forEach { it.writeToParcel(this, flags) }
        // Parcel.writeString accepts null and readString returns it, so this nullable field needs
        // no presence flag.
        writeString(emergencyHospitalizationPhone)
        // Status travels as its constant name; on read, valueOf throws if the name matches no
        // MedPackStatus constant.
        status?.let {
            writeInt(1)
            writeString(it.name)
        } ?: writeInt(0)
        Unit
    }

    /**
     * Returning 0 declares that the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MedPack> = Creator()
    }

    class Creator : Parcelable.Creator<MedPack> {
        /**
         * Each !! throws if a field that is non-null in the model comes back null, for example
         * when the parcel was written out of order.
         */
        override fun createFromParcel(parcel: Parcel) = parcel.run {
            MedPack(
                id = readString()!!,
                policyNumber = readString()!!,
                color = readString()!!,
                features = List(readInt()) { MedPackFeature.CREATOR.createFromParcel(this) },
                details = List(readInt()) { MedPackFeature.CREATOR.createFromParcel(this) },
                attachment = if (readInt() == 0) null else MedPackDescriptionAttachment.CREATOR.createFromParcel(this),
                onboardingList = createStringArrayList()!!,
                packageName = readString()!!,
                iconUrl = readString()!!,
                isActivationInProgress = readInt() != 0,
                companyName = readString()!!,
                expirationDate = readSerializable() as LocalDate,
                attributes = parcelableCreator<RequestAttributes>().createFromParcel(this),
                referrals = List(readInt()) { MedPackReferral.CREATOR.createFromParcel(this) },
                futureMedicalEvents = List(readInt()) { readSerializable() } as List<FutureMedicalEventUi>,
                pastMedicalEvents = List(readInt()) { readSerializable() } as List<PastMedicalEventUi>,
                medPackActionsHeaders = List(readInt()) { parcelableCreator<MedPackActionsHeaders>().createFromParcel(this) },
                emergencyHospitalizationPhone = readString(),
                status = if (readInt() == 0) null else MedPackStatus.valueOf(readString()!!),
            )
        }

        /**
         * Returns an array of the requested size filled with nulls, as the Creator contract
         * requires.
         */
        override fun newArray(size: Int): Array<MedPack?> = arrayOfNulls(size)
    }
}

/*
 * Turns a domain DoctorInfo into a parcelable UI model for a doctor profile, and writes its Parcel
 * format by hand. create resolves display strings through a Context. It then builds the sections
 * in a fixed order: about text, education, then work places, adding each one only when it has
 * content. writeToParcel and CREATOR.createFromParcel must handle the fields in the same order.
 * Images carry a presence flag and then a count, and each section is written and read by
 * DoctorAboutSectionDataUi's own parcel code.
 */
package ru.briratec.superapp.ui.consultation.docabout.model

import kotlinx.parcelize.parcelableCreator
import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import ru.briratec.superapp.domain.common.model.ImageDescription
import ru.briratec.superapp.domain.med.doctor.model.DoctorInfo
import ru.briratec.superapp.domain.med.doctor.model.Education
import ru.briratec.superapp.domain.med.doctor.model.WorkExperience
import ru.briratec.superapp.ui.utils.extensions.getExperienceAsString

data class DoctorInfoDataUi(
    val id: Int,
    val name: String,
    val experienceTitle: String?,
    val images: List<ImageDescription>?,
    val specialityTitle: String,
    val doctorAboutSectionInfo: List<DoctorAboutSectionDataUi>
) : Parcelable {
    companion object {
        /**
         * Titles and the experience text are resolved from resources here, so the stored strings
         * keep the locale that is active when create runs.
         */
        fun create(context: Context, data: DoctorInfo): DoctorInfoDataUi {
            return DoctorInfoDataUi(
                id = data.id,
                name = data.name,
                experienceTitle = data.experience.getExperienceAsString(
                    context.resources
                ),
                images = data.images,
                specialityTitle = data.fullPositionWithDegree,
                doctorAboutSectionInfo = mutableListOf<DoctorAboutSectionDataUi>().apply {
                    // The order of these three calls is the order the sections appear in. If about
                    // is empty and there is no education, the list holds only work experience, or
                    // nothing at all.
                    addAboutData(context, data.about, this)
                    addEducationData(context, data.educations, this)
                    addWorkExperienceData(context, data.workExperience, this)
                }
            )
        }

        private fun addAboutData(
            context: Context,
            about: String?,
            sectionsDataList: MutableList<DoctorAboutSectionDataUi>
        ) = sectionsDataList.apply {
            // Null and "" both add no section, but a string made only of spaces still adds one.
            if (!about.isNullOrEmpty()) {
                add(
                    DoctorAboutSectionDataUi(
                        title = DoctorInfoSection.ABOUT.getName(context),
                        elements = listOf(
                            DoctorAboutSectionElementDataUi(
                                description = about
                            ),
                        )
                    )
                )
            }
        }

        private fun addEducationData(
            context: Context,
            education: List<Education>?,
            sectionsDataList: MutableList<DoctorAboutSectionDataUi>
        ) = sectionsDataList.apply {
            // A null list and an empty list both add nothing. Each Education becomes one element,
            // in input order, carrying its start and end values.
            education?.takeIf { it.isNotEmpty() }?.let {
                add(
                    DoctorAboutSectionDataUi(
                        title = DoctorInfoSection.EDUCATION.getName(context),
                        elements = it.map { element ->
                            DoctorAboutSectionElementDataUi(
                                description = element.name,
                                yearStart = element.dateStart,
                                yearEnd = element.dateEnd
                            )
                        }
                    )
                )
            }
        }

        private fun addWorkExperienceData(
            context: Context,
            workExperience: WorkExperience?,
            sectionsDataList: MutableList<DoctorAboutSectionDataUi>
        ) = sectionsDataList.apply {
            // Skipped when the WorkExperience is null, its workPlaces is null, or that list is
            // empty.
            workExperience?.workPlaces?.takeIf { it.isNotEmpty() }?.let {
                add(
                    DoctorAboutSectionDataUi(
                        title = DoctorInfoSection.WORK_EXPERIENCE.getName(context),
                        elements = it.map { experience ->
                            DoctorAboutSectionElementDataUi(
                                description = experience.name,
                                yearStart = experience.dateStart,
                                yearEnd = experience.dateEnd
                            )
                        }
                    )
                )
            }
        }

        @JvmField
        val CREATOR: Parcelable.Creator<DoctorInfoDataUi> = object : Parcelable.Creator<DoctorInfoDataUi> {
            override fun createFromParcel(parcel: Parcel): DoctorInfoDataUi {
                val id = parcel.readInt()
                val name = parcel.readString()
                val experienceTitle = parcel.readString()
                // Reads the flag written by writeToParcel: 0 means the list was null. Any other
                // value is followed by a size and that many serialized ImageDescription objects,
                // so two images arrive as 1, 2, image, image.
                val images = parcel.readInt().let {
                    if (it != 0) {
                        val size = parcel.readInt()
                        ArrayList<ImageDescription>(size).apply {
                            repeat(size) {
                                add(parcel.readSerializable() as ImageDescription)
                            }
                        }
                    } else {
                        null
                    }
                }
                val specialityTitle = parcel.readString()
                // There is no null flag here because the section list is non-null. secSize
                // sections are rebuilt with the creator returned by parcelableCreator.
                val aboutSectionInfo = parcel.readInt().let { secSize ->
                    ArrayList<DoctorAboutSectionDataUi>(secSize).apply {
                        repeat(secSize) {
                            add(parcelableCreator<DoctorAboutSectionDataUi>().createFromParcel(parcel))
                        }
                    }
                }
                return DoctorInfoDataUi(
                    id = id,
                    name = name!!,
                    experienceTitle = experienceTitle,
                    images = images,
                    specialityTitle = specialityTitle!!,
                    doctorAboutSectionInfo = aboutSectionInfo
                )
            }

            override fun newArray(size: Int): Array<DoctorInfoDataUi?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The order of writes here is the wire format that createFromParcel reads back, so adding or
     * moving a field needs the same change there.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(this.id)
        parcel.writeString(this.name)
        parcel.writeString(this.experienceTitle)
        if (this.images == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(this.images.size)
            this.images.forEach { parcel.writeSerializable(it) }
        }
        parcel.writeString(this.specialityTitle)
        // The count goes first so the reader knows how many inline sections follow.
        parcel.writeInt(this.doctorAboutSectionInfo.size)
        doctorAboutSectionInfo.forEach { it.writeToParcel(parcel, flags) }
    }
}

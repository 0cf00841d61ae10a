/*
 * Turns a doctor's specialities and optional science degree into display text, resolving the
 * degree title from its string resource.
 */
package ru.briratec.superapp.domain.common

import ru.briratec.superapp.domain.med.doctor.model.DegreeEnum
import ru.briratec.superapp.domain.med.doctor.model.DoctorShortSpeciality
import ru.briratec.superapp.ui.utils.extensions.getString

object DoctorPositionDegreeFormatter{

    fun getAsString(specialities: List<DoctorShortSpeciality>, scienceDegree: DegreeEnum?) = StringBuilder().apply {
        if(specialities.isNotEmpty())
            // The postfix ", " is added only when a degree follows, e.g. [Surgeon, Therapist] with
            // a degree gives "Surgeon, Therapist, " and then the degree title.
            append("${specialities.joinToString(postfix = if (scienceDegree != null) ", " else "") { d -> d.name }}")
        if(scienceDegree != null)
            append(scienceDegree.titleRes.getString())
    }.toString()

    fun getAsStringWithoutDegree(specialities: List<DoctorShortSpeciality>) = specialities.joinToString(", ") { d -> d.name }

    fun getAsStringWithNewLines(specialities: List<DoctorShortSpeciality>?, scienceDegree: DegreeEnum?): String? {
        // Returns null only when both inputs are null; an empty list with no degree gives an empty
        // string.
        if(specialities == null && scienceDegree == null) return null
        return StringBuilder().apply {
            if(!specialities.isNullOrEmpty())
                append(specialities.joinToString("\n") { d -> d.name })
            if(scienceDegree != null){
                // Puts the degree title on its own line below the speciality names.
                appendLine()
                append(scienceDegree.titleRes.getString())
            }
        }.toString()
    }
}

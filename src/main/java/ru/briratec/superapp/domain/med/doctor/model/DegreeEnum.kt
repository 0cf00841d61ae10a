/*
 * Maps each science degree to the Android string resource id of its display title.
 */
package ru.briratec.superapp.domain.med.doctor.model

import ru.briratec.superapp.R

enum class DegreeEnum(val titleRes: Int) {
    MED_CANDIDATE(R.string.doctor_science_degree_med_candidate_title),
    MED_DOCTOR(R.string.doctor_science_degree_med_doctor_title),
    MED_PROFESSOR(R.string.doctor_science_degree_professor_title),
    NO_SCIENCE_DEGREE(R.string.doctor_science_no_degree_title),
    /**
     * ELSE reuses the no-degree string, so it shows the same title as NO_SCIENCE_DEGREE.
     */
    ELSE(R.string.doctor_science_no_degree_title)
}

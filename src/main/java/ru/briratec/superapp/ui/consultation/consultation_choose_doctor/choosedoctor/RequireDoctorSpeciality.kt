/*
 * Fetches the mandatory DoctorSpeciality argument. It fails with an exception if arguments are
 * absent, the key is unset or the value has a different type.
 */
package ru.briratec.superapp.ui.consultation.consultation_choose_doctor.choosedoctor

import androidx.fragment.app.Fragment

import ru.briratec.superapp.domain.consultation.doctorspeciality.model.DoctorSpeciality

private class RequireDoctorSpeciality(private val fragment: Fragment, private val key: String) :
    () -> DoctorSpeciality {
    override fun invoke(): DoctorSpeciality = fragment.requireArguments().get(key) as DoctorSpeciality
}

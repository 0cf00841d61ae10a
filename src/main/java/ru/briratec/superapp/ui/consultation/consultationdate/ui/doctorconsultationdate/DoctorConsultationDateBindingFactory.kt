/*
 * Builds the view binding for the doctor consultation date screen from the fragment's existing
 * view; requireView throws if that view isn't created yet.
 */
package ru.briratec.superapp.ui.consultation.consultationdate.ui.doctorconsultationdate

import androidx.fragment.app.Fragment

import ru.briratec.superapp.databinding.FragmentDoctorConsultationDateBinding

class DoctorConsultationDateBindingFactory : (Fragment) -> FragmentDoctorConsultationDateBinding {
    override fun invoke(fragment: Fragment): FragmentDoctorConsultationDateBinding =
        FragmentDoctorConsultationDateBinding.bind(fragment.requireView())
}

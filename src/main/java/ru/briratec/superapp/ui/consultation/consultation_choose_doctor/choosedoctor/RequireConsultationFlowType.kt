/*
 * Reads a required ConsultationFlowType argument. requireArguments throws when the fragment has no
 * arguments, and the cast throws when the key is missing or holds another type.
 */
package ru.briratec.superapp.ui.consultation.consultation_choose_doctor.choosedoctor

import androidx.fragment.app.Fragment

import ru.briratec.superapp.ui.consultation.model.ConsultationFlowType

private class RequireConsultationFlowType(
    private val fragment: Fragment,
    private val key: String
) : () -> ConsultationFlowType {
    override fun invoke(): ConsultationFlowType =
        fragment.requireArguments().get(key) as ConsultationFlowType
}

/*
 * Supplies the flow type stored in the fragment's arguments under key, or null when the arguments
 * or a matching value are absent.
 */
package ru.briratec.superapp.ui.consultation.consultation

import androidx.fragment.app.Fragment

import ru.briratec.superapp.ui.consultation.model.ConsultationFlowType

internal class SpecialityConsultationFlowTypeArgument(
    private val fragment: Fragment,
    private val key: String
) : () -> ConsultationFlowType? {

    override fun invoke(): ConsultationFlowType? {
        return fragment.arguments?.get(key) as? ConsultationFlowType
    }
}

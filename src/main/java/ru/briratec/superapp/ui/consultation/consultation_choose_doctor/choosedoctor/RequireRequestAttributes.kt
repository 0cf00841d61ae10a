/*
 * Returns the RequestAttributes stored under the key. Both missing arguments and a null or wrongly
 * typed value end in an exception, not null.
 */
package ru.briratec.superapp.ui.consultation.consultation_choose_doctor.choosedoctor

import androidx.fragment.app.Fragment

import ru.briratec.superapp.domain.med.doctor.model.common.RequestAttributes

private class RequireRequestAttributes(
    private val fragment: Fragment,
    private val key: String
) : () -> RequestAttributes {
    override fun invoke(): RequestAttributes =
        fragment.requireArguments().get(key) as RequestAttributes
}

/*
 * Supplies the request attributes from the fragment's arguments under key, and throws if the
 * arguments are absent or the value is missing or of another type.
 */
package ru.briratec.superapp.ui.consultation.consultation

import androidx.fragment.app.Fragment

import ru.briratec.superapp.domain.med.doctor.model.common.RequestAttributes

internal class SpecialityRequestAttributesArgument(
    private val fragment: Fragment,
    private val key: String
) : () -> RequestAttributes {

    override fun invoke(): RequestAttributes {
        return fragment.requireArguments().get(key) as RequestAttributes
    }
}

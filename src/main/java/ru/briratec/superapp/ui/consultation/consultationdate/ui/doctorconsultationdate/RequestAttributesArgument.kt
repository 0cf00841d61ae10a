/*
 * Reads the required RequestAttributes object stored under the key in the fragment's arguments.
 */
package ru.briratec.superapp.ui.consultation.consultationdate.ui.doctorconsultationdate

import androidx.fragment.app.Fragment
import ru.briratec.superapp.domain.med.doctor.model.common.RequestAttributes

/**
 * Получение обязательного аргумента RequestAttributes из аргументов фрагмента.
 */
class RequestAttributesArgument(
    private val fragment: Fragment,
    private val key: String
) : () -> RequestAttributes {

    override fun invoke(): RequestAttributes {
        // Throws IllegalStateException when the fragment has no arguments bundle.
        val args = fragment.requireArguments()
        // A missing key or a value of another type makes this cast throw.
        return args.get(key) as RequestAttributes
    }
}

/*
 * Reads a required Int argument by key. If the arguments are missing, the key is missing or the
 * value is not an Int, it throws.
 */
package ru.briratec.superapp.ui.consultation.consultationdate.ui.doctorconsultationdate

import androidx.fragment.app.Fragment

/**
 * Фабрика получения обязательного аргумента Int из Fragment.
 */
class IntArgument(
    private val fragment: Fragment,
    private val key: String
) : () -> Int {

    override fun invoke(): Int {
        return fragment.requireArguments().get(key) as Int
    }
}

package ru.briratec.superapp.ui.consultation.consultationdate.ui.doctorconsultationdate

import androidx.fragment.app.Fragment

/**
 * Фабрика получения аргумента String из Fragment.
 * Возвращает null, если аргументов нет или значение не является строкой.
 */
class FragmentStringArgument(
    private val fragment: Fragment,
    private val key: String
) : () -> String? {

    override fun invoke(): String? {
        // Unlike the Int and RequestAttributes readers, this never throws when arguments are
        // absent.
        return fragment.arguments?.get(key) as? String
    }
}

/*
 * Reads an optional String argument, giving null if arguments are missing, the key is absent or
 * the value isn't a String.
 */
package ru.briratec.superapp.ui.consultation.consultation_choose_doctor.choosedoctor

import androidx.fragment.app.Fragment

private class ExtraStringArgument(private val fragment: Fragment, private val key: String) : () -> String? {
    override fun invoke(): String? = fragment.arguments?.get(key) as? String
}

/*
 * Reads the String argument under key; throws if arguments are absent or the value is missing or
 * not a String.
 */
package ru.briratec.superapp.ui.guaranteeletter.chooseclinic

import androidx.fragment.app.Fragment

class RequireExtraString2(
    private val fragment: Fragment,
    private val key: String,
) : () -> String {

    override fun invoke(): String = fragment.requireArguments().get(key) as String
}

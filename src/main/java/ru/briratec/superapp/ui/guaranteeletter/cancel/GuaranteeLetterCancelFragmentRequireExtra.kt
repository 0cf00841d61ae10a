/*
 * Reads the fragment's argument under the key and casts it to the cancel info model, throwing if
 * arguments, the entry or the type don't match.
 */
package ru.briratec.superapp.ui.guaranteeletter.cancel

import androidx.fragment.app.Fragment

import ru.briratec.superapp.ui.guaranteeletter.cancel.model.GuaranteeLetterCancelInfo

class GuaranteeLetterCancelFragmentRequireExtra(private val fragment: Fragment, private val key: String) : Function0<GuaranteeLetterCancelInfo> {
  public override operator fun invoke(): GuaranteeLetterCancelInfo = fragment.requireArguments().get(key) as GuaranteeLetterCancelInfo
}

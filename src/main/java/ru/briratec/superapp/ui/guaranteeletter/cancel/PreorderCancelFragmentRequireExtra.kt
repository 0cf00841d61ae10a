/*
 * Reads the fragment's argument under the key and casts it to the preorder cancel info, throwing
 * when it is missing or another type.
 */
package ru.briratec.superapp.ui.guaranteeletter.cancel

import androidx.fragment.app.Fragment

import ru.briratec.superapp.ui.guaranteeletter.cancel.model.PreorderCancelInfo

class PreorderCancelFragmentRequireExtra(private val fragment: Fragment, private val key: String) : Function0<PreorderCancelInfo> {
  public override operator fun invoke(): PreorderCancelInfo = fragment.requireArguments().get(key) as PreorderCancelInfo
}

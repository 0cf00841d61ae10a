/*
 * When invoked, it reads a String from the fragment's arguments by key. requireArguments throws
 * without arguments, and the cast throws on a missing or non-String value.
 */
package ru.briratec.superapp.ui.referrals.details

import androidx.fragment.app.Fragment

public class ReferralDetailsFragmentRequireExtra1(
  private val fragment: Fragment,
  private val key: String,
) : Function0<String> {
  public override operator fun invoke(): String {
    val extras = this.fragment.requireArguments()
    return extras.get(this.key) as String
  }
}

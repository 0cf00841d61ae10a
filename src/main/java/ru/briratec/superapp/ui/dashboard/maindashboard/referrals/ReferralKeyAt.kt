/*
 * Turns a per-referral key function into a lookup of non-null keys by list index.
 */
package ru.briratec.superapp.ui.dashboard.maindashboard.referrals

import ru.briratec.superapp.ui.medpacs.model.MedPackReferral

class ReferralKeyAt(
    private val key: (MedPackReferral) -> Any,
    private val items: List<MedPackReferral>,
) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(items[index])
}

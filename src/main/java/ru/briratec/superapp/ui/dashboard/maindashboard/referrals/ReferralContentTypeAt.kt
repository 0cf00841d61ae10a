/*
 * Turns a per-referral content-type function into a lookup by list index.
 */
package ru.briratec.superapp.ui.dashboard.maindashboard.referrals

import ru.briratec.superapp.ui.medpacs.model.MedPackReferral

class ReferralContentTypeAt(
    private val contentType: (MedPackReferral) -> Any?,
    private val items: List<MedPackReferral>,
) : (Int) -> Any? {
    /**
     * An index outside items throws IndexOutOfBoundsException.
     */
    override fun invoke(index: Int): Any? = contentType(items[index])
}

/*
 * Renders the referral at a given index as a fixed-size ReferralCard, wiring the card's actions to
 * the adapter's callbacks.
 */
package ru.briratec.superapp.ui.dashboard.maindashboard.referrals

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import ru.briratec.designsystem.compose.dimensions.MzSizes
import ru.briratec.superapp.ui.medpacs.model.MedPackReferral
import ru.briratec.superapp.ui.referrals.components.ReferralCard

class ReferralItemContent(
    private val items: List<MedPackReferral>,
    private val adapter: ReferralsAdapter,
) {

    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // The index must lie within items, or this lookup throws.
        val item = items[index]
        // The callbacks are passed by position, so their order must match ReferralCard's parameter
        // order.
        ReferralCard(
            item,
            MzSizes.size346Dp,
            adapter.openMedicalConciergeChat,
            adapter.openChooseClinicProcess,
            adapter.openDetailsScreen,
        )
    }
}

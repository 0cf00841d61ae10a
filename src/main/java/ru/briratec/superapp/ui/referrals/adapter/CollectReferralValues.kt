/*
 * Watches a card's current anchor value and records each new value in the adapter under its
 * referral id.
 */
package ru.briratec.superapp.ui.referrals.adapter

import androidx.compose.foundation.gestures.AnchoredDraggableState
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import ru.briratec.superapp.ui.common.model.AnchoredDraggableDragValue

internal suspend inline fun CollectReferralValues(
    state: AnchoredDraggableState<AnchoredDraggableDragValue>,
    adapter: ReferralsAdapter,
    referralId: String,
) {
    // Suspends until the calling coroutine is cancelled, and distinctUntilChanged skips repeats of
    // the same value.
    snapshotFlow { state.currentValue }
        .distinctUntilChanged()
        .collect(ReferralValueCollector(adapter, referralId))
}

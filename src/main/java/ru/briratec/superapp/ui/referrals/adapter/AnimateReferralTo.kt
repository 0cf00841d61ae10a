/*
 * Animates a card's draggable state to the anchor value the adapter has stored for its referral.
 */
package ru.briratec.superapp.ui.referrals.adapter

import androidx.compose.foundation.gestures.AnchoredDraggableState
import androidx.compose.foundation.gestures.animateTo
import ru.briratec.superapp.ui.common.model.AnchoredDraggableDragValue

internal suspend inline fun AnimateReferralTo(
    state: AnchoredDraggableState<AnchoredDraggableDragValue>,
    adapter: ReferralsAdapter,
    referralId: String,
) {
    // getValue throws NoSuchElementException if nothing is stored for referralId.
    val currentValue = adapter.draggableValues.getValue(referralId)
    state.animateTo(currentValue)
}

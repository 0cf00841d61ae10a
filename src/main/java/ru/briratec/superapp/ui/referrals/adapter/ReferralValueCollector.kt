/*
 * Receives anchor values from a flow and stores the latest one in the adapter's draggableValues
 * for a single referral id.
 */
package ru.briratec.superapp.ui.referrals.adapter

import kotlinx.coroutines.flow.FlowCollector
import ru.briratec.superapp.ui.common.model.AnchoredDraggableDragValue

internal class ReferralValueCollector(private val adapter: ReferralsAdapter, private val referralId: String) : FlowCollector<AnchoredDraggableDragValue> {
    public override suspend fun emit(value: AnchoredDraggableDragValue) {
        adapter.draggableValues.put(referralId, value)
    }
}

package ru.briratec.superapp.ui.futureevents.adapter

import androidx.compose.foundation.gestures.AnchoredDraggableState
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import ru.briratec.superapp.ui.common.model.AnchoredDraggableDragValue

// Stores every new drag value of the card under its guarantee letter id
internal suspend fun collectDraggableValue(
    anchoredDraggableState: AnchoredDraggableState<AnchoredDraggableDragValue>,
    adapter: FutureEventsComposeAdapter,
    guaranteeLetterId: String
) {
    // Emits whenever currentValue changes, and distinctUntilChanged drops repeats. Collection runs
    // until the calling coroutine is cancelled.
    snapshotFlow {
        anchoredDraggableState.currentValue
    }
        .distinctUntilChanged()
        .collect {
            // Overwrites any earlier value for this id, which animateToGuaranteeValue later reads
            // back.
            adapter.draggableValues[guaranteeLetterId] = it
        }
}

// Moves the card back to the drag value saved for its guarantee letter id
internal suspend fun animateToGuaranteeValue(
    anchoredDraggableState: AnchoredDraggableState<AnchoredDraggableDragValue>,
    adapter: FutureEventsComposeAdapter,
    guaranteeLetterId: String
) = anchoredDraggableState.animateTo(
    adapter.draggableValues.getValue(guaranteeLetterId)
)

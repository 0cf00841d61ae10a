/*
 * Launches a coroutine in the given scope that animates an anchored draggable state to the target
 * value, unless it already rests there.
 */
package ru.briratec.superapp.ui.referrals.details.adapter

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.gestures.AnchoredDraggableState
import androidx.compose.foundation.gestures.animateTo

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import ru.briratec.superapp.ui.common.model.AnchoredDraggableDragValue

@OptIn(ExperimentalFoundationApi::class)
internal fun launchAnchoredDraggableAnimation(
    scope: CoroutineScope,
    state: AnchoredDraggableState<AnchoredDraggableDragValue>,
    value: AnchoredDraggableDragValue
) {
    scope.launch {
        // The check runs inside the coroutine, so it reads currentValue when the coroutine starts
        // rather than at call time.
        if (state.currentValue == value) return@launch
        state.animateTo(value)
    }
}

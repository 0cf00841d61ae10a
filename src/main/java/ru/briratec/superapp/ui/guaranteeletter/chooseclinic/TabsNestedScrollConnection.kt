/*
 * Links a collapsible card to nested scrolling. Vertical scroll first moves a 0..1 progress,
 * scaled by the card's maximum height, and only the remainder goes to the child. While the height
 * is still null, all scroll and fling pass through untouched. After a fling the progress snaps to
 * 0 or 1.
 */
package ru.briratec.superapp.ui.guaranteeletter.chooseclinic

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.unit.Velocity

class TabsNestedScrollConnection(
    private val maxCardHeightPxDelegate: MutableState<Float?>,
    private val progressDelegate: MutableState<Float>,
) : NestedScrollConnection {

    override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
        val prevMaxCardHeightPx = maxCardHeightPxDelegate.value
        if (prevMaxCardHeightPx != null) {
            val maxCardHeightPx = prevMaxCardHeightPx
            val delta = available.y
            val prevProgress = progressDelegate.value
            // Example: with height 400 and progress 0.5, a delta of -100 gives 0.25 and consumes
            // -100. At progress 0 the same delta stays clamped, consumes 0, and the child scrolls
            // instead.
            progressDelegate.value =
                (progressDelegate.value + delta / maxCardHeightPx).coerceIn(0f, 1f)
            // Vertical scroll taken up by the change of the collapse progress
            val consumedY = (progressDelegate.value - prevProgress) * maxCardHeightPx

            return if (consumedY != 0f) {
                Offset(x = 0f, y = consumedY)
            } else {
                Offset.Zero
            }
        } else {
            return Offset.Zero
        }
    }

    override fun onPostScroll(consumed: Offset, available: Offset, source: NestedScrollSource): Offset {
        return super.onPostScroll(consumed, available, source)
    }

    override suspend fun onPreFling(available: Velocity): Velocity {
        return super.onPreFling(available)
    }

    override suspend fun onPostFling(consumed: Velocity, available: Velocity): Velocity {
        val prevMaxCardHeightPx = maxCardHeightPxDelegate.value
        if (prevMaxCardHeightPx != null) {
            // Snap the progress to the nearest end after a fling
            progressDelegate.value = if (progressDelegate.value < 0.5f) 0f else 1f
            return super.onPostFling(consumed, available)
        } else {
            return super.onPostFling(consumed, available)
        }
    }
}

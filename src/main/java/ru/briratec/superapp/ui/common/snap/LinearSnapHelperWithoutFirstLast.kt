/*
 * Suppresses LinearSnapHelper snapping at the list's ends: findSnapView defers to the parent only
 * for a LinearLayoutManager with neither the first nor the last item fully visible, and returning
 * null leaves the list where scrolling stopped.
 */
package ru.briratec.superapp.ui.common.snap

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView

class LinearSnapHelperWithoutFirstLast : LinearSnapHelper() {
    override fun findSnapView(layoutManager: RecyclerView.LayoutManager): View? {
        // Other layout managers keep the default snap behavior.
        val linearLayoutManager = layoutManager as? LinearLayoutManager ?: return super.findSnapView(layoutManager)
        return if (isValidSnap(linearLayoutManager))
            super.findSnapView(layoutManager)
        else
            null
    }

    // Snapping is skipped while the first or the last item is fully visible.
    private fun isValidSnap(linearLayoutManager: LinearLayoutManager): Boolean {
        val firstPosition = linearLayoutManager.findFirstCompletelyVisibleItemPosition()
        // When no item is fully visible this returns -1, which still allows snapping.
        if (firstPosition == 0) {
            return false
        }

        val lastPosition = linearLayoutManager.findLastCompletelyVisibleItemPosition()
        if (lastPosition == linearLayoutManager.itemCount - 1) {
            return false
        }

        return true
    }
}

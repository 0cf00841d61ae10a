/*
 * Toggles a content view between shown and gone while rotating an indicator icon over 150 ms.
 */
package ru.briratec.superapp.ui.utils.helpers

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.view.isVisible

object AnimationHelper {
    private const val ANIMATION_DURATION_MS = 150L
    private const val ICON_EXPANDED_DEGREE = 0F
    private const val ICON_COLLAPSES_DEGREE = 180F

    fun animateExpandCollapseContent(icon: AppCompatImageView, content: View) {
        // Visibility is read before it is flipped: shown content gets 0° and becomes GONE, hidden
        // content gets 180° and becomes VISIBLE.
        val iconNewRotation = if (content.isVisible) ICON_EXPANDED_DEGREE else ICON_COLLAPSES_DEGREE
        icon.animate().setDuration(ANIMATION_DURATION_MS).rotation(iconNewRotation).start()
        content.visibility = if (content.isVisible) View.GONE else View.VISIBLE
    }
}

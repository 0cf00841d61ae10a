/*
 * Animates a view in from its left edge over the given duration, widening a clip rectangle and
 * raising alpha together from one animated fraction, then clearing the clip at the end.
 */
package ru.briratec.superapp.ui.utils.extensions

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.graphics.Rect
import android.view.View
import android.view.animation.DecelerateInterpolator

fun View.revealFromLeft(duration: Long) {
    alpha = 0f

    val animator = ValueAnimator.ofFloat(0f, 1f).apply {
        this.duration = duration
        interpolator = DecelerateInterpolator()
        addUpdateListener { animation ->
            val progress = animation.animatedValue as Float
            // At progress 0.5 on a 200-pixel-wide view, the visible strip is 100 pixels wide.
            val clipWidth = (width * progress).toInt()
            clipBounds = Rect(0, 0, clipWidth, height)
            alpha = progress
        }

        addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                clipBounds = null
                alpha = 1f
            }
        })
    }

    animator.start()
}

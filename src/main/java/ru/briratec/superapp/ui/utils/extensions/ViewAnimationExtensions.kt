/*
 * Extension functions that animate a View: a scale pulse, an endless fade pulse, a fade in or out
 * that also switches visibility, an absolute rotation and vertical slides through translationY.
 * Each call builds its own animation, and the calls share no state beyond the view's own alpha,
 * rotation, translation and visibility.
 */
package ru.briratec.superapp.ui.utils.extensions

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.DecelerateInterpolator
import android.view.animation.OvershootInterpolator
import android.view.animation.ScaleAnimation

/**
 * These angles suit playRotationAnimation, which targets an absolute angle, so passing -180 and
 * then 0 turns the view half a turn and back.
 */
const val DEFAULT_ROTATION_ANIM_EXPAND_DEGREE = -180F
const val DEFAULT_ROTATION_ANIM_COLLAPSE_DEGREE = 0F

fun View.playScaleAnimation(
    scaleTo: Float = 0.95F,
    onAnimationStart: () -> Unit = {},
    onAnimationEnd: () -> Unit = {}
) {
    // The view shrinks from full size to scaleTo on both axes around its centre (0.5 of its own
    // width and height), so with the default 0.95 a 200 px wide view ends 190 px wide.
    val anim: Animation = ScaleAnimation(
        1.0f,
        scaleTo,
        1.0f,
        scaleTo,
        Animation.RELATIVE_TO_SELF,
        .5f,
        Animation.RELATIVE_TO_SELF,
        .5f
    )

    val duration = 300

    anim.duration = duration.toLong()
    // The overshoot interpolator carries the scale past scaleTo before it settles.
    anim.interpolator = OvershootInterpolator()
    anim.repeatCount = 0
    // Because fillAfter is false, the scale is not kept after the end and the view returns to full
    // size.
    anim.fillAfter = false
    anim.setAnimationListener(object : Animation.AnimationListener {
        override fun onAnimationStart(animation: Animation) {
            onAnimationStart()
        }

        override fun onAnimationRepeat(animation: Animation) = Unit

        override fun onAnimationEnd(animation: Animation) {
            onAnimationEnd()
        }
    })

    startAnimation(anim)
}

fun View.playFadeAnimation() {
    // Alpha runs from 0.5 to 1 over 900 ms. REVERSE makes each repeat play backward instead of
    // jumping back to 0.5, and INFINITE means it never ends.
    var anim: Animation = AlphaAnimation(0.5f, 1.0f)
    anim.duration = 900L
    anim.interpolator = AccelerateDecelerateInterpolator()
    anim.repeatMode = Animation.REVERSE
    anim.repeatCount = Animation.INFINITE
    this.animation = anim
}

fun View.playAlphaAnimation(isFadeToGone: Boolean, durationMs: Long) {
    val alpha: Float = if (isFadeToGone) 0f else 1f
    // These guards make the call a no-op when the view is already in the target state: a fade-out
    // needs a VISIBLE view and a fade-in needs a non-VISIBLE one.
    if (isFadeToGone && visibility != View.VISIBLE) return
    if (!isFadeToGone && visibility == View.VISIBLE) return

    // The animation starts from the current alpha, so a view at 0.4 fades in from 0.4 to 1 over
    // the full durationMs.
    val animator = ValueAnimator.ofFloat(this.alpha, alpha)

    animator.duration = durationMs
    animator.interpolator = DecelerateInterpolator()

    animator.addUpdateListener {
        this.alpha = it.animatedValue as Float
    }

    // A fade-in makes the view visible at the start so the rising alpha can be seen. A fade-out
    // sets GONE only at the end and leaves alpha at 0.
    animator.addListener(object : AnimatorListenerAdapter() {
        override fun onAnimationStart(animation: Animator, isReverse: Boolean) {
            if (!isFadeToGone) visibility = View.VISIBLE
        }

        override fun onAnimationEnd(animation: Animator) {
            if (isFadeToGone) visibility = View.GONE
        }
    })

    animator.start()
}

/**
 * rotation() sets a target angle, not an increment, so repeating the same degree leaves the view
 * where it is.
 */
fun View.playRotationAnimation(degree: Float, durationMs: Long) {
    this.animate()
        .setDuration(durationMs)
        .rotation(degree)
        .start()
}

fun View.slideBottomToTop(animationDuration: Long = 400L) {
    // Animating translationY to 0 returns the view to its laid-out position from any offset.
    ObjectAnimator.ofFloat(this, "translationY", 0f).apply {
        duration = animationDuration
        start()
    }
}

fun View.slideTopToBottom(animationDuration: Long = 400L) {
    // This moves the view 3000 px below its laid-out position, and it stays there until
    // translationY changes again.
    ObjectAnimator.ofFloat(this, "translationY", 3000f).apply {
        duration = animationDuration
        start()
    }
}

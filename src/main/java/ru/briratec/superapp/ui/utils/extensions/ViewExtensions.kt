/*
 * Extension helpers for View: window-insets handling that works from the padding the view had when
 * the handler was installed, plus helpers for background colour, tint and click listeners.
 * doOnApplyWindowInsets records that padding, installs the listener and then makes sure insets are
 * dispatched, either at once or on the first attach.
 */
package ru.briratec.superapp.ui.utils.extensions

import android.content.res.ColorStateList
import android.graphics.Rect
import android.view.View
import androidx.annotation.ColorRes
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import ru.briratec.superapp.ui.utils.SafeClickListener

/**
 * The padding Rect is captured only once, so a block that adds insets to it gets the same result
 * on every dispatch and does not make the padding grow each time.
 */
fun View.doOnApplyWindowInsets(
    block: (View, WindowInsetsCompat, Rect) -> WindowInsetsCompat
) {
    // Создаем новый Rect с текущими padding
    val initialRect = recordInitialPaddingForView(this)

    // Устанавливаем слушатель, который передает initialRect в блок
    ViewCompat.setOnApplyWindowInsetsListener(this) { view, insets ->
        block(view, insets, initialRect)
    }

    // Запрашиваем применение инсетов при прикреплении
    this.requestApplyInsetsWhenAttached()
}

private fun recordInitialPaddingForView(view: View): Rect {
    val padding = Rect(view.paddingLeft, view.paddingTop, view.paddingRight, view.paddingBottom)
    return padding
}

private fun View.requestApplyInsetsWhenAttached() {
    if (isAttachedToWindow) {
        requestApplyInsets()
    } else {
        // requestApplyInsets has no effect while the view is detached, so the request waits for
        // the first attach. The listener removes itself, so later re-attaches do not request
        // again.
        addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                v.removeOnAttachStateChangeListener(this)
                v.requestApplyInsets()
            }

            override fun onViewDetachedFromWindow(v: View) = Unit
        })
    }
}

fun View.setBackgroundColorRes(@ColorRes colorRes: Int) {
    this.setBackgroundColor(this.context.getColor(colorRes))
}

fun View.setBackgroundAndColor(drawableRes: Int, colorRes: Int) {
    this.background = this.resources.getCompatDrawable(drawableRes)
    // The colour is applied as a single tint for every state over the drawable set just above.
    this.backgroundTintList = ColorStateList.valueOf(context.getColor(colorRes))
}

fun View.setSafeOnClickListener(onSafeClick: (View) -> Unit) {
    val safeClickListener = SafeClickListener { onSafeClick(it) }
    setOnClickListener(safeClickListener)
}

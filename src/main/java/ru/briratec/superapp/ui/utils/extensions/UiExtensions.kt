/*
 * Shortcuts for resource lookup, view visibility and gravity, drawable-to-bitmap conversion,
 * toasts and wiping WebView data. Resource helpers that take no context argument resolve through
 * getApplicationContext() instead of a caller's context.
 */
package ru.briratec.superapp.ui.utils.extensions

import android.content.Context
import android.content.res.Resources
import android.content.res.TypedArray
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.WebStorage
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.Toast

import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import ru.briratec.superapp.ui.utils.getApplicationContext

fun Int.getString(context: Context = getApplicationContext()): String {
    return context.getString(this)
}

fun Int.getColor(context: Context = getApplicationContext()): Int {
    return ContextCompat.getColor(context, this)
}

fun Int.getDrawable(): Drawable {
    // Throws NullPointerException when no drawable is returned.
    return AppCompatResources.getDrawable(getApplicationContext(), this)!!
}

fun Int.getString(vararg formatArgs: Any): String {
    return getApplicationContext().getString(this, *formatArgs)
}

fun Int.getQuantityString(quantity: Int, vararg formatArgs: Any): String {
    return getApplicationContext().resources.getQuantityString(this, quantity, *formatArgs)
}

fun Int.getDimensionPixelOffset(): Int {
    return getApplicationContext().resources.getDimensionPixelOffset(this)
}

fun Int.getArray(): TypedArray {
    // The caller should recycle the returned TypedArray once it has been read.
    return getApplicationContext().resources.obtainTypedArray(this)
}

fun Int.inflate(viewGroup: ViewGroup, attachToRoot: Boolean = false): View {
    // When attachToRoot is false, the parent only supplies layout params, and the caller adds the
    // view itself.
    return LayoutInflater.from(viewGroup.context).inflate(this, viewGroup, attachToRoot)
}

fun String.parseColor(): Int {
    return Color.parseColor(this) // #ffa800
}

fun Int.dpToPx(): Int {
    val density = Resources.getSystem().displayMetrics.density
    // Uses the system display density and truncates the result: 10 at density 2.75 gives 27.5,
    // then 27.
    return (this * density).toInt()
}

fun Drawable.toBitmap(w: Int, h: Int): Bitmap {
    bounds = Rect(0, 0, w, h)
    // A BitmapDrawable hands back its own bitmap at its native size, not drawn at w by h.
    if (this is BitmapDrawable) return this.bitmap
    val bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(bitmap)
    // Drawing into a fresh ARGB_8888 bitmap of the requested size scales the drawable to fill it.
    setBounds(0, 0, canvas.width, canvas.height)
    draw(canvas)
    return bitmap
}

fun String.toast() {
    Toast.makeText(getApplicationContext(), this, Toast.LENGTH_SHORT).show()
}

fun View.show() {
    this.visibility = View.VISIBLE
}

fun View.hide() {
    this.visibility = View.GONE
}

fun View.setVisible(visible: Boolean) {
    this.visibility = if (visible) View.VISIBLE else View.GONE
}

fun View.setLayoutGravity(gravity: Int) {
    // Only LinearLayout and FrameLayout params carry gravity here; any other params are left
    // untouched.
    when (val params = layoutParams) {
        is LinearLayout.LayoutParams -> {
            // Skips relayout and redraw when the gravity is already set.
            if (params.gravity != gravity) {
                params.gravity = gravity
                requestLayout()
                invalidate()
            }
        }

        is FrameLayout.LayoutParams -> {
            if (params.gravity != gravity) {
                params.gravity = gravity
                requestLayout()
                invalidate()
            }
        }
    }
}

fun RecyclerView.scrollToLastItem() {
    // A null adapter gives -1, so no scroll happens.
    val lastIndex = (this.adapter?.itemCount ?: 0) - 1
    if (lastIndex > 0) {
        this.scrollToPosition(lastIndex)
    }
}

fun WebView.clearWebView() {
    // очистка webView
    WebStorage.getInstance().deleteAllData()
    // Passing true also deletes cached files on disk.
    this.clearCache(true)
    this.clearFormData()
    this.clearHistory()
    this.clearSslPreferences()

    // очистка кук
    CookieManager.getInstance().removeAllCookies(null)
    // Cookies are process-wide, and removal runs asynchronously with no callback; flush writes the
    // removal to persistent storage.
    CookieManager.getInstance().flush()
}

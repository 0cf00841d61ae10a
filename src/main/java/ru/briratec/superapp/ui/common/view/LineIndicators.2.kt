package ru.briratec.superapp.ui.common.view

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint

/**
 * Draws onto the passed bitmap itself and returns it; small bitmaps sit top-aligned, each starting
 * where the previous ended (widths 10, 20 → x 0, 10).
 */
internal fun combineBitmaps(bitmap: Bitmap, smallBitmaps: List<Bitmap>): Bitmap {
    val canvas = Canvas(bitmap)
    val paint = Paint()

    var left = 0f
    for (smallBitmap in smallBitmaps) {
        canvas.drawBitmap(smallBitmap, left, 0f, paint)
        left += smallBitmap.width
    }

    return bitmap
}

internal fun emptyBitmap(width: Int, height: Int): Bitmap {
    return Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
}

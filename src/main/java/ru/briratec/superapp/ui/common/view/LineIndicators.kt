/*
 * Draws a row of page indicators for a ViewPager2 as a single bitmap set as this image view's
 * content. setViewPager supplies the page count and current page, setPosition moves the highlight,
 * and each of these calls, plus every size change, rebuilds the bitmap. Pages at or before the
 * current position use the active drawable and later pages the inactive one. The view width is
 * split evenly among the pages with fixed gaps between them, and leftover pixels become equal
 * empty margins at both ends. The file-level helpers lay bitmaps out left to right on a
 * transparent canvas.
 */
package ru.briratec.superapp.ui.common.view

import android.graphics.Paint
import android.graphics.Canvas
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatImageView
import androidx.viewpager2.widget.ViewPager2

import ru.briratec.superapp.R
import ru.briratec.superapp.ui.utils.extensions.dpToPx
import ru.briratec.superapp.ui.utils.extensions.getDrawable
import ru.briratec.superapp.ui.utils.extensions.toBitmap

class LineIndicators @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    private var indicatorsCount = 0
    private var position = 0

    private val activeDrawable = R.drawable.ic_medpack_onboarding_indicator_active.getDrawable()
    private val inactiveDrawable = R.drawable.ic_medpack_onboarding_indicator_inactive.getDrawable()

    /**
     * Pixel sizes, converted from dp once at construction.
     */
    private val minIndicatorSizePx = 4.dpToPx()
    private val gapSizePx = 5.dpToPx()

    fun setViewPager(contentPager: ViewPager2) {
        indicatorsCount = contentPager.adapter?.itemCount ?: 0
        position = contentPager.currentItem
        // Before the first layout, width and height are 0, so nothing is drawn until onSizeChanged
        // supplies real sizes.
        updateIndicators(width, height)
    }

    fun setPosition(position: Int) {
        this.position = position
        updateIndicators(width, height)
    }

    override fun onSizeChanged(width: Int, height: Int, oldWidth: Int, oldHeight: Int) {
        super.onSizeChanged(width, height, oldWidth, oldHeight)
        // Exceptions from building bitmaps are printed rather than propagated out of the size
        // change.
        runCatching {
            updateIndicators(width, height)
        }.onFailure(Throwable::printStackTrace)
    }

    private fun updateIndicators(viewWidth: Int, viewHeight: Int) {
        // The narrowest width that fits every indicator at minimum size with its gaps. For
        // example, 3 pages with 4 px indicators and 5 px gaps need 3*4 + 2*5 = 22 px.
        val totalWidth = minIndicatorSizePx * indicatorsCount + (gapSizePx * (indicatorsCount - 1))
        // With fewer than two pages, or a view narrower than totalWidth, nothing is rebuilt and
        // the previous image stays.
        if ((indicatorsCount > 1)
            && (viewWidth > 0) && (viewHeight > 0)
            && (gapSizePx > 0) && (minIndicatorSizePx > 0)
            && (viewWidth >= totalWidth)
        ) {
            // For example, width 102 px, 4 pages and 5 px gaps: 87 px remain, each indicator gets
            // 21 px, 84 px are used, and padding is 1 px per side. An odd remainder leaves the
            // last pixel on the right empty.
            val widthWithoutGaps = viewWidth - gapSizePx * (indicatorsCount - 1)
            val resultIndicatorWidth = widthWithoutGaps / indicatorsCount
            val resultTotalWidth = resultIndicatorWidth * indicatorsCount
            val padding = (widthWithoutGaps - resultTotalWidth) / 2

            val bitmaps = mutableListOf<Bitmap>()

            if (padding > 0) {
                val emptyBitmap = emptyBitmap(padding, viewHeight)
                bitmaps.add(emptyBitmap)
            }

            for (i in 0 until indicatorsCount) {
                val drawable = getDrawableByPosition(i)
                val bitmap = drawable.toBitmap(resultIndicatorWidth, viewHeight)
                bitmaps.add(bitmap)

                if (i < indicatorsCount - 1) {
                    val gapBitmap = emptyBitmap(gapSizePx, viewHeight)
                    bitmaps.add(gapBitmap)
                }
            }

            if (padding > 0) {
                val emptyBitmap = emptyBitmap(padding, viewHeight)
                bitmaps.add(emptyBitmap)
            }

            // createBitmap returns transparent pixels, so the gaps and padding show whatever lies
            // behind the view.
            val backgroundBitmap = emptyBitmap(viewWidth, viewHeight)
            val resultBitmap = combineBitmaps(backgroundBitmap, bitmaps)

            // A new bitmap is created on every update and replaces the previous image rather than
            // reusing it.
            setImageBitmap(resultBitmap)
            invalidate()
        }
    }

    private fun getDrawableByPosition(position: Int): Drawable {
        // The <= lights every indicator up to and including the current page, so the bar fills as
        // pages advance. For example, position 1 activates indicators 0 and 1.
        return if (position <= this.position) {
            activeDrawable
        } else {
            inactiveDrawable
        }
    }

}

internal fun combineBitmaps(bitmap: Bitmap, smallBitmaps: List<Bitmap>): Bitmap {
    // Drawing changes the given bitmap in place, and that same object is returned.
    val canvas = Canvas(bitmap)
    val paint = Paint()

    var left = 0f
    for (smallBitmap in smallBitmaps) {
        canvas.drawBitmap(smallBitmap, left, 0f, paint)
        // Each piece starts where the previous one ended, all at top 0, and anything past the base
        // bitmap's width is clipped.
        left += smallBitmap.width
    }

    return bitmap
}

internal fun emptyBitmap(width: Int, height: Int): Bitmap {
    // createBitmap throws for a width or height of 0 or less, and the callers here pass only
    // positive sizes.
    return Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
}

/*
 * Builds SpannableStrings that restyle part of a text with a strikethrough, a colour, a style, a
 * font resource, or a colour on a trailing run. The substring variants find only the first
 * occurrence with indexOf and return the text unstyled when it is absent. The font-resource pair
 * loads the font through ResourcesCompat and wraps it in CustomTypefaceSpan.
 */
package ru.briratec.superapp.ui.utils.helpers

import android.content.Context
import android.graphics.Paint
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.style.ForegroundColorSpan
import android.text.style.StrikethroughSpan
import android.text.style.StyleSpan
import android.text.style.TypefaceSpan
import androidx.core.content.res.ResourcesCompat

object SpannableTextHelper {

    /** Возвращает текст с зачеркнутым подстрингом, если подстринга нет в тексте, то возвращает просто текст */
    fun setSubstringStrikeThrough(text : String, subString: String): SpannableString {
        val spanString = SpannableString(text)
        // indexOf returns only the first match, so in "a b a" with "a" only index 0 is styled, and
        // an empty subString matches at 0 with zero length; end is meaningless when start is -1,
        // hence the check.
        val start = text.indexOf(subString)
        val end = start + subString.length
        if (start != -1) {
            spanString.setSpan(
                StrikethroughSpan(),
                start,
                end,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        return spanString
    }

    /** Возвращает текст с другим цветом у подстринга, если подстринга нет в тексте, то возвращает просто текст */
    fun setSubstringColor(text: String, subString: String, color: Int): SpannableString {
        val spanString = SpannableString(text)
        val start = text.indexOf(subString)
        val end = start + subString.length
        if (start != -1) {
            spanString.setSpan(
                ForegroundColorSpan(color),
                start,
                end,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        return spanString
    }


    /** Возвращает текст с шрифтом, если подстринга нет в тексте, то возвращает просто текст */
    fun setSubstringTypeface(text: String, subString: String, typeface: Int): SpannableString {
        // typeface is a Typeface style constant such as Typeface.BOLD, which is handed to
        // StyleSpan; it is not a font resource.
        val spanString = SpannableString(text)
        val start = text.indexOf(subString)
        val end = start + subString.length
        if (start != -1) {
            spanString.setSpan(
                StyleSpan(typeface),
                start,
                end,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        return spanString
    }

    /**
     * For "Total: 120" and "120" this delegates with indices 7 and 10.
     */
    fun setSubstringFontRes(
        context: Context?,
        text: String,
        subString: String,
        fontRes: Int
    ): Spannable {
        val subStringStartIndex = text.indexOf(subString)
        return if (subStringStartIndex == -1) {
            SpannableString(text)
        } else {
            setSubstringFontRes(context, text, subStringStartIndex, subStringStartIndex + subString.length, fontRes)
        }
    }

    /**
     * The indices are used as given, so they must satisfy 0 <= start <= end <= text.length or
     * setSpan throws. A null context, or a font that ResourcesCompat cannot load, returns the text
     * with no span.
     */
    fun setSubstringFontRes(
        context: Context?,
        text: String,
        subStringStartIndex: Int,
        subStringEndIndex: Int,
        fontRes: Int
    ): Spannable {
        val spanString = SpannableString(text)
        if (context != null) {
            val typefaceSpan = CustomTypefaceSpan(
                newType = ResourcesCompat.getFont(
                    context,
                    fontRes
                ) ?: return spanString
            )

            spanString.setSpan(
                typefaceSpan,
                subStringStartIndex,
                subStringEndIndex,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
        }
        return spanString
    }

    /**
     * family is passed to TypefaceSpan, but both overrides ignore it and apply newType, so
     * measured width matches the drawn text.
     */
    class CustomTypefaceSpan(family: String = "", private val newType: Typeface) : TypefaceSpan(family) {

        override fun updateDrawState(ds: TextPaint) {
            applyCustomTypeFace(ds, newType)
        }

        override fun updateMeasureState(paint: TextPaint) {
            applyCustomTypeFace(paint, newType)
        }

        companion object {
            private fun applyCustomTypeFace(paint: Paint, tf: Typeface) {
                val oldStyle = paint.typeface?.style ?: 0
                // fake holds the style bits the current paint has but tf lacks. An old BOLD_ITALIC
                // (3) with a NORMAL tf (0) gives 3, so bold is faked and the text is skewed; an
                // old BOLD with a BOLD tf gives 0. These flags are only switched on here, never
                // reset.
                val fake = oldStyle and tf.style.inv()
                if (fake and Typeface.BOLD != 0) {
                    paint.isFakeBoldText = true
                }
                if (fake and Typeface.ITALIC != 0) {
                    paint.textSkewX = -0.25f
                }
                paint.typeface = tf
            }

        }

    }

    /**
     * Делает последние endCount символов текста другим цветом
     * */
    fun endColorSpannable(
        text: String,
        endCount: Int,
        color: Int,
    ): Spannable {
        val spannable: Spannable = SpannableString(text)

        // The start index is text.length - endCount, so endCount must be in 0..text.length.
        // "Price: 250" with 3 colours "250" at 7 to 10; an endCount above the length gives a
        // negative start and setSpan throws.
        spannable.setSpan(
            ForegroundColorSpan(color),
            text.length - endCount,
            text.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        return spannable
    }
}

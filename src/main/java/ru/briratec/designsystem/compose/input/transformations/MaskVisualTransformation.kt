package ru.briratec.designsystem.compose.input.transformations

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation

/**
 * Shows the typed digits through a mask such as "+7 (999) 999-99-99": each 9 takes the next typed
 * character, every other mask character is shown as is. Nothing past the last typed character.
 */
class MaskVisualTransformation(private val mask: String) : VisualTransformation {

    override fun filter(text: AnnotatedString): TransformedText {
        val out = StringBuilder()
        var maskIndex = 0
        text.forEach { char ->
            while (maskIndex < mask.length && mask[maskIndex] != '9') out.append(mask[maskIndex++])
            out.append(char)
            maskIndex++
        }
        return TransformedText(AnnotatedString(out.toString()), offsetMapping)
    }

    private val offsetMapping = object : OffsetMapping {
        override fun originalToTransformed(offset: Int): Int {
            if (offset == 0) return 0
            var digits = 0
            return mask.takeWhile { if (it == '9') digits++; digits < offset }.length + 1
        }

        override fun transformedToOriginal(offset: Int): Int = mask.take(offset).count { it == '9' }
    }
}

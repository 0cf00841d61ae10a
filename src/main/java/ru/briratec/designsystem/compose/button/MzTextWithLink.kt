/*
 * Builds a paragraph whose middle fragment carries a URL annotation and link styling, and hands
 * that URL to a callback on tap. MzTextWithLink picks the base typography and the link span style,
 * then delegates to the private LinkText. LinkText assembles the annotated string and wires the
 * click.
 */
package ru.briratec.designsystem.compose.button

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import ru.briratec.designsystem.compose.color.MzColors
import ru.briratec.designsystem.compose.dimensions.MzPaddings
import ru.briratec.designsystem.compose.typography.circeFontFamily
import ru.briratec.designsystem.compose.typography.MzTypography

/**
 * The same tag is used to attach the URL annotation and to look it up on click.
 */
private const val TAG = "URL"
/**
 * Текст с ссылкой.
 *
 * @param modifier Модификатор.
 * @param beforeText Текст перед ссылкой.
 * @param linkedText Текст ссылки.
 * @param afterText Текст после ссылки.
 * @param url URL ссылки.
 * @param onLinkedTextClick Обработчик нажатия на ссылку.
 */
@Composable
fun MzTextWithLink(
    modifier: Modifier = Modifier,
    beforeText: String,
    linkedText: String,
    afterText: String,
    url: String,
    onLinkedTextClick: (String) -> Unit
) {
    val textStyle = MzTypography.textS
    val linkTextColor = MzColors.blue
    // This span applies only to the link range, where it overrides the base style's color, size,
    // weight and font family.
    val linkSpanStyle = SpanStyle(
        color = linkTextColor,
        fontSize = 12.sp,
        fontWeight = FontWeight.Normal,
        fontFamily = circeFontFamily
    )

    LinkText(
        beforeText = beforeText,
        linkedText = linkedText,
        afterText = afterText,
        url = url,
        style = textStyle,
        linkTextColor = linkSpanStyle,
        onLinkedTextClick = { onLinkedTextClick(it) }
    )
}

@Composable
private fun LinkText(
    beforeText: String,
    linkedText: String,
    afterText: String,
    url: String,
    style: TextStyle,
    linkTextColor: SpanStyle,
    onLinkedTextClick: (url: String) -> Unit,
) {
    val annotatedText = buildAnnotatedString {
        append(beforeText)
        // Start and end are string lengths taken before and after the link fragment. For example,
        // with beforeText "Read" and linkedText "terms", start is 4, " terms " adds 7 characters,
        // and end is 11.
        val start = this.length
        // The surrounding spaces fall inside the annotated and styled range.
        append(" $linkedText ")
        val end = this.length
        append(afterText)
        addStringAnnotation(
            tag = TAG,
            annotation = url,
            start = start,
            end = end
        )
        addStyle(style = linkTextColor, start = start, end = end)
    }

    // The black60 color applies outside the link range; inside it, the span's color wins.
    Text(
        text = annotatedText,
        modifier = Modifier
            .padding(start = MzPaddings.padding8Dp)
            .fillMaxWidth()
            .clickable {
                // The click modifier covers the whole text width, and the lookup spans the full
                // string. A tap anywhere therefore finds the single annotation and passes its URL.
                // The range is never empty because it always holds the two spaces.
                annotatedText
                    .getStringAnnotations(
                        tag = TAG,
                        start = 0,
                        end = annotatedText.length
                    )
                    .firstOrNull()
                    ?.let { annotation ->
                        onLinkedTextClick(annotation.item)
                    }
            },
        color = MzColors.black60,
        style = style
    )
}

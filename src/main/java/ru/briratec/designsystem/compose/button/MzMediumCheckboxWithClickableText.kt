/*
 * Draws a medium checkbox followed by text whose middle part can be tapped on its own.
 * MzMediumCheckboxWithClickableText picks the box fill, border and tick colours from checked and
 * enabled. It makes the whole row toggle by reporting the inverse of checked, and hands the text
 * to LinkText. LinkText marks the middle span with a string annotation under TAG that holds the
 * url, keeps the latest layout from onTextLayout, and maps each touch-down to a character offset
 * to decide whether the tap hit that span. The checked state is not held here, so the caller must
 * pass the new value back for the box to change.
 */
package ru.briratec.designsystem.compose.button

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.waitForUpOrCancellation
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.FixedScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.sp
import ru.briratec.designsystem.R
import ru.briratec.designsystem.compose.color.MzColors
import ru.briratec.designsystem.compose.dimensions.MzBorderWidths
import ru.briratec.designsystem.compose.dimensions.MzCornerRadius
import ru.briratec.designsystem.compose.dimensions.MzPaddings
import ru.briratec.designsystem.compose.dimensions.MzScales
import ru.briratec.designsystem.compose.dimensions.MzSizes
import ru.briratec.designsystem.compose.typography.circeFontFamily
import ru.briratec.designsystem.compose.typography.MzTypography

/**
 * Checkbox with clickable text.
 *
 * @param beforeText The text to display before the clickable part.
 * @param linkedText The clickable part of the text.
 * @param afterText The text to display after the clickable part.
 * @param url The URL passed to [onLinkedTextClick] when the text is clicked.
 * @param checked Whether the checkbox is checked.
 * @param enabled Whether the checkbox is enabled.
 * @param onCheckedChange Callback to handle checkbox state changes.
 * @param onLinkedTextClick Callback to handle clicks on the linked text.
 */
@Composable
fun MzMediumCheckboxWithClickableText(
    modifier: Modifier = Modifier,
    beforeText: String,
    linkedText: String,
    afterText: String,
    url: String,
    checked: Boolean,
    enabled: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    onLinkedTextClick: (String) -> Unit,
) {
    // The fill is blue only when the box is both checked and enabled, so a checked but disabled
    // box stays white and shows only a grey tick.
    val colorBackground = if (checked && enabled) MzColors.blue else MzColors.white
    val colorBorder = if (enabled) MzColors.blue else MzColors.black30
    // A transparent tint hides the tick while unchecked, so one drawable serves every state; for
    // example, checked=true with enabled=false gives a black30 tick on a white box.
    val colorFilter = when {
        checked && enabled -> ColorFilter.tint(MzColors.white)
        checked -> ColorFilter.tint(MzColors.black30)
        else -> ColorFilter.tint(MzColors.transparent)
    }

    // A click anywhere on the row reports !checked, so checked=false yields onCheckedChange(true);
    // when enabled is false the row ignores clicks.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clickable(enabled = enabled) { onCheckedChange(!checked) },
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // The row aligns its children to the top rather than centring them, so this top padding
        // alone sets the box's vertical offset from the text.
        Box(
            modifier = Modifier
                .padding(top = MzPaddings.padding3Dp)
                .background(colorBackground, RoundedCornerShape(MzCornerRadius.radius6Dp))
                .border(
                    width = MzBorderWidths.border1Dp,
                    color = colorBorder,
                    shape = RoundedCornerShape(MzCornerRadius.radius6Dp)
                )
                .size(MzSizes.size25Dp),
            contentAlignment = Alignment.TopStart
        ) {
            // FixedScale scales the tick by a constant factor instead of fitting it, so its drawn
            // size does not follow the 25dp box.
            Image(
                painter = painterResource(id = R.drawable.ic_check_simple_40),
                contentDescription = null,
                alignment = Alignment.Center,
                contentScale = FixedScale(MzScales.INCREASE_20_PERCENT),
                colorFilter = colorFilter
            )
        }
        // enabled is not passed on, so link taps are handled whether or not the checkbox is
        // enabled.
        LinkText(
            beforeText,
            linkedText,
            afterText,
            url,
            onLinkedTextClick
        )
    }
}

@Composable
fun LinkText(
    beforeText: String,
    linkedText: String,
    afterText: String,
    url: String,
    onLinkedTextClick: (String) -> Unit,
) {
    val annotatedString = with(AnnotatedString.Builder()) {
        append(beforeText)
        val start = length
        append(" $linkedText ")
        val end = length
        append(afterText)
        // The annotation and the style share the same start..end range, so the coloured span is
        // exactly the tappable one, padding spaces included.
        addStringAnnotation(
            tag = TAG,
            annotation = url,
            start = start,
            end = end
        )
        // This style overrides colour, size, weight and family only inside the link range; the
        // rest of the text keeps MzTypography.headlineH5.
        addStyle(
            style = SpanStyle(
                color = MzColors.blue,
                fontSize = 16.sp,
                fontWeight = FontWeight.Medium,
                fontFamily = circeFontFamily
            ),
            start = start,
            end = end
        )
        toAnnotatedString()
    }
    // Holds the most recent layout so the gesture code can map positions to offsets; it is null
    // until the first layout, and taps before then are ignored.
    val layoutResult = remember { mutableStateOf<TextLayoutResult?>(null) }
    Text(
        text = annotatedString,
        modifier = Modifier
            .padding(start = MzPaddings.padding8Dp)
            .fillMaxWidth()
            .pointerInput(annotatedString, onLinkedTextClick) {
                // Only a tap on the TAG annotation is consumed here; other taps reach the row.
                awaitEachGesture {
                    val down = awaitFirstDown()
                    // getOffsetForPosition returns the nearest character offset, so a tap in blank
                    // space past a line end can still resolve to a character inside the link span.
                    val offset = layoutResult.value?.getOffsetForPosition(down.position)
                        ?: return@awaitEachGesture
                    // Passing the same value for start and end asks for annotations whose range
                    // covers that single offset; a tap outside the span returns here without
                    // consuming anything.
                    val annotation = annotatedString.getStringAnnotations(
                        tag = TAG,
                        start = offset,
                        end = offset
                    )
                        .firstOrNull()
                        ?: return@awaitEachGesture
                    down.consume()
                    // waitForUpOrCancellation returns null when the gesture is cancelled or the
                    // pointer leaves the text bounds, so the callback fires only for a tap
                    // completed within the text.
                    waitForUpOrCancellation()?.let { up ->
                        up.consume()
                        // annotation.item is the url stored when the string was built.
                        onLinkedTextClick(annotation.item)
                    }
                }
            },
        style = MzTypography.headlineH5,
        onTextLayout = { layoutResult.value = it }
    )
}

/**
 * The same tag both writes and reads the annotation, so both uses must keep referring to this
 * constant.
 */
private const val TAG = "URL"

/**
 * The ru locale makes the preview resolve string resources for that locale.
 */
@Preview(locale = "ru")
@Composable
private fun MzMediumCheckboxWithTextPreview() {
    MzPreviewBox {
        MzMediumCheckboxWithClickableText(
            beforeText = stringResource(id = R.string.text_ds_checkbox_first_part),
            linkedText = stringResource(id = R.string.text_ds_checkbox_linked_part),
            afterText = stringResource(id = R.string.text_ds_checkbox_second_part),
            url = "http://google.com",
            checked = false,
            enabled = true,
            onCheckedChange = {},
            onLinkedTextClick = {},
        )
    }
}

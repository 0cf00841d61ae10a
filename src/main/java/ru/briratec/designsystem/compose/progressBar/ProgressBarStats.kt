/*
 * Draws a segmented progress bar under a right-aligned "value/total" label. ProgressBarStats picks
 * the text size from the bar type, writes the value in blue and the segment sum plus suffix in
 * grey, then hands the same inputs to ProgressBar. ProgressBar stores its own measured row width
 * in remembered state after layout. That state write recomposes the row, and each segment's width
 * is then taken as its share of that pixel width. A running remainder of the value is carried from
 * segment to segment to decide how much of each segment is filled.
 */
package ru.briratec.designsystem.compose.progressBar

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import java.util.Locale
import ru.briratec.designsystem.compose.color.MzColors
import ru.briratec.designsystem.compose.dimensions.MzCornerRadius
import ru.briratec.designsystem.compose.dimensions.MzPaddings
import ru.briratec.designsystem.compose.dimensions.MzSizes
import ru.briratec.designsystem.compose.typography.MzTypography

@Composable
fun ProgressBarStats(segments: List<Int>, value: Int, progressBarType: ProgressBarType, suffix: String = "") {
    // DEFAULT gets the small text style and LARGE the medium one; the bar heights below follow the
    // same split.
    val textStyle = when (progressBarType) {
        ProgressBarType.DEFAULT -> MzTypography.textS
        ProgressBarType.LARGE -> MzTypography.textM
    }

    Column(modifier = Modifier.fillMaxWidth()) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.Top
        ) {
            Text(
                text = buildAnnotatedString {
                    withStyle(style = SpanStyle(color = MzColors.blue)) {
                        append(value.toString())
                    }
                    withStyle(style = SpanStyle(color = MzColors.black30)) {
                        append("/")
                        // The total is the sum of all segment weights, so segments [3, 5, 2] give
                        // the label "/10".
                        append(segments.sum().toString())
                        append(suffix)
                    }
                },
                style = textStyle
            )
        }

        ProgressBar(segments, value, progressBarType)
    }
}


@Composable
private fun ProgressBar(segments: List<Int>, value: Int, progressBarType: ProgressBarType) {

    // Row width in pixels, -1f until onGloballyPositioned reports a real width; writing it
    // triggers recomposition with the measured size.
    val totalSize = remember { mutableFloatStateOf(-1f) }
    val spacerWidth = 3.dp
    val lastElementIndex = segments.size - 1
    val sum = segments.sum()

    val height = when (progressBarType) {
        ProgressBarType.DEFAULT -> MzSizes.size4Dp
        ProgressBarType.LARGE -> MzSizes.size8Dp
    }

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = MzPaddings.padding5Dp)
            .onGloballyPositioned { layoutCoordinates ->
                totalSize.floatValue = layoutCoordinates.size.width.toFloat()
            },
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top
    ) {

        // Value not yet used up by earlier segments; each segment subtracts its full weight from
        // it after deciding its own fill.
        var cachedValue = value
        segments.forEachIndexed { index, w ->


            val additional = if (lastOrFirstElement(index, lastElementIndex)) {
                // Edge segments give up half of the 3 dp gap and inner segments the whole gap, so
                // SpaceBetween can spread the freed space between them.
                spacerWidth / 2
            } else {
                spacerWidth
            }

            // доля сегмента от суммы, умноженная на ширину контейнера в пикселях
            var percent = String.format(Locale.US, "%.2f", (w.toFloat() / sum.toFloat())).toFloat() * totalSize.floatValue

            // Ширина сегмента в Dp
            val space = LocalDensity.current.run { percent.toDp() }

            // The segment width is its weight share rounded to two decimals times the row width,
            // converted to dp, minus the gap. For example, w = 3, sum = 10 and 300 px give 0.30 ×
            // 300 = 90 px.
            Box(
                modifier = Modifier
                    .height(height)
                    .width(space - additional)
                    .background(color = MzColors.lightYellow, shape = RoundedCornerShape(MzCornerRadius.radius6Dp)), contentAlignment = Alignment.CenterStart
            ) {

                val calculatedHeight = when (progressBarType) {
                    ProgressBarType.DEFAULT -> MzSizes.size2Dp
                    ProgressBarType.LARGE -> MzSizes.size4Dp
                }

                val calculatedPadding = when (progressBarType) {
                    ProgressBarType.DEFAULT -> MzPaddings.padding1Dp
                    ProgressBarType.LARGE -> MzPaddings.padding2Dp
                }

                // A segment larger than the remaining value is filled in proportion, with the
                // ratio also rounded to two decimals. For example, remainder 2 of w = 3 gives
                // 0.67, and 90 px becomes 60.3 px. Otherwise the fill keeps the full segment
                // width.
                if (cachedValue < w) {
                    val k = String.format(Locale.US, "%.2f", (cachedValue.toFloat() / w.toFloat())).toFloat()

                    percent *= k

                } else {
                    if (cachedValue < 0) {
                        return@Box
                    }
                }


                // For value 4 over [3, 5], the first segment fills completely and leaves 1, so the
                // second fills to 0.20 of its width.
                cachedValue -= w

                // The blue fill is half the track height (2 dp in 4 dp, or 4 dp in 8 dp). It
                // starts at the box's left edge, and its padding sits inside the given width.
                Spacer(
                    modifier = Modifier
                        .height(calculatedHeight)
                        .width(LocalDensity.current.run { percent.toDp() })
                        .padding(start = calculatedPadding, end = calculatedPadding)
                        .background(
                            color = MzColors.blue,
                            shape = RoundedCornerShape(MzCornerRadius.radius3Dp)
                        )
                )

            }
        }
    }

}

/**
 * Если элемент первый или последний возвращаем тру иначе фолс
 */
private fun lastOrFirstElement(index: Int, lastElementIndex: Int): Boolean {
    // A list with a single segment matches both conditions at index 0.
    return index == 0 || index == lastElementIndex
}

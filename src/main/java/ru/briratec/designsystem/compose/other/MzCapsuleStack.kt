/*
 * Lays out a list of text pairs as one full-width row of equally wide rounded capsules, each
 * showing a headline value over a small caption. Each item's corner shape is picked from its
 * position in the list, then the item is drawn as a coloured box with both texts centred inside.
 * Thin spacers separate neighbouring capsules, so the row reads as one segmented strip with
 * rounded outer ends.
 */
package ru.briratec.designsystem.compose.other

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import ru.briratec.designsystem.compose.button.MzPreviewBox
import ru.briratec.designsystem.compose.color.MzColors
import ru.briratec.designsystem.compose.typography.MzTypography
import ru.briratec.designsystem.utils.isFirstItem
import ru.briratec.designsystem.utils.isLastItem

/**
 * Mezen Capsule Stack
 * @param items Стек из значений
 * @param backgroundColor Цвет фона «капсул»
 * @param textColor Цвет текста «капсулы»
 */

@Composable
public fun MzCapsuleStack(
    items: List<Pair<String, String>>,
    backgroundColor: Color = MzColors.white30,
    textColor: Color = MzColors.white,
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // Capsules follow list order, and an empty list yields an empty row.
        items.forEach { item ->
            val shape = when {
                // The outer (start) corners are rounded to 20 dp, while the side facing the
                // neighbour keeps 6 dp.
                items.isFirstItem(item) -> RoundedCornerShape(
                    topStart = 20.dp,
                    topEnd = 6.dp,
                    bottomEnd = 6.dp,
                    bottomStart = 20.dp
                )

                items.isLastItem(item) -> RoundedCornerShape(
                    topStart = 6.dp,
                    topEnd = 20.dp,
                    bottomEnd = 20.dp,
                    bottomStart = 6.dp
                )

                else -> RoundedCornerShape(6.dp)
            }
            // weight(1f) gives every capsule an equal share of the width left after the spacers;
            // with three items, each gets a third of the row minus 2 dp.
            Box(
                modifier = Modifier
                    .weight(1f)
                    .background(backgroundColor, shape = shape),
                contentAlignment = Alignment.TopStart
            ) {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(16.dp),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // The pair's first value is the large headline, and its second value is the
                    // caption below it.
                    Text(
                        text = item.first,
                        style = MzTypography.headlineH3.copy(color = textColor),
                        textAlign = TextAlign.Center
                    )
                    Text(
                        text = item.second,
                        modifier = Modifier
                            .padding(top = 4.dp),
                        style = MzTypography.textXXS.copy(color = textColor),
                        textAlign = TextAlign.Center
                    )
                }
            }
            // Only gaps between capsules get a 1 dp spacer, so n items produce n − 1 spacers and
            // the row ends flush.
            if (!items.isLastItem(item)) {
                Spacer(modifier = Modifier.size(1.dp))
            }
        }
    }
}

@Composable
private fun MzMaskCodePreview() {
    MzPreviewBox {
    }
}

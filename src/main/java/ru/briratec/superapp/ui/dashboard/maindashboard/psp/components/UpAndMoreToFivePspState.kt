/*
 * Renders the dashboard block for PspInfoUi items as an elevated card with a title, a description
 * and two rows of square image tiles, three slots per row. The first row takes the first three
 * items and the second row takes the next three. Below six items, the second row ends with a
 * dotted card and empty weighted placeholders from Stubs, and the card keeps round bottom corners.
 * From six items on, the bottom corners shrink and Footer is drawn under the card. A tapped tile
 * passes its item to onPspClick, and both the dotted card and Footer receive onShowAllPspClick.
 */
package ru.briratec.superapp.ui.dashboard.maindashboard.psp.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardColors
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import ru.briratec.designsystem.compose.color.MzColors
import ru.briratec.designsystem.compose.dimensions.MzCornerRadius
import ru.briratec.designsystem.compose.dimensions.MzPaddings
import ru.briratec.designsystem.compose.typography.MzTypography
import ru.briratec.superapp.R
import ru.briratec.superapp.ui.psp.list.model.PspInfoUi

/**
 * Serves both as the item count at which the layout switches to the footer variant and as the slot
 * total that Stubs fills up to.
 */
private const val SIX_PSP = 6
/**
 * Footer appears above this count, which matches the pspList.size >= SIX_PSP test used for the
 * card corners.
 */
private const val FIVE_PSP = 5
/**
 * The number of tiles per row and the start index of the second row's slice.
 */
private const val THREE_PSP = 3
@Composable
fun UpAndMoreToFivePspState(
    pspList: List<PspInfoUi>,
    onPspClick: (PspInfoUi) -> Unit,
    onShowAllPspClick: () -> Unit,
) {

    // Stacks the card and the optional Footer, so the footer sits directly under the card's bottom
    // edge.
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Six or more items put Footer right under the card, so the bottom corners drop to 6dp to
        // meet it. Otherwise the card stands alone with 24dp corners on every side.
        val bottomRadius = if (pspList.size >= SIX_PSP) MzCornerRadius.radius6Dp else MzCornerRadius.radius24Dp
        Card(
            modifier = Modifier
                .fillMaxWidth(),
            shape = RoundedCornerShape(
                topStart = MzCornerRadius.radius24Dp,
                topEnd = MzCornerRadius.radius24Dp,
                bottomEnd = bottomRadius,
                bottomStart = bottomRadius
            ),
            colors = CardColors(
                containerColor = MzColors.superLightGrayBackground,
                contentColor = MzColors.superLightGrayBackground,
                disabledContainerColor = MzColors.superLightGrayBackground,
                disabledContentColor = MzColors.superLightGrayBackground
            ),
            elevation = CardDefaults.cardElevation(
                defaultElevation = 12.dp
            )
        ) {
            Column {
                Text(
                    text = stringResource(R.string.psp_list_title),
                    modifier = Modifier.padding(
                        start = MzPaddings.padding16Dp,
                        top = MzPaddings.padding16Dp,
                        end = MzPaddings.padding16Dp,
                        bottom = 0.dp
                    ),
                    style = MzTypography.headlineH5
                )
                Text(
                    text = stringResource(R.string.psp_list_description),
                    modifier = Modifier.padding(
                        start = MzPaddings.padding16Dp,
                        top = MzPaddings.padding8Dp,
                        end = MzPaddings.padding16Dp,
                        bottom = 0.dp
                    ),
                    style = MzTypography.textS
                )

                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            start = MzPaddings.padding16Dp,
                            top = MzPaddings.padding16Dp,
                            end = MzPaddings.padding16Dp,
                            bottom = MzPaddings.padding16Dp
                        ),
                    horizontalArrangement = Arrangement.spacedBy(MzPaddings.padding16Dp),
                    verticalAlignment = Alignment.Top
                ) {
                    // take returns fewer items on a short list, and the row then holds fewer
                    // tiles. weight(1f) splits the row width evenly and aspectRatio(1f) makes each
                    // tile square.
                    pspList.take(THREE_PSP).forEach { ui ->
                        Card(
                            modifier = Modifier
                                .weight(1f)
                                .aspectRatio(1f, matchHeightConstraintsFirst = false)
                                .clickable(onClick = { onPspClick(ui) }),
                            shape = RoundedCornerShape(MzCornerRadius.radius16Dp)
                        ) {
                            // ImageRequest.Builder needs an Android Context, read from the
                            // composition here. crossfade fades the icon in once Coil has loaded
                            // it, and the null contentDescription leaves the image unannounced by
                            // accessibility services.
                            val context = LocalContext.current
                            AsyncImage(
                                model = ImageRequest.Builder(context)
                                    .data(ui.pspInfo.iconImage)
                                    .crossfade(true)
                                    .build(),
                                contentDescription = null,
                                modifier = Modifier.fillMaxWidth(),
                            )
                        }
                    }
                }

                // Top padding is zero because the first row's 16dp bottom padding already sits
                // above, which keeps the vertical gap equal to the 16dp horizontal spacing.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            start = MzPaddings.padding16Dp,
                            top = 0.dp,
                            end = MzPaddings.padding16Dp,
                            bottom = MzPaddings.padding16Dp
                        ),
                    horizontalArrangement = Arrangement.spacedBy(MzPaddings.padding16Dp),
                    verticalAlignment = Alignment.Top
                ) {
                    // The guard keeps subList from getting a start index past the list end, which
                    // would throw. With seven items, subList(3, 7).take(3) shows indexes 3 to 5,
                    // and the seventh item gets no tile.
                    if (pspList.size > THREE_PSP) {
                        pspList.subList(THREE_PSP, pspList.size).take(THREE_PSP).forEach { ui ->
                            Card(
                                modifier = Modifier
                                    .weight(1f)
                                    .aspectRatio(1f, matchHeightConstraintsFirst = false)
                                    .clickable(onClick = { onPspClick(ui) }),
                                shape = RoundedCornerShape(MzCornerRadius.radius16Dp)
                            ) {
                                val context = LocalContext.current
                                AsyncImage(
                                    model = ImageRequest.Builder(context)
                                        .data(ui.pspInfo.iconImage)
                                        .crossfade(true)
                                        .build(),
                                    contentDescription = null,
                                    modifier = Modifier.fillMaxWidth(),
                                )
                            }
                        }
                    }
                    // This test and the Footer test below are complementary (fewer than six versus
                    // more than five), so exactly one of the dotted card or Footer is drawn. With
                    // four items, the second row holds one tile, the dotted card and one stub,
                    // three equal slots.
                    if (pspList.size < SIX_PSP) {
                        SmallCardWithDottedStroke(true, onShowAllPspClick)
                        Stubs(scope = this, list = pspList)
                    }
                }
            }
        }
        if (pspList.size > FIVE_PSP) {
            Footer(onShowAllPspClick)
        }
    }
}

/**
 * Takes RowScope as a parameter because weight exists only inside a Row scope and this function is
 * not a RowScope extension. The range (list.size + 1) until SIX_PSP counts the slots left after
 * the tiles and the dotted card: five items give an empty range, and three give two boxes. The
 * empty boxes keep their weight share, so the tiles beside them stay as wide as first-row tiles.
 */
@Composable
private fun Stubs(scope: RowScope, list: List<PspInfoUi>) {

    // Empty placeholders for the unfilled slots of the row
    ((list.size + 1) until SIX_PSP).forEach { _ ->
        Box(
            modifier = with(scope) {
                Modifier
                    .weight(1f)
                    .aspectRatio(1f, matchHeightConstraintsFirst = false)
            },
            contentAlignment = Alignment.TopStart) {

        }
    }

}

/*
 * Shows a card with a title, a description and one row of tiles: a square icon tile for each entry
 * in pspList, then one or two SmallCardWithDottedStroke tiles. Tapping an icon tile passes that
 * entry to onPspClick. Every SmallCardWithDottedStroke tile gets onShowAllPspClick. The row adds a
 * second trailing tile only when the list has exactly one entry.
 */
package ru.briratec.superapp.ui.dashboard.maindashboard.psp.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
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
 * The code sets no limit on the size of pspList. Each entry adds one weighted tile to the same
 * row, so a longer list makes every icon tile narrower.
 */
@Composable
internal fun UpToTwoPspState(
    pspList: List<PspInfoUi>,
    onPspClick: (PspInfoUi) -> Unit,
    onShowAllPspClick: () -> Unit,
) {
    Card(
        modifier = Modifier
            .fillMaxWidth(),
        shape = RoundedCornerShape(MzCornerRadius.radius24Dp),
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
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The bottom padding is zero, so the gap to the description comes only from the
            // description's own 8dp top padding.
            Text(
                text = stringResource(R.string.psp_list_title),
                modifier = Modifier.padding(
                    start = MzPaddings.padding16Dp,
                    end = MzPaddings.padding16Dp,
                    top = MzPaddings.padding16Dp,
                    bottom = 0.dp,
                ),
                style = MzTypography.headlineH5
            )

            Text(
                text = stringResource(R.string.psp_list_description),
                modifier = Modifier.padding(
                    start = MzPaddings.padding16Dp,
                    end = MzPaddings.padding16Dp,
                    top = MzPaddings.padding8Dp,
                    bottom = 0.dp,
                ),
                style = MzTypography.textS
            )

            // The 16dp spacedBy sets the gap between tiles. The 16dp padding keeps them away from
            // the card's edges.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = MzPaddings.padding16Dp,
                        top = MzPaddings.padding16Dp,
                        end = MzPaddings.padding16Dp,
                        bottom = MzPaddings.padding16Dp,
                    ),
                horizontalArrangement = Arrangement.spacedBy(MzPaddings.padding16Dp),
                verticalAlignment = Alignment.Top
            ){
                // weight(1f) gives the icon tiles equal shares of the row width left after any
                // unweighted siblings and the gaps. aspectRatio(1f) then makes each tile as tall
                // as it is wide.
                pspList.forEach { ui ->
                    Card(
                        modifier = Modifier
                            .weight(1f)
                            .aspectRatio(1f)
                            .clickable{
                                onPspClick(ui)
                            },
                        shape = RoundedCornerShape(MzCornerRadius.radius16Dp),
                    ) {
                        // The context is read inside the tile's content because the ImageRequest
                        // builder needs it.
                        val context = LocalContext.current

                        // The image loads from ui.pspInfo.iconImage and fades in when ready. With
                        // a null contentDescription, accessibility services do not announce it.
                        AsyncImage(
                            model = ImageRequest.Builder(context)
                                .data(ui.pspInfo.iconImage)
                                .crossfade(true)
                                .build(),
                            contentDescription = null,
                            modifier = Modifier
                                .fillMaxWidth()
                        )
                    }
                }

                // With exactly one entry, this extra tile without the plus keeps the row at three
                // tiles: icon, empty tile, plus tile. With two entries, only the plus tile
                // follows, so there are again three tiles.
                if (pspList.size == 1){
                   SmallCardWithDottedStroke(
                       showPlus = false,
                       onShowAllPspClick = onShowAllPspClick
                   )
                }
                // The plus tile is always added, even when the list is empty. In that case it is
                // the only tile in the row.
                SmallCardWithDottedStroke(
                    showPlus = true,
                    onShowAllPspClick = onShowAllPspClick
                )
            }
        }
    }
}

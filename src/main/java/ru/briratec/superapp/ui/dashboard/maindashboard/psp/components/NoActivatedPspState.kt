/*
 * Renders a rounded light-gray card whose top row shows the icons from pspList in groups of four,
 * followed by a title, a description and a button that calls onShowAllPspClick. The list is first
 * cut by groupByFourWithWrap into groups of exactly four, reusing items from the start when
 * needed. Each group is drawn by LazyListItem as two columns of two icon cards.
 * PspItemForAnimation draws one card and lifts it by a fixed offset, so the two columns sit at
 * different heights.
 */
package ru.briratec.superapp.ui.dashboard.maindashboard.psp.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardColors
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import coil.compose.AsyncImage
import coil.request.ImageRequest

import ru.briratec.designsystem.compose.button.MzFilledButton
import ru.briratec.designsystem.compose.color.MzColors
import ru.briratec.designsystem.compose.dimensions.MzCornerRadius
import ru.briratec.designsystem.compose.dimensions.MzPaddings
import ru.briratec.designsystem.compose.dimensions.MzSizes
import ru.briratec.designsystem.compose.typography.MzTypography
import ru.briratec.superapp.R
import ru.briratec.superapp.ui.psp.list.model.PspInfoUi

/**
 * Upward shifts in dp: the first column of a group is raised by 55 and the second by 15, which
 * staggers the two columns.
 */
private const val OFFSET_15 = 15
private const val OFFSET_55 = 55

@Composable
fun NoActivatedPspState(
    pspList: List<PspInfoUi>,
    onShowAllPspClick: () -> Unit
) {
    Card(
        modifier = Modifier
            .fillMaxWidth(),
        shape = RoundedCornerShape(MzCornerRadius.radius24Dp),
        colors = CardColors(
            containerColor = MzColors.lightGrayBackground,
            contentColor = MzColors.lightGrayBackground,
            disabledContainerColor = MzColors.lightGrayBackground,
            disabledContentColor = MzColors.lightGrayBackground
        )
    ) {
        Column {
            // Passes the groups of four to AutoScrollingLazyRow, which renders each group with
            // LazyListItem; an empty pspList yields no groups, so no item is drawn.
            AutoScrollingLazyRow(
                groupByFourWithWrap(pspList)
            ) {
                LazyListItem(it)
            }
            Text(
                modifier = Modifier
                    .padding(
                        start = MzPaddings.padding16Dp,
                        end = MzPaddings.padding16Dp,
                        bottom = MzPaddings.padding8Dp
                    ),
                text = stringResource(id = R.string.psp_list_title),
                style = MzTypography.headlineH5
            )
            Text(
                modifier = Modifier
                    .padding(
                        start = MzPaddings.padding16Dp,
                        end = MzPaddings.padding16Dp,
                        bottom = MzPaddings.padding16Dp
                    ),
                text = stringResource(id = R.string.psp_list_description),
                style = MzTypography.textS
            )
            MzFilledButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = MzPaddings.padding16Dp,
                        end = MzPaddings.padding16Dp,
                        bottom = MzPaddings.padding16Dp,
                    ),
                enabled = true,
                text = stringResource(id = R.string.psp_list_see_all),
                height = MzSizes.size40Dp,
                onClick = { onShowAllPspClick() }
            )
        }
    }
}

/**
 * Needs a list of at least four items, since it reads indexes 0 to 3 directly; every group
 * returned by groupByFourWithWrap has exactly four.
 */
@Composable
fun LazyListItem(pspList: List<PspInfoUi>) {
    Row {
        // первые два
        Column {
            PspItemForAnimation(
                pspList[0],
                OFFSET_55.dp
            )
            PspItemForAnimation(
                pspList[1],
                OFFSET_55.dp
            )
        }
        // вторые два
        Column {
            PspItemForAnimation(
                pspList[2],
                OFFSET_15.dp
            )
            PspItemForAnimation(
                pspList[3],
                OFFSET_15.dp
            )
        }
    }
}

@Composable
private fun PspItemForAnimation(
    ui: PspInfoUi,
    offsetY: Dp
) {
    // The offset only moves where the card is drawn, not the space it takes in its column, so the
    // cards below keep their positions while the drawn card is shifted up by offsetY.
    Card(
        modifier = Modifier
            .padding(
                end = MzPaddings.padding16Dp,
                bottom = MzPaddings.padding16Dp
            )
            .size(MzSizes.size88Dp)
            .offset(
                y = -offsetY
            ),
        shape = RoundedCornerShape(MzCornerRadius.radius16Dp),
        elevation = CardDefaults.cardElevation(
            defaultElevation = 12.dp
        )
    ) {
        // Loads the icon from ui.pspInfo.iconImage with Coil and fades it in once loaded; no
        // content description is given.
        AsyncImage(
            model = ImageRequest.Builder(LocalContext.current)
                .data(ui.pspInfo.iconImage)
                .crossfade(true)
                .build(),
            contentDescription = null,
            modifier = Modifier
                .fillMaxWidth()
        )
    }
}

// Splits the list into groups of four, wrapping around to the start to fill the last group
private fun <T> groupByFourWithWrap(list: List<T>): List<List<T>> {
    // An empty list returns no groups, which also avoids a modulo by zero below.
    if (list.isEmpty()) return emptyList()

    val wrapped = mutableListOf<List<T>>()
    // One group starts at every fourth index, so the number of groups is the list size divided by
    // four, rounded up: six items give two groups.
    for (i in list.indices step 4) {
        val group = mutableListOf<T>()
        for (j in 0 until 4) {
            // The modulo wraps past the end: for six items the second group, starting at i = 4,
            // takes indexes 4, 5, 0, 1, and a single item gives one group holding that item four
            // times.
            val index = (i + j) % list.size
            group.add(list[index])
        }
        wrapped.add(group)
    }
    return wrapped
}

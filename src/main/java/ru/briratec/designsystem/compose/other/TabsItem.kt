/*
 * Draws a tab strip with rounded top corners over a horizontal pager, and keeps the selected tab
 * and the visible page in step. TabsItem owns both the selected index and the pager state. A tab
 * click writes the index, and an effect then scrolls the pager to it; a swipe writes the pager's
 * target page back into the index. Each TabItem receives the selected index so that the tabs next
 * to the selected one can draw a small tinted tail, and Tab draws the rounded label cell that all
 * tabs share.
 */
package ru.briratec.designsystem.compose.other

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.briratec.designsystem.R
import ru.briratec.designsystem.compose.color.MzColors
import ru.briratec.designsystem.compose.dimensions.MzSizes
import ru.briratec.designsystem.compose.typography.MzTypography

@Composable
fun TabsItem(
    modifier: Modifier = Modifier,
    items: List<TabItem>,
    selectedBackground: Color,
    unselectedBackground: Color,
    selectedTextColor: Color,
    unselectedTextColor: Color,
) {
    // Index of the highlighted tab, starting at the first tab. Both tab clicks and the pager-sync
    // effect below write to it.
    var selectedTab by remember { mutableIntStateOf(0) }
    val pagerState = rememberPagerState(pageCount = { items.size })

    // Jumps straight to the page with no animation whenever the selected tab changes and the pager
    // is not already heading to it.
    LaunchedEffect(selectedTab) {
        if (pagerState.targetPage != selectedTab) {
            pagerState.scrollToPage(selectedTab)
        }
    }

    // Restarts when the current page changes or a drag starts or stops, and copies the pager's
    // target page into selectedTab so that a swipe moves the highlight. The first effect then
    // finds targetPage already equal and skips the scroll.
    LaunchedEffect(pagerState.currentPage, pagerState.isScrollInProgress) {
        selectedTab = pagerState.targetPage
    }


    Column(modifier = modifier.fillMaxWidth()) {
        // The indicator and divider are empty, so selection shows only through each tab's own
        // background and tail pieces.
        TabRow(
            selectedTabIndex = selectedTab,
            modifier = Modifier
                .clip(RoundedCornerShape(
                    topStart = MzSizes.size24Dp,
                    topEnd = MzSizes.size24Dp,
                    bottomStart = 0.dp,
                    bottomEnd = 0.dp
                )),
            containerColor = unselectedBackground,
            indicator = {},
            divider = {},
        ) {
            items.forEachIndexed { index, item ->
                TabItem(
                    item = item,
                    selectedBackground = selectedBackground,
                    unselectedBackground = unselectedBackground,
                    selectedTextColor = selectedTextColor,
                    unselectedTextColor = unselectedTextColor,
                    selected = index == selectedTab,
                    index = index,
                    selectedTab = selectedTab,
                    onClick = { selectedTab = index }
                )
            }
        }

        // Picks the colours for the strip behind the pager. With three tabs, selecting tab 0 gives
        // selected-to-unselected from left to right, tab 2 gives unselected-to-selected, and tab 1
        // gives a flat unselected fill. With a single tab, the first branch matches.
        val bg = when {
            selectedTab == 0 -> {
                listOf(selectedBackground, unselectedBackground)
            }
            selectedTab == items.size - 1 -> {
                listOf(unselectedBackground, selectedBackground)
            }
            else -> {
                listOf(unselectedBackground, unselectedBackground)
            }
        }

        val brush = Brush.horizontalGradient(colors = bg)

        // The gradient is drawn before clip, so it fills the whole rectangle and stays visible at
        // the rounded top corners, where the clipped pager content does not reach. weight(1f)
        // gives this box the rest of the column's height.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
                .background(brush)
                .clip(RoundedCornerShape(
                    topStart = MzSizes.size24Dp,
                    topEnd = MzSizes.size24Dp,
                    bottomStart = 0.dp,
                    bottomEnd = 0.dp
                ))
        ) {
            // Each page is a full-size cell in the selected colour, with its item's title centred.
            HorizontalPager(state = pagerState) { page ->
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(selectedBackground),
                    contentAlignment = Alignment.Center
                ) {
                    Text(
                        text = items[page].title
                    )
                }
            }
        }
    }
}



/**
 * Draws one tab cell. When this tab sits directly right of the selected one (selectedTab == index
 * - 1), a right tail is pinned to its bottom-start corner. When it sits directly left (selectedTab
 * == index + 1), a left tail goes to bottom-end. Both tails take the selected colour. For
 * selectedTab = 1 of three tabs, tab 0 gets the left tail, tab 2 gets the right tail, and tab 1
 * gets neither.
 */
@Composable
fun TabItem(
    item: TabItem,
    selectedBackground: Color,
    unselectedBackground: Color,
    selectedTextColor: Color,
    unselectedTextColor: Color,
    selected: Boolean,
    index: Int,
    selectedTab: Int,
    onClick: () -> Unit
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick),
        verticalAlignment = Alignment.Bottom,
    ) {
        val backgroundColor = if (selected) selectedBackground else unselectedBackground

        if (selectedTab == index - 1) {
            Box(modifier = Modifier) {
                // A neighbour tab is never the selected one, so it uses the unselected text colour
                // directly.
                Tab(item, backgroundColor, unselectedTextColor)
                Tail(
                    modifier = Modifier.align(Alignment.BottomStart),
                    iconRes = R.drawable.ic_tail_right,
                    tint = selectedBackground
                )
            }
        } else if (selectedTab == index + 1) {
            Box(modifier = Modifier) {
                Tab(item, backgroundColor, unselectedTextColor)
                Tail(
                    modifier = Modifier.align(Alignment.BottomEnd),
                    iconRes = R.drawable.ic_tail_left,
                    tint = selectedBackground
                )
            }
        } else {
            Tab(
                item = item,
                backgroundColor = backgroundColor,
                contentColor = if (selected) selectedTextColor else unselectedTextColor
            )
        }
    }
}

/**
 * A 16dp icon recoloured by a tint filter. Its null contentDescription keeps it out of
 * accessibility services.
 */
@Composable
private fun Tail(modifier: Modifier = Modifier, iconRes: Int, tint: Color) {
    Image(
        painter = painterResource(iconRes),
        contentDescription = null,
        modifier = modifier
            .size(MzSizes.size16Dp),
        colorFilter = ColorFilter.tint(tint)
    )
}


/**
 * A fixed 48dp label cell. Here clip comes before background, so the fill itself takes the rounded
 * top corners.
 */
@Composable
private fun Tab(
    item: TabItem,
    backgroundColor: Color,
    contentColor: Color
) {
    Box(
        modifier = Modifier
            .height(MzSizes.size48Dp)
            .fillMaxWidth()
            .clip(
                RoundedCornerShape(
                    topStart = MzSizes.size24Dp,
                    topEnd = MzSizes.size24Dp,
                    bottomStart = 0.dp,
                    bottomEnd = 0.dp
                )
            )
            .background(backgroundColor),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = item.title,
            color = contentColor,
            style = MzTypography.headlineH5
        )
    }
}

/**
 * Preview with three tabs, using white for the selected colour and blue for the unselected one.
 */
@Preview(showBackground = true)
@Composable
private fun TabsItemPreview() {
    TabsItem(
        items = listOf(
            TabItem("Терапевт"),
            TabItem("Лор"),
            TabItem("Педиатр")
        ),
        selectedBackground = MzColors.white,
        unselectedBackground = MzColors.blue,
        selectedTextColor = MzColors.deepBlue,
        unselectedTextColor = MzColors.white
    )
}

/*
 * Renders a horizontal lazy row that moves forward by a fixed pixel step in a loop. It grows its
 * item list by appending wrapped copies of the source list, so each source element can appear many
 * times under different wrapper ids.
 */
package ru.briratec.superapp.ui.dashboard.maindashboard.psp.components

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.gestures.animateScrollBy
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import java.util.UUID
import kotlinx.coroutines.isActive

/**
 * A fresh UUID for each wrapper keeps LazyRow keys unique even when the same data appears in
 * several appended copies.
 */
private class AutoScrollItem<T>(
    val id: String = UUID.randomUUID().toString(),
    val data: T,
)

private const val SCROLL_STEP_PX = 60f
private const val SCROLL_STEP_MS = 1000

/**
 * A row that scrolls itself slowly and endlessly: when the end comes near, the items of [list]
 * are appended again (with fresh ids), so the row never runs out. The user cannot scroll it.
 */
@Composable
fun <T> AutoScrollingLazyRow(
    list: List<T>,
    modifier: Modifier = Modifier,
    itemContent: @Composable LazyItemScope.(T) -> Unit,
) {
    // Remembered with list as its key, so a new list resets the row to a single copy.
    var items by remember(list) { mutableStateOf(list.map { AutoScrollItem(data = it) }) }
    val state = rememberLazyListState()
    LazyRow(modifier = modifier, state = state, userScrollEnabled = false) {
        items(items, key = { it.id }) { itemContent(it.data) }
    }
    LaunchedEffect(list) {
        if (list.isEmpty()) return@LaunchedEffect
        while (isActive) {
            state.animateScrollBy(SCROLL_STEP_PX, tween(SCROLL_STEP_MS, easing = LinearEasing))
            val lastVisible = state.layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: 0
            // Example: with 3 source items and 6 wrapped items, a copy is appended once index 3,
            // the first item of the last copy, is visible. On the very first pass the threshold is
            // 3 - 3 = 0, so a second copy is always appended.
            if (lastVisible >= items.size - list.size) {
                items = items + list.map { AutoScrollItem(data = it) }
            }
        }
    }
}

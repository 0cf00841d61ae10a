/*
 * Suspends until the list finishes animating to the item at dateIndex, so it must be called from a
 * coroutine.
 */
package ru.briratec.superapp.ui.consultation.consultationdate.ui.doctorconsultationdate

import androidx.compose.foundation.lazy.LazyListState

/**
 * Прокрутка к элементу с датой.
 */
suspend fun scrollToDateItem(listState: LazyListState, dateIndex: Int) {
    listState.animateScrollToItem(dateIndex)
}

/*
 * Adds or checks single-section adapters in a ConcatAdapter, first removing the first existing
 * adapter of the same concrete type, then appending the new one.
 */
package ru.briratec.superapp.ui.utils.extensions

import androidx.recyclerview.widget.ConcatAdapter

import ru.briratec.superapp.ui.common.adapter.concat.NoDataSingleAdapter
import ru.briratec.superapp.ui.common.adapter.concat.SingleAdapter

inline fun <reified T : SingleAdapter<R>, R> ConcatAdapter.addAdapter(adapter: T, data: R?) {
    // A null data leaves the adapter list untouched.
    data?.let {
        adapters.firstOrNull { it is T }?.let { removeAdapter(it) }
        addAdapter(adapter)
        adapter.setData(data)
    }
}

inline fun <reified T : NoDataSingleAdapter> ConcatAdapter.addNoDataSingleAdapter(adapter: T) {
    adapters.firstOrNull { it is T }?.let { removeAdapter(it) }
    addAdapter(adapter)
}

/**
 * True only when the combined item count exceeds one.
 */
fun ConcatAdapter.hasAdapters(): Boolean = itemCount > 1

fun <T : SingleAdapter<R>, R> ConcatAdapter.hasAdapter(adapter: T): Boolean = when {
    adapters.any { it == adapter } -> true

    else -> false
}

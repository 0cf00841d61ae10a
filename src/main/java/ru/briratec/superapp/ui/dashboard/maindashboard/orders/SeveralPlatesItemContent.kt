package ru.briratec.superapp.ui.dashboard.maindashboard.orders

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import ru.briratec.superapp.domain.orders.model.Order

/**
 * Every element of items must be an Order; any other element fails the cast with
 * ClassCastException when its index is composed.
 */
class SeveralPlatesItemContent(
    private val items: List<*>,
    private val holder: OrdersAdapter.ViewHolder,
) {
    // Item content of the lazy list: one plate per order.
    val content: @Composable LazyItemScope.(index: Int) -> Unit = { index ->
        val order = items[index] as Order
        holder.OnePlate(order)
    }
}

/*
 * Dashboard row made of one holder hosting a ComposeView, whose content bind replaces to match the
 * loading, error, content or empty state. The row's outer spacing comes from the padding Rect
 * through ItemOffsetDecorator, while spacing between plates is set inside Compose. Taps on a plate
 * and on the error card's retry go back through the two constructor callbacks.
 */
package ru.briratec.superapp.ui.dashboard.maindashboard.orders

import android.graphics.Rect
import android.view.View
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ru.briratec.designsystem.compose.dimensions.MzCornerRadius
import ru.briratec.designsystem.compose.dimensions.MzPaddings
import ru.briratec.designsystem.compose.typography.MzTypography
import ru.briratec.superapp.R
import ru.briratec.superapp.databinding.ItemDashboardOrdersBinding
import ru.briratec.superapp.domain.orders.model.Order
import ru.briratec.superapp.domain.orders.model.Orders
import ru.briratec.superapp.ui.common.ContentStateWithContentData
import ru.briratec.superapp.ui.common.adapter.concat.SingleAdapter
import ru.briratec.superapp.ui.common.itemdecorators.ItemOffsetDecorator
import ru.briratec.superapp.ui.dashboard.maindashboard.view.DashboardErrorCard
import ru.briratec.superapp.ui.dashboard.maindashboard.view.ShimmerLoadingPlaceholder

/**
 * Dashboard row of the user's orders: one plate per order in a horizontal list.
 */
class OrdersAdapter(
    private val padding: Rect,
    private val onItemClick: (Order) -> Unit,
    private val onErrorUpdateClick: () -> Unit,
) : SingleAdapter<ContentStateWithContentData<Orders>>(R.layout.item_dashboard_orders) {

    /**
     * ItemDashboardOrdersBinding.bind expects the given view to be the item_dashboard_orders
     * layout passed to SingleAdapter, so that composeView exists in it.
     */
    override fun createViewHolder(view: View): SingleViewHolder<ContentStateWithContentData<Orders>> =
        ViewHolder(ItemDashboardOrdersBinding.bind(view))

    /**
     * Inner so it can read padding and the callbacks of the enclosing adapter.
     */
    inner class ViewHolder(private val binding: ItemDashboardOrdersBinding) :
        SingleViewHolder<ContentStateWithContentData<Orders>>(binding.root),
        ItemOffsetDecorator.OffsetProvider {

        // Returns the adapter's own Rect rather than a copy; ItemOffsetDecorator copies its values
        // into the row's offsets.
        override fun getOffsets(): Rect = padding

        // Each bind calls setContent again, replacing what the ComposeView showed for the previous
        // state.
        override fun bind(data: ContentStateWithContentData<Orders>) {
            binding.composeView.setContent {
                // Empty renders nothing, but the row still gets its offsets from getOffsets.
                when (data) {
                    is ContentStateWithContentData.Loading -> ShimmerLoadingPlaceholder(
                        Modifier.fillMaxWidth().padding(horizontal = MzPaddings.padding16Dp).height(88.dp)
                    )
                    is ContentStateWithContentData.Error -> DashboardErrorCard(onErrorUpdateClick)
                    is ContentStateWithContentData.Content -> LazyRow(
                        contentPadding = PaddingValues(horizontal = MzPaddings.padding16Dp),
                        horizontalArrangement = Arrangement.spacedBy(MzPaddings.padding16Dp),
                    ) {
                        // One plate per order in data.item.items, in list order; an empty list
                        // leaves only the row's padding.
                        items(data.item.items) { OnePlate(it) }
                    }
                    is ContentStateWithContentData.Empty -> Unit
                }
            }
        }

        @Composable
        fun OnePlate(order: Order) {
            // The fixed 280 dp width lets plates scroll sideways; the whole card is the click
            // target and passes its own order.
            Card(
                modifier = Modifier
                    .width(280.dp)
                    .clickable { onItemClick(order) },
                shape = RoundedCornerShape(MzCornerRadius.radius24Dp),
            ) {
                Column(modifier = Modifier.padding(MzPaddings.padding16Dp)) {
                    // specialityName and endDate are shown as given, with no formatting here.
                    Text(text = order.specialityName, style = MzTypography.headlineH5)
                    Text(text = order.endDate, style = MzTypography.textS)
                }
            }
        }
    }
}

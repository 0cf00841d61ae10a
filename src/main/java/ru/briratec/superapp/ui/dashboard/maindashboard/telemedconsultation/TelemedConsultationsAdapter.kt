/*
 * Dashboard row showing FutureMedicalEventUi items as 280 dp cards in a horizontal LazyRow inside
 * a ComposeView. bind chooses what to render from the ContentStateWithContentData state, and the
 * row's outer offsets come from the padding Rect through ItemOffsetDecorator. Tapping a card hands
 * its whole item to onItemClick; the error card's retry calls onErrorUpdateClick.
 */
package ru.briratec.superapp.ui.dashboard.maindashboard.telemedconsultation

import android.graphics.Rect
import android.view.View
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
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
import ru.briratec.superapp.databinding.ItemDashboardTelemedConsultationsBinding
import ru.briratec.superapp.ui.common.ContentStateWithContentData
import ru.briratec.superapp.ui.common.adapter.concat.SingleAdapter
import ru.briratec.superapp.ui.common.itemdecorators.ItemOffsetDecorator
import ru.briratec.superapp.ui.dashboard.maindashboard.view.DashboardErrorCard
import ru.briratec.superapp.ui.dashboard.maindashboard.view.LoadingContent
import ru.briratec.superapp.ui.medcard.medcardscreen.model.FutureMedicalEventUi

/**
 * Dashboard row of the coming online consultations, one card each.
 */
class TelemedConsultationsAdapter(
    private val padding: Rect,
    private val onItemClick: (FutureMedicalEventUi) -> Unit,
    private val onErrorUpdateClick: () -> Unit,
) : SingleAdapter<ContentStateWithContentData<List<FutureMedicalEventUi>>>(R.layout.item_dashboard_telemed_consultations) {

    /**
     * ItemDashboardTelemedConsultationsBinding.bind expects the
     * item_dashboard_telemed_consultations view passed to SingleAdapter, so that composeView
     * exists in it.
     */
    override fun createViewHolder(view: View): SingleViewHolder<ContentStateWithContentData<List<FutureMedicalEventUi>>> =
        ViewHolder(ItemDashboardTelemedConsultationsBinding.bind(view))

    /**
     * Inner so it can read padding and both callbacks of the enclosing adapter.
     */
    inner class ViewHolder(private val binding: ItemDashboardTelemedConsultationsBinding) :
        SingleViewHolder<ContentStateWithContentData<List<FutureMedicalEventUi>>>(binding.root),
        ItemOffsetDecorator.OffsetProvider {

        // Returns the adapter's own Rect, not a copy; the decorator copies its values each time
        // offsets are computed.
        override fun getOffsets(): Rect = padding

        // Each bind calls setContent again, so a recycled holder never shows the previous state's
        // content.
        override fun bind(data: ContentStateWithContentData<List<FutureMedicalEventUi>>) {
            binding.composeView.setContent {
                // Loading shows LoadingContent; Empty renders nothing while the row keeps its
                // offsets.
                when (data) {
                    is ContentStateWithContentData.Loading -> LoadingContent()
                    is ContentStateWithContentData.Error -> DashboardErrorCard(onErrorUpdateClick)
                    is ContentStateWithContentData.Content -> LazyRow(
                        contentPadding = PaddingValues(horizontal = MzPaddings.padding16Dp),
                        horizontalArrangement = Arrangement.spacedBy(MzPaddings.padding16Dp),
                    ) {
                        // One card per item in list order; an empty list leaves only the row's
                        // padding.
                        items(data.item) { Consultation(it) }
                    }
                    is ContentStateWithContentData.Empty -> Unit
                }
            }
        }

        @Composable
        fun Consultation(item: FutureMedicalEventUi) {
            // The fixed width lets cards scroll sideways; the whole card is the click target.
            Card(
                modifier = Modifier
                    .width(280.dp)
                    .clickable { onItemClick(item) },
                shape = RoundedCornerShape(MzCornerRadius.radius24Dp),
            ) {
                Column(modifier = Modifier.padding(MzPaddings.padding16Dp)) {
                    // Title, then date and time on one line, then the doctor's name, each at its
                    // own text style.
                    Text(text = item.title, style = MzTypography.headlineH5)
                    // Date and time are joined with a comma and a space, e.g. date "Mon" and time
                    // "10:30" give "Mon, 10:30"; neither is formatted here.
                    Text(text = "${item.date}, ${item.time}", style = MzTypography.textM)
                    Text(text = item.doctorName, style = MzTypography.textS)
                }
            }
        }
    }
}

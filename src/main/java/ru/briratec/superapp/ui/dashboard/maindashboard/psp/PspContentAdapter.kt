/*
 * Shows the dashboard's PSP block as a list item whose whole body is a ComposeView. The adapter is
 * built on SingleAdapter with the item_dashboard_psp_content layout and one
 * ContentStateWithContentData value. On each bind, the view holder sets new Compose content chosen
 * by that state. Content goes to showContent, which picks a PSP component by display type. Loading
 * draws a skeleton card, and Error draws a retry row. The click callbacks from the constructor are
 * handed down to these composables, and layoutOffsets is passed to ItemOffsetDecorator through
 * OffsetProvider.
 */
package ru.briratec.superapp.ui.dashboard.maindashboard.psp

import android.graphics.Rect
import android.view.View
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.briratec.designsystem.compose.color.MzColors
import ru.briratec.designsystem.compose.dimensions.MzCornerRadius
import ru.briratec.designsystem.compose.dimensions.MzPaddings
import ru.briratec.designsystem.compose.dimensions.MzSizes
import ru.briratec.designsystem.compose.typography.MzTypography
import ru.briratec.superapp.R
import ru.briratec.superapp.databinding.ItemDashboardPspContentBinding
import ru.briratec.superapp.domain.psp.model.PspBlockDisplayType
import ru.briratec.superapp.ui.common.ContentStateWithContentData
import ru.briratec.superapp.ui.common.ContentStateWithContentData.Content
import ru.briratec.superapp.ui.common.ContentStateWithContentData.Error
import ru.briratec.superapp.ui.common.ContentStateWithContentData.Loading
import ru.briratec.superapp.ui.common.adapter.concat.SingleAdapter
import ru.briratec.superapp.ui.common.itemdecorators.ItemOffsetDecorator
import ru.briratec.superapp.ui.dashboard.maindashboard.psp.components.NoActivatedPspState
import ru.briratec.superapp.ui.dashboard.maindashboard.psp.components.UpAndMoreToFivePspState
import ru.briratec.superapp.ui.dashboard.maindashboard.psp.components.UpToTwoPspState
import ru.briratec.superapp.ui.psp.list.model.PspInfoUi

/**
 * layoutOffsets is returned unchanged from getOffsets, and the three lambdas are only forwarded to
 * composables. None of them is called by the adapter itself.
 */
class PspContentAdapter(
    private val layoutOffsets: Rect,
    private val onPspClick: (PspInfoUi) -> Unit,
    private val onShowAllPspClick: () -> Unit,
    private val onErrorUpdateClick: () -> Unit,
) : SingleAdapter<ContentStateWithContentData<EntrancePspBlockData>>(R.layout.item_dashboard_psp_content) {
    /**
     * Caps on how many activated PSP entries are shown. TWO_PSP is used for the up-to-two layout.
     * SIX_PSP is used for both the up-to-five and more-than-five layouts, so 8 activated entries
     * still show only 6.
     */
    companion object {
        private const val TWO_PSP = 2
        private const val SIX_PSP = 6
    }

    /**
     * Binds the inflated item view to its generated binding so the ViewHolder can reach
     * composeView.
     */
    override fun createViewHolder(view: View): SingleViewHolder<ContentStateWithContentData<EntrancePspBlockData>> {
        val binding = ItemDashboardPspContentBinding.bind(view)
        return ViewHolder(binding)
    }

    /**
     * Inner class, so bind and the composables can use the adapter's callbacks and layoutOffsets
     * directly.
     */
    private inner class ViewHolder(private val binding: ItemDashboardPspContentBinding) :
        SingleViewHolder<ContentStateWithContentData<EntrancePspBlockData>>(binding.root),
        ItemOffsetDecorator.OffsetProvider {
        override fun bind(data: ContentStateWithContentData<EntrancePspBlockData>) {
            with(binding.composeView) {
                // With this strategy the composition is disposed only when the view tree's
                // lifecycle is destroyed, not when the view is detached during scrolling. Each
                // later bind replaces the content through setContent.
                setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
                setContent {
                    // Any other subtype of ContentStateWithContentData falls to else and composes
                    // nothing, so the item stays blank.
                    when (data) {
                        is Content -> {
                            val contentData = data.item
                            showContent(contentData)
                        }

                        is Loading -> LoadingState()
                        is Error -> ErrorState()
                        else -> Unit
                    }
                }
            }
        }

        @Composable
        private fun showContent(contentData: EntrancePspBlockData) {
            // Only activated entries go to the two- and six-item layouts. For example, if three
            // entries come under UP_TO_TWO_PSP and one of them is activated, one card is shown.
            val pspList = contentData.pspList.filter { it.pspInfo.isActivated }

            // The branch is chosen by pspBlockDisplayType and not by the size of pspList. A
            // display type that does not match the activated count just shows fewer entries than
            // the cap.
            when (contentData.pspBlockDisplayType) {
                // Gets the unfiltered contentData.pspList, not the activated subset, and receives
                // no onPspClick.
                PspBlockDisplayType.NO_ACTIVATED_PSP -> NoActivatedPspState(
                    contentData.pspList,
                    onShowAllPspClick
                )

                // take(2) on a shorter list returns the whole list, so zero or one entries pass
                // through without error.
                PspBlockDisplayType.UP_TO_TWO_PSP -> UpToTwoPspState(
                    pspList.take(TWO_PSP),
                    onPspClick,
                    onShowAllPspClick
                )

                // This branch and the MORE_THAN_FIVE_PSP branch make the same call with the same
                // cap of six.
                PspBlockDisplayType.UP_TO_FIVE_PSP -> UpAndMoreToFivePspState(
                    pspList.take(SIX_PSP),
                    onPspClick,
                    onShowAllPspClick
                )

                PspBlockDisplayType.MORE_THAN_FIVE_PSP -> UpAndMoreToFivePspState(
                    pspList.take(SIX_PSP),
                    onPspClick,
                    onShowAllPspClick
                )
            }
        }

        /**
         * The skeleton has a fixed height of 328dp, so the layout does not jump much when the real
         * content arrives.
         */
        @Composable
        private fun LoadingState() {
            // Рисуем как карточку ПСП, но в режиме loading
            Card(
                shape = RoundedCornerShape(MzCornerRadius.radius24Dp),
                colors = CardDefaults.cardColors(containerColor = MzColors.blueBackground),
                modifier = Modifier
                    .fillMaxWidth()
                    .height(328.dp),
            ) {
                // The weighted Spacer takes the free height, which pushes the placeholder bars and
                // the button stub to the bottom of the card.
                Column(
                    modifier = Modifier.padding(MzPaddings.padding16Dp),
                    verticalArrangement = Arrangement.spacedBy(MzPaddings.padding8Dp),
                    horizontalAlignment = Alignment.Start,
                ) {
                    // Имитация «контента» внутри лоадера:
                    Spacer(Modifier.weight(1f))

                    // Each widthFraction is a share of the column width inside the 16dp padding.
                    // For example, 0.8f gives a bar at 80% of that width.
                    PlaceholderBox(MzSizes.size20Dp, widthFraction = 0.8f, MzCornerRadius.radius4Dp)
                    PlaceholderBox(MzSizes.size12Dp, widthFraction = 0.9f, MzCornerRadius.radius2Dp)
                    PlaceholderBox(MzSizes.size12Dp, widthFraction = 0.6f, MzCornerRadius.radius2Dp)

                    Spacer(Modifier.height(MzSizes.size8Dp))

                    // Прямоугольная заглушка кнопки
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(MzSizes.size40Dp)
                            .background(MzColors.white, RoundedCornerShape(MzCornerRadius.radius12Dp)),
                        contentAlignment = Alignment.Center
                    ) {
                        // A fixed 95dp bar centred in the white box stands in for the button
                        // label.
                        Box(
                            modifier = Modifier
                                .width(95.dp)
                                .height(MzSizes.size16Dp)
                                .background(MzColors.blueBackground, RoundedCornerShape(MzCornerRadius.radius2Dp))
                        )
                    }
                }
            }
        }

        /**
         * Draws one white rounded bar for the skeleton. widthFraction defaults to 1f, a full-width
         * bar, but every call here passes its own value.
         */
        @Composable
        fun PlaceholderBox(
            height: Dp,
            widthFraction: Float = 1f,
            cornerRadius: Dp
        ) {
            Box(
                modifier = Modifier
                    .fillMaxWidth(widthFraction)
                    .height(height)
                    .background(MzColors.white, RoundedCornerShape(cornerRadius))
            )
        }

        @Composable
        private fun ErrorState() {
            // A fixed 328dp square, unlike the full-width loading card.
            Card(
                shape = RoundedCornerShape(MzCornerRadius.radius16Dp),
                colors = CardDefaults.cardColors(containerColor = MzColors.blueBackground),
                modifier = Modifier.size(328.dp)
            ) {
                Row(
                    modifier = Modifier.fillMaxSize(),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Center
                ) {
                    // Both the text and the icon are clickable and call onErrorUpdateClick, so
                    // tapping either one asks for a reload.
                    Text(
                        text = stringResource(R.string.common_retry),
                        modifier = Modifier
                            .padding(end = MzPaddings.padding4Dp)
                            .clickable(onClick = { onErrorUpdateClick() }),
                        color = MzColors.blue,
                        style = MzTypography.headlineH5,
                    )
                    Image(
                        imageVector = ImageVector.vectorResource(R.drawable.ic_retry),
                        contentDescription = null,
                        modifier = Modifier
                            .size(MzSizes.size32Dp)
                            .clickable(onClick = { onErrorUpdateClick() }),
                    )
                }
            }
        }

        /**
         * Returns the same Rect instance given to the constructor each time, so any change to that
         * Rect is seen by the decorator.
         */
        override fun getOffsets(): Rect {
            return layoutOffsets
        }
    }
}

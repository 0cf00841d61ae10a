/*
 * Shows a soft-update banner as a RecyclerView item by hosting a Jetpack Compose card inside the
 * view-based layout that is passed to SingleAdapter. createViewHolder binds the inflated view, and
 * each ViewHolder.bind call sets Compose content that shows the given string as the banner's body
 * text. Tapping the card and tapping its button both call the same onSoftUpdateClick callback. The
 * holder also returns the adapter's offsets, so ItemOffsetDecorator can space the item.
 */
package ru.briratec.superapp.ui.dashboard.maindashboard.softupdate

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
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import ru.briratec.designsystem.compose.button.MzSmallFilledButtonWithText
import ru.briratec.designsystem.compose.color.MzColors
import ru.briratec.designsystem.compose.dimensions.MzCornerRadius
import ru.briratec.designsystem.compose.dimensions.MzPaddings
import ru.briratec.designsystem.compose.dimensions.MzSizes
import ru.briratec.designsystem.compose.typography.MzTypography
import ru.briratec.superapp.R
import ru.briratec.superapp.databinding.ItemDashboardSoftUpdateBinding
import ru.briratec.superapp.ui.common.adapter.concat.SingleAdapter
import ru.briratec.superapp.ui.common.itemdecorators.ItemOffsetDecorator

/**
 * Every view holder created by this adapter shares the offsets Rect and the click callback.
 */
class SoftUpdateAdapter(
    private val offsets: Rect,
    private val onSoftUpdateClick: () -> Unit
) : SingleAdapter<String>(R.layout.item_dashboard_soft_update) {

    /**
     * The view arrives already inflated from the layout id given to the superclass; the generated
     * binding only looks up its children.
     */
    override fun createViewHolder(view: View): SingleViewHolder<String> {
        val binding = ItemDashboardSoftUpdateBinding.bind(view)
        return ViewHolder(binding)
    }

    inner class ViewHolder(private val binding: ItemDashboardSoftUpdateBinding)
        : SingleViewHolder<String>(binding.root), ItemOffsetDecorator.OffsetProvider {

        /**
         * Each call replaces the ComposeView's content, so a recycled holder shows the newest
         * string rather than the one it was first bound with.
         */
        override fun bind(data: String) {
            with(binding.composeView) {
                // With this strategy the composition is disposed when the view tree's lifecycle
                // owner is destroyed, not when the item view is detached from the window.
                setViewCompositionStrategy(
                    ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
                )
                setContent {
                    SoftUpdateCard(data)
                }
            }
        }

        @Composable
        fun SoftUpdateCard(data: String) {
            // The Box lets the badge image sit on top of the card and be aligned to a corner on
            // its own, outside the card's clipped shape.
            Box(contentAlignment = Alignment.TopStart) {
                Card(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable {
                            onSoftUpdateClick()
                        },
                    shape = RoundedCornerShape(MzSizes.size16Dp),
                ) {
                    // The gradient's startY and endY are in pixels. Because the default tile mode
                    // clamps, rows above y=65 take the top colour and rows below y=455 take the
                    // bottom colour.
                    Row(
                        Modifier
                            .fillMaxSize()
                            .background(
                                Brush.verticalGradient(
                                    listOf(MzColors.blueCardColorTop, MzColors.blueCardColorBottom),
                                    startY = GRADIENT_START_Y,
                                    endY = GRADIENT_END_Y
                                )
                            ),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // The weights split the row's width 3:2 between this column and the image.
                        // For example, a 500 px row gives 300 px for the text and 200 px for the
                        // picture.
                        Column(
                            modifier = Modifier
                                .weight(3f)
                                .padding(
                                    start = MzPaddings.padding16Dp,
                                    top = MzPaddings.padding12Dp,
                                    bottom = MzPaddings.padding16Dp
                                ),
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start
                        ) {
                            Text(
                                text = stringResource(R.string.soft_update_banner_title),
                                color = Color.White,
                                style = MzTypography.headlineH5
                            )
                            // The lone argument to heightIn is the minimum height, so this line
                            // reserves at least 36 dp even when the string is short or empty.
                            Text(
                                text = data,
                                color = Color.White,
                                modifier = Modifier
                                    .alpha(0.6f)
                                    .heightIn(MzSizes.size36Dp),
                                style = MzTypography.textM
                            )
                            Spacer(modifier = Modifier.height(MzSizes.size8Dp))
                            // The button runs the same callback as the card's own click, so both
                            // paths start the same update flow.
                            MzSmallFilledButtonWithText(
                                text = stringResource(R.string.soft_update_banner_button),
                                size = MzSizes.size32Dp,
                                textColor = MzColors.white,
                                backgroundColor = MzColors.blue,
                                style = MzTypography.headlineH6,
                                cornerRadius = MzCornerRadius.radius8Dp,
                                enabled = true,
                                padding = MzPaddings.padding20Dp
                            ) {
                                onSoftUpdateClick()
                            }
                        }
                        // The content description is null, so accessibility services treat the
                        // illustration as decorative.
                        Image(
                            painter = painterResource(id = R.drawable.ic_soft_update_info),
                            contentDescription = null,
                            modifier = Modifier
                                .weight(2f)
                                .padding(top = MzPaddings.padding2Dp)
                        )
                    }
                }
                // The badge is declared after the card, so it draws on top. It is pinned to the
                // top-end corner and then nudged by the fixed offsets.
                Image(
                    painter = painterResource(id = R.drawable.ic_important_badge),
                    contentDescription = null,
                    modifier = Modifier
                        .size(MzSizes.size58Dp)
                        .align(Alignment.TopEnd)
                        .offset(x = MzSizes.size1_8Dp, y = MzSizes.sizeMinus2Dp)
                )
            }
        }

        /**
         * Every holder returns the same Rect instance, so changing its fields would change the
         * spacing of all soft-update items at once.
         */
        override fun getOffsets(): Rect = this@SoftUpdateAdapter.offsets
    }

    companion object {
        /**
         * These values are pixel coordinates within the row, not dp, so the gradient band does not
         * scale with screen density.
         */
        private const val GRADIENT_START_Y = 65f
        private const val GRADIENT_END_Y = 455f
    }
}

/*
 * Renders one PspInstructionsData as a card that previews its instructions. If there are more than
 * maxVisibleCount, only the first maxTakenCount rows are drawn, each with a gradient, and a
 * more-info button hands the full data to onMoreInfoClick. Otherwise every row is drawn plainly
 * and the button is hidden. Each holder also supplies padding as its offsets to
 * ItemOffsetDecorator.
 */
package ru.briratec.superapp.custompsp.presentation.dashboard.instruction

import android.graphics.Rect
import android.view.View

import androidx.core.view.isVisible

import ru.briratec.superapp.R
import ru.briratec.superapp.custompsp.domain.dashboard.model.PspInstructionsData
import ru.briratec.superapp.databinding.ItemPspInstructionsBinding
import ru.briratec.superapp.ui.common.adapter.concat.SingleAdapter
import ru.briratec.superapp.ui.common.itemdecorators.ItemOffsetDecorator

class PspInstructionsAdapter(
    private val padding: Rect = Rect(),
    private val maxVisibleCount: Int = MAX_VISIBLE_COUNT,
    private val maxTakenCount: Int = MAX_TAKES_COUNT,
    private val onMoreInfoClick: (PspInstructionsData) -> Unit,
) : SingleAdapter<PspInstructionsData>(R.layout.item_psp_instructions) {

    override fun createViewHolder(view: View) = ViewHolder(ItemPspInstructionsBinding.bind(view))

    inner class ViewHolder(private val binding: ItemPspInstructionsBinding) :
        SingleAdapter.SingleViewHolder<PspInstructionsData>(binding.root), ItemOffsetDecorator.OffsetProvider {
        override fun bind(data: PspInstructionsData) {
            with(binding) {
                instructionsHeader.isVisible = data.title.isNullOrEmpty().not()
                instructionsHeader.text = data.title
                // With the defaults, 4 instructions show "more info" and the first 2 items with
                // gradients; exactly 3 show no button and all 3 items.
                moreInfoBt.isVisible = data.instructions.size > maxVisibleCount
                // The listener captures the currently bound data and is replaced on each bind, so
                // a reused holder reports its current item.
                moreInfoBt.setOnClickListener {
                    onMoreInfoClick(data)
                }
                // Up to maxVisibleCount items are rendered in full; beyond that only maxTakenCount.
                val takenInstructions = if (data.instructions.size > maxVisibleCount) {
                    data.instructions.take(maxTakenCount)
                } else {
                    data.instructions
                }
                // Holders are reused, so without this clear the rows of an earlier item would pile
                // up under the new ones.
                instructionsContainer.removeAllViews()
                takenInstructions.forEach { instructionData ->
                    val instructionView = InstructionView(itemView.context).apply {
                        // The flag is based on the full list size, not the preview, so it is true
                        // for every preview row exactly when the list is cut.
                        setData(data = instructionData, shouldShowGradient = data.instructions.size > maxVisibleCount)
                        // The position is compared with the preview size. With 5 instructions cut
                        // to 2, the row at position 2 loses its divider. If positions do not start
                        // at 1, no divider is hidden.
                        if (instructionData.position == takenInstructions.size) {
                            hideDivider()
                        }
                    }
                    instructionsContainer.addView(instructionView)
                }
            }
        }

        // Every holder returns the same adapter-level Rect, so changing it changes the offsets of
        // all items.
        override fun getOffsets(): Rect = padding
    }

    companion object {
        /**
         * With these defaults, a list of 4 or more instructions is cut to 2 rows.
         */
        private const val MAX_VISIBLE_COUNT = 3
        private const val MAX_TAKES_COUNT = 2
    }
}

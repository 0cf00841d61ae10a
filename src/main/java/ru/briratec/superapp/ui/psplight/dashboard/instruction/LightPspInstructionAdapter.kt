/*
 * Renders one card from a content, loading or error state and toggles the matching section for
 * each. For content, it shows the title, the first maxTakenCount steps and a "more info" button
 * when there are more than maxVisibleCount steps. The button hands the full data to
 * onMoreInfoClick. The padding is given to ItemOffsetDecorator as this item's offsets.
 */
package ru.briratec.superapp.ui.psplight.dashboard.instruction

import android.graphics.Rect
import android.view.View

import androidx.core.view.isVisible

import ru.briratec.superapp.R
import ru.briratec.superapp.databinding.ItemLightPspInstructionBinding
import ru.briratec.superapp.domain.lightpsp.model.LightPspInstructionsData
import ru.briratec.superapp.ui.common.ContentStateWithContentData
import ru.briratec.superapp.ui.common.adapter.concat.SingleAdapter
import ru.briratec.superapp.ui.common.itemdecorators.ItemOffsetDecorator

class LightPspInstructionAdapter(
    private val padding: Rect = Rect(),
    private val maxVisibleCount: Int = MAX_VISIBLE_COUNT,
    private val maxTakenCount: Int = MAX_TAKES_COUNT,
    private val onMoreInfoClick: (LightPspInstructionsData) -> Unit,
    private val onErrorUpdateClick: () -> Unit,
) : SingleAdapter<ContentStateWithContentData<out LightPspInstructionsData>>(
    R.layout.item_light_psp_instruction
) {

    override fun createViewHolder(view: View) = ViewHolder(ItemLightPspInstructionBinding.bind(view))

    inner class ViewHolder(
        private val binding: ItemLightPspInstructionBinding
    ) : SingleAdapter.SingleViewHolder<ContentStateWithContentData<LightPspInstructionsData>>(binding.root),
        ItemOffsetDecorator.OffsetProvider {

        override fun bind(state: ContentStateWithContentData<LightPspInstructionsData>) {

            // Each flag tests a different state subtype, so Content, Loading and Error each show
            // only their own section.
            val isContentVisible = state is ContentStateWithContentData.Content
            val isLoadingVisible = state is ContentStateWithContentData.Loading
            val isErrorVisible = state is ContentStateWithContentData.Error

            with(binding) {
                contentCv.isVisible = isContentVisible
                loadingSkeleton.root.isVisible = isLoadingVisible
                errorView.isVisible = isErrorVisible

                // The type check lets the smart cast read item; the loading and error states carry
                // no content to fill.
                if (state is ContentStateWithContentData.Content) {
                    handleContent(state.item)
                }

                // The update listener is set on every bind, whatever the state, so it is in place
                // whenever the error view shows.
                errorView.setOnUpdateClick(onErrorUpdateClick)
            }
        }

        private fun handleContent(data: LightPspInstructionsData) = with(binding) {
            instructionsHeader.isVisible = !data.title.isNullOrEmpty()
            instructionsHeader.text = data.title

            // With the defaults of 1 and 3 steps, the button shows, one step is taken and its
            // gradient is on.
            moreInfoBt.isVisible = data.instructions.size > maxVisibleCount
            moreInfoBt.setOnClickListener { onMoreInfoClick(data) }

            val list = data.instructions.take(maxTakenCount)
            instructionsContainer.removeAllViews()
            list.forEach { lightPspInstructionData ->
                LightPspInstructionView(itemView.context)
                    .apply {
                        setData(
                            data = lightPspInstructionData,
                            shouldShowGradient = data.instructions.size > maxVisibleCount
                        )
                        // Matching against list.size hides the divider on the last taken step;
                        // with take(1), step 1 has none.
                        if (lightPspInstructionData.position == list.size)
                            hideDivider()
                    }.let {
                        instructionsContainer.addView(it)
                    }
            }
        }

        // Returns the same Rect instance on every call.
        override fun getOffsets(): Rect = padding
    }

    companion object {
        /**
         * Both limits are 1, so by default the card previews a single step.
         */
        private const val MAX_VISIBLE_COUNT = 1
        private const val MAX_TAKES_COUNT = 1
    }
}

/*
 * Builds the self-diagnosis test entry block as one RecyclerView item that shows a title and
 * description card, a loading skeleton or an error view, depending on the state it is bound with.
 * The open-board click is wired once per holder. bind sets visibility from the state and fills the
 * card texts only for Content. The padding Rect is shared by every holder.
 */
package ru.briratec.superapp.ui.psplight.dashboard.adapter

import android.graphics.Rect
import android.view.View

import androidx.core.view.isVisible

import ru.briratec.superapp.R
import ru.briratec.superapp.databinding.ItemLightPspSelfDiagnosisTestEntryBlockBinding
import ru.briratec.superapp.domain.lightpsp.model.SelfDiagnosisTestsInfo
import ru.briratec.superapp.ui.common.ContentStateWithContentData
import ru.briratec.superapp.ui.common.adapter.concat.SingleAdapter
import ru.briratec.superapp.ui.common.itemdecorators.ItemOffsetDecorator

class LightPspSelfDiagnosisTestEntryBlockAdapter(
    private val padding: Rect,
    private val onOpenSelfDiagnosisTestBoardClick: () -> Unit,
    private val onErrorUpdateClick: () -> Unit
) : SingleAdapter<ContentStateWithContentData<SelfDiagnosisTestsInfo>>(
    layoutRes = R.layout.item_light_psp_self_diagnosis_test_entry_block
) {

    override fun createViewHolder(view: View) =
        ViewHolder(ItemLightPspSelfDiagnosisTestEntryBlockBinding.bind(view))

    inner class ViewHolder(
        val binding: ItemLightPspSelfDiagnosisTestEntryBlockBinding
    ) : SingleViewHolder<ContentStateWithContentData<SelfDiagnosisTestsInfo>>(binding.root),
        ItemOffsetDecorator.OffsetProvider {

        // Set once when the holder is built because it needs no item data. The retry listener, by
        // contrast, is set on each bind.
        init {
            binding.entryBlockOpenMb.setOnClickListener { onOpenSelfDiagnosisTestBoardClick() }
        }

        override fun bind(item: ContentStateWithContentData<SelfDiagnosisTestsInfo>) = with(binding) {
            (item is ContentStateWithContentData.Content).let { isContent ->
                entryBlockTitleTv.apply {
                    // The section title shows for Content and Error and is hidden while loading or
                    // in any other state.
                    isVisible = isContent || item is ContentStateWithContentData.Error
                }

                contentCv.isVisible = isContent
            }

            (item is ContentStateWithContentData.Loading).let { isLoading ->
                loadingSkeleton.root.isVisible = isLoading
            }

            (item is ContentStateWithContentData.Error).let { isError ->
                if (isError) {
                    // The error view is visible only in the Error state and hidden for every other
                    // state.
                    errorView.isVisible = true
                } else {
                    errorView.isVisible = false
                }
            }

            // Other states leave the card texts from the last content bind in place. They are only
            // hidden.
            if (item is ContentStateWithContentData.Content) {
                handleContent(data = item.item)
            }

            errorView.setOnUpdateClick(onErrorUpdateClick)
        }

        private fun handleContent(data: SelfDiagnosisTestsInfo) = with(binding) {
            // Unlike the other blocks, sectionTitle is assigned with no null check, so it always
            // overwrites the header text.
            entryBlockTitleTv.text = data.sectionTitle
            blockTitleTv.text = data.title
            blockDescriptionTv.text = data.text
        }

        // Returns the constructor's Rect as this item's offsets.
        override fun getOffsets() = padding
    }
}

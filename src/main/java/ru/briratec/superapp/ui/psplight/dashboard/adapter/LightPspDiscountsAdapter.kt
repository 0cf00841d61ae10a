/*
 * Wraps a nested discounts RecyclerView in one dashboard card with content, loading and error
 * states. The outer adapter owns two child adapters and swaps them on discountsRv: an empty-list
 * placeholder when the content list is empty, and the discount item adapter otherwise. Clicks on
 * discount items reach the constructor callback through the item adapter.
 */
package ru.briratec.superapp.ui.psplight.dashboard.adapter

import android.graphics.Rect
import android.view.View
import androidx.core.view.isVisible
import ru.briratec.superapp.R
import ru.briratec.superapp.databinding.ItemLightPspDiscountsAdapterBinding
import ru.briratec.superapp.domain.discount.model.CommonDiscountsData
import ru.briratec.superapp.ui.common.ContentStateWithContentData
import ru.briratec.superapp.ui.common.adapter.concat.SingleAdapter
import ru.briratec.superapp.ui.common.itemdecorators.ItemOffsetDecorator

class LightPspDiscountsAdapter(
    private val padding: Rect,
    onDiscountClick: (CommonDiscountsData) -> Unit,
    private val onErrorUpdateClick: () -> Unit
) : SingleAdapter<ContentStateWithContentData<List<CommonDiscountsData>>>(
    R.layout.item_light_psp_discounts_adapter
) {
    /**
     * The child adapters belong to the outer adapter rather than the holder, so rebinding reuses
     * the same instances. Only LightPspDiscountAdapter gets the click callback.
     */
    private val adapter = LightPspDiscountAdapter(onDiscountClick)
    private val emptyAdapter = LightPspEmptyDiscountAdapter()

    override fun createViewHolder(view: View): SingleViewHolder<ContentStateWithContentData<List<CommonDiscountsData>>> {
        val binding = ItemLightPspDiscountsAdapterBinding.bind(view)
        return ViewHolder(binding)
    }

    inner class ViewHolder(private val binding: ItemLightPspDiscountsAdapterBinding) :
        SingleViewHolder<ContentStateWithContentData<List<CommonDiscountsData>>>(binding.root),
        ItemOffsetDecorator.OffsetProvider {
        override fun bind(data: ContentStateWithContentData<List<CommonDiscountsData>>) {
            val isContent = data is ContentStateWithContentData.Content
            val isLoading = data is ContentStateWithContentData.Loading
            val isError = data is ContentStateWithContentData.Error

            binding.discountsTv.isVisible = isContent || isError
            binding.discountsRv.isVisible = isContent
            binding.loadingSkeleton.root.isVisible = isLoading
            binding.errorView.isVisible = isError

            if (isContent) {
                handleContent(data.item)
            }
            binding.errorView.setOnUpdateClick(onErrorUpdateClick)
        }

        private fun handleContent(data: List<CommonDiscountsData>) {
            // Content holding zero discounts shows the placeholder row. Nothing is submitted in
            // that case, so the item adapter keeps its previous list.
            if (data.isEmpty()) {
                binding.discountsRv.adapter = emptyAdapter
                return
            }

            // The item adapter is reattached before submitting, so going from empty to, say, three
            // discounts brings those three rows back in place of the placeholder.
            binding.discountsRv.adapter = adapter
            adapter.submitList(data)
        }

        override fun getOffsets(): Rect {
            return padding
        }
    }
}

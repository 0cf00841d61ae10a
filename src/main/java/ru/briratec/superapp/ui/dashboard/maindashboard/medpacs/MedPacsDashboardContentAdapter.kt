/*
 * Shows the med packs block of the main dashboard as one adapter item whose view switches between
 * a title, a horizontal pack list, a loading skeleton and an error view by content state.
 * updateMedPacks caches the MedPacks of every Content state and turns content without available
 * packs into Empty before handing the state to setData. The view holder's bind then toggles the
 * views, and for content builds the counted title and the item list for the nested
 * MedPackDashboardAdapter, whose clicks are forwarded together with the cached MedPacks.
 */
package ru.briratec.superapp.ui.dashboard.maindashboard.medpacs

import android.content.res.Resources
import android.graphics.Rect
import android.view.View

import androidx.core.view.isGone
import androidx.core.view.isVisible

import ru.briratec.superapp.R
import ru.briratec.superapp.databinding.ItemDashboardContentMedpacsBinding
import ru.briratec.superapp.ui.common.ContentStateWithContentData
import ru.briratec.superapp.ui.common.adapter.concat.SingleAdapter
import ru.briratec.superapp.ui.common.itemdecorators.HorizontalItemDecorator
import ru.briratec.superapp.ui.common.itemdecorators.ItemOffsetDecorator
import ru.briratec.superapp.ui.common.snap.LinearSnapHelperWithoutFirstLast
import ru.briratec.superapp.ui.medpacs.model.MedPack
import ru.briratec.superapp.ui.medpacs.model.MedPacks
import ru.briratec.superapp.ui.medpacs.model.OpenMedPackItem
import ru.briratec.superapp.ui.utils.Dimensions
import ru.briratec.superapp.ui.utils.helpers.SpannableTextHelper

class MedPacsDashboardContentAdapter(
    private val layoutOffsets: Rect,
    private val onMedPackClick: (OpenMedPackItem, MedPacks) -> Unit,
    private val onErrorUpdateClick: () -> Unit,
) : SingleAdapter<ContentStateWithContentData<MedPacks>>(R.layout.item_dashboard_content_medpacs) {

    /**
     * Last MedPacks seen in a Content state; it is kept through later non-content states and stays
     * null until the first one, and while it is null pack clicks are dropped.
     */
    private var medPacks: MedPacks? = null

    override fun createViewHolder(view: View): SingleViewHolder<ContentStateWithContentData<MedPacks>> {
        return ViewHolder(ItemDashboardContentMedpacsBinding.bind(view))
    }

    fun updateMedPacks(medPacksState: ContentStateWithContentData<MedPacks>) {
        var updatedMedPacksState = medPacksState
        if (updatedMedPacksState is ContentStateWithContentData.Content) {
            medPacks = updatedMedPacksState.item

            // When packs are not available, the cached value above is still updated, but Empty
            // hides the title, list, skeleton and error view in bind.
            if (!updatedMedPacksState.item.medPacksAvailable) {
                updatedMedPacksState = ContentStateWithContentData.Empty
            }
        }
        setData(updatedMedPacksState)
    }

    inner class ViewHolder(
        private val binding: ItemDashboardContentMedpacsBinding
    ) : SingleViewHolder<ContentStateWithContentData<MedPacks>>(binding.root),
        ItemOffsetDecorator.OffsetProvider {

        private val resources: Resources = itemView.resources

        /**
         * Reads medPacks when a pack is clicked, not when the adapter is built, so the callback
         * gets the latest cached value.
         */
        private val medPacksAdapter =
            MedPackDashboardAdapter { model -> medPacks?.let { onMedPackClick(model, it) } }

        init {
            with(binding) {
                contentRv.adapter = medPacksAdapter
                contentRv.addItemDecoration(
                    HorizontalItemDecorator(Dimensions.dpAsPx15, end = Dimensions.dpAsPx15)
                )

                LinearSnapHelperWithoutFirstLast().attachToRecyclerView(contentRv)
            }
        }

        override fun bind(state: ContentStateWithContentData<MedPacks>) {
            val isContent = state is ContentStateWithContentData.Content
            val isLoading = state is ContentStateWithContentData.Loading
            val isError = state is ContentStateWithContentData.Error

            with(binding) {
                // The title stays on for content and error, and is gone for loading and empty.
                titleTv.isGone = !isContent && !isError
                contentRv.isVisible = isContent
                loadingSkeleton.root.isVisible = isLoading
                errorView.isVisible = isError

                when (state) {
                    is ContentStateWithContentData.Content -> handleContent(state.item.list)
                    else -> Unit
                }
                // The listener is set again on every bind, whatever the state.
                errorView.setOnUpdateClick(onErrorUpdateClick)
            }
        }

        private fun handleContent(data: List<MedPack>) {
            // No count for fewer than two packs: 1 pack gives an empty prefix, 5 packs give "5",
            // and the prefix length (0 or 1 here) is passed as endCount.
            val prefix = if (data.size < 2) "" else data.size.toString()
            val text = resources.getString(
                R.string.medpacs_dashboard_title,
                prefix
            )
            val spannableString = SpannableTextHelper.endColorSpannable(
                text = text,
                endCount = prefix.length,
                color = resources.getColor(R.color.deprecated_app_black_30, null),
            )
            binding.titleTv.text = spannableString
            // Packs still being activated show as activate buttons; an empty list becomes one
            // ActivateButton with no pack, so the row is never blank.
            medPacksAdapter.submitList(
                data.map {
                    if (it.isActivationInProgress) {
                        OpenMedPackItem.ActivateButton(it)
                    } else {
                        OpenMedPackItem.MedPackButton(it)
                    }
                }.ifEmpty { null } ?: listOf(OpenMedPackItem.ActivateButton(null))
            )
        }

        /**
         * Each holder reports the same layoutOffsets rect that was given to the adapter.
         */
        override fun getOffsets(): Rect = layoutOffsets
    }
}

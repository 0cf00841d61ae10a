/*
 * Shows a common-discounts stories feed from the InAppStory SDK in one dashboard card, with the
 * same content, loading and error switching as the other cards. Only for content does the holder
 * configure the stories list: it sets item spacing, the feed and tags on the shared manager, and
 * then calls loadStories after that setup. The error retry goes to the constructor callback, and
 * the constructor offsets go to the item offset decorator.
 */
package ru.briratec.superapp.ui.psplight.dashboard.adapter

import android.graphics.Rect
import android.view.View
import androidx.core.view.isVisible
import com.inappstory.sdk.AppearanceManager
import com.inappstory.sdk.InAppStoryManager
import ru.briratec.superapp.R
import ru.briratec.superapp.databinding.ItemLightPspCommonDiscountsBinding
import ru.briratec.superapp.domain.discount.model.FeedDiscountsInfo
import ru.briratec.superapp.ui.common.ContentStateWithContentData
import ru.briratec.superapp.ui.common.adapter.concat.SingleAdapter
import ru.briratec.superapp.ui.common.itemdecorators.ItemOffsetDecorator

class LightPspCommonDiscountsAdapter(
    private val offsets: Rect,
    private val onErrorUpdateClick: () -> Unit
) : SingleAdapter<ContentStateWithContentData<FeedDiscountsInfo>>(
    R.layout.item_light_psp_common_discounts
) {
    companion object {
        /**
         * This spacing between story items is passed to the SDK appearance manager through
         * csListItemMargin.
         */
        private const val STORY_ITEM_MARGIN = 4
    }

    override fun createViewHolder(view: View): SingleViewHolder<ContentStateWithContentData<FeedDiscountsInfo>> {
        val binding = ItemLightPspCommonDiscountsBinding.bind(view)
        return ViewHolder(binding)
    }

    inner class ViewHolder(val binding: ItemLightPspCommonDiscountsBinding) :
        SingleViewHolder<ContentStateWithContentData<FeedDiscountsInfo>>(binding.root),
        ItemOffsetDecorator.OffsetProvider {
        override fun bind(data: ContentStateWithContentData<FeedDiscountsInfo>) {
            val isContent = data is ContentStateWithContentData.Content
            val isLoading = data is ContentStateWithContentData.Loading
            val isError = data is ContentStateWithContentData.Error

            binding.commonDiscountsTv.isVisible = isContent || isError
            binding.storiesList.isVisible = isContent
            binding.loadingSkeleton.root.isVisible = isLoading
            binding.errorView.isVisible = isError

            if (isContent) {
                handleContent(data.item)
            }
            binding.errorView.setOnUpdateClick(onErrorUpdateClick)
        }

        private fun handleContent(data: FeedDiscountsInfo) = with(binding) {
            // The heading is only overwritten when sectionTitle is non-null, so a null keeps
            // whatever text the view already holds, either the layout default or an earlier bind's
            // title.
            if (data.sectionTitle != null) {
                commonDiscountsTv.text = data.sectionTitle
            }

            // A new AppearanceManager is built on every content bind.
            storiesList.setAppearanceManager(
                AppearanceManager().csListItemMargin(STORY_ITEM_MARGIN)
            )
            // Feed and tags both come from the nullable feedDiscountsData, so when it is null both
            // receive null.
            storiesList.setFeed(data.feedDiscountsData?.feed)
            // The tags go to the instance returned by getInstance(), not to this list, so they are
            // not scoped to this view holder.
            InAppStoryManager.getInstance().setTags(data.feedDiscountsData?.tags)

            // This runs on every content bind, so rebinding even identical content loads the
            // stories again.
            storiesList.loadStories()
        }

        override fun getOffsets(): Rect {
            return offsets
        }
    }
}

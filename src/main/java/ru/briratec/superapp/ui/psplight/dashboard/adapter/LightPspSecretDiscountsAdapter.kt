/*
 * Renders the secret-discounts block as one RecyclerView item that switches between a skeleton, an
 * error view and an InAppStory stories list according to a loading, content or error state. bind
 * decides what is visible from the state. For Content only, handleContent passes the feed to the
 * list and starts loading stories. The offsets Rect and the retry callback come from the
 * constructor.
 */
package ru.briratec.superapp.ui.psplight.dashboard.adapter

import android.graphics.Rect
import android.view.View

import androidx.core.view.isVisible

import com.inappstory.sdk.InAppStoryManager

import ru.briratec.superapp.R
import ru.briratec.superapp.databinding.ItemLightPspSecretDiscountsBinding
import ru.briratec.superapp.domain.discount.model.FeedDiscountsInfo
import ru.briratec.superapp.ui.common.ContentStateWithContentData
import ru.briratec.superapp.ui.common.adapter.concat.SingleAdapter
import ru.briratec.superapp.ui.common.itemdecorators.ItemOffsetDecorator

class LightPspSecretDiscountsAdapter(
    private val offsets: Rect,
    private val onErrorUpdateClick: () -> Unit
) : SingleAdapter<ContentStateWithContentData<FeedDiscountsInfo>>(
    layoutRes = R.layout.item_light_psp_secret_discounts
) {

    override fun createViewHolder(view: View): SingleViewHolder<ContentStateWithContentData<FeedDiscountsInfo>> {
        return ViewHolder(ItemLightPspSecretDiscountsBinding.bind(view))
    }

    inner class ViewHolder(
        val binding: ItemLightPspSecretDiscountsBinding
    ) : SingleViewHolder<ContentStateWithContentData<FeedDiscountsInfo>>(binding.root),
        ItemOffsetDecorator.OffsetProvider {

        override fun bind(item: ContentStateWithContentData<FeedDiscountsInfo>) = with(binding) {
            val isContent = item is ContentStateWithContentData.Content
            val isLoading = item is ContentStateWithContentData.Loading
            val isError = item is ContentStateWithContentData.Error

            // The header is kept for both content and error, so a failed load still shows the
            // block title above the error view.
            secretDiscountsTv.isVisible = isContent || isError
            storiesList.isVisible = isContent
            loadingSkeleton.root.isVisible = isLoading
            errorView.isVisible = isError

            if (isContent) {
                handleContent(item.item)
            }
            // Reassigned on every bind, in every state.
            errorView.setOnUpdateClick(onErrorUpdateClick)
        }

        private fun handleContent(data: FeedDiscountsInfo) = with(binding) {
            // Without a sectionTitle the header keeps its layout or previously bound text.
            if(data.sectionTitle != null) {
                secretDiscountsTv.text = data.sectionTitle
            }
            // Feed and tags are both null when feedDiscountsData is null.
            storiesList.setFeed(data.feedDiscountsData?.feed)
            // Tags go to the shared InAppStoryManager instance rather than to this list, and they
            // are set before loadStories is called.
            InAppStoryManager.getInstance().setTags(data.feedDiscountsData?.tags)
            // Runs on every content bind, so rebinding reloads the stories.
            storiesList.loadStories()
        }

        override fun getOffsets() = offsets
    }
}

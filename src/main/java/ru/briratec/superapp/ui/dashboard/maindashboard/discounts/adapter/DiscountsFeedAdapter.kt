/*
 * Shows a dashboard section that embeds an InAppStory stories list and switches between title plus
 * stories, a loading skeleton and an error view, depending on the state bound to its single item.
 * On content, the view holder passes the feed and tags to the stories SDK and starts loading. It
 * then hides or shows the whole adapter from the SDK's list callbacks, so an empty or failed feed
 * removes the section. Offsets for the item come from the rect given to the constructor.
 */
package ru.briratec.superapp.ui.dashboard.maindashboard.discounts.adapter

import android.graphics.Rect
import android.view.View

import androidx.core.view.isVisible

import com.inappstory.sdk.AppearanceManager
import com.inappstory.sdk.InAppStoryManager
import com.inappstory.sdk.stories.outercallbacks.common.reader.StoryData
import com.inappstory.sdk.stories.outercallbacks.storieslist.ListCallback

import ru.briratec.superapp.R
import ru.briratec.superapp.databinding.ItemDiscountsBinding
import ru.briratec.superapp.domain.discount.model.FeedDiscountsData
import ru.briratec.superapp.ui.common.ContentStateWithContentData
import ru.briratec.superapp.ui.common.adapter.concat.SingleAdapter
import ru.briratec.superapp.ui.common.itemdecorators.HorizontalItemDecorator
import ru.briratec.superapp.ui.common.itemdecorators.ItemOffsetDecorator
import ru.briratec.superapp.ui.utils.Dimensions

class DiscountsFeedAdapter(
    private val layoutOffsets: Rect,
    private val onErrorUpdateClick: () -> Unit
) : SingleAdapter<ContentStateWithContentData<FeedDiscountsData>>(R.layout.item_discounts) {

    override fun createViewHolder(view: View): SingleAdapter.SingleViewHolder<ContentStateWithContentData<FeedDiscountsData>> {
        val binding = ItemDiscountsBinding.bind(view)
        return ViewHolder(binding)
    }

    /**
     * The inner class can read the adapter's layoutOffsets and onErrorUpdateClick and can toggle
     * the adapter's own visibility from the stories callbacks.
     */
    inner class ViewHolder(
        val binding: ItemDiscountsBinding
    ) : SingleAdapter.SingleViewHolder<ContentStateWithContentData<FeedDiscountsData>>(binding.root),
        ItemOffsetDecorator.OffsetProvider {

        init {
            // The stories list spacing is set once in init, so repeated binds do not stack more
            // decorators on the same list.
            binding.storiesList.addItemDecoration(
                HorizontalItemDecorator(
                    space = Dimensions.dpAsPx16,
                    start = Dimensions.dpAsPx10,
                    end = Dimensions.dpAsPx16
                )
            )
        }

        override fun getOffsets(): Rect = layoutOffsets

        /**
         * Exactly one state flag is true per bind, so the title shows in the content and error
         * states, while the skeleton shows only in the loading state.
         */
        override fun bind(data: ContentStateWithContentData<FeedDiscountsData>) {
            val isContent = data is ContentStateWithContentData.Content
            val isLoading = data is ContentStateWithContentData.Loading
            val isError = data is ContentStateWithContentData.Error

            binding.titleTv.isVisible = isContent || isError
            binding.storiesList.isVisible = isContent
            binding.loadingSkeleton.root.isVisible = isLoading
            binding.errorView.isVisible = isError

            // The explicit cast is needed because isContent is a plain Boolean, which gives no
            // smart cast on data.
            if (isContent) handleContent(((data as ContentStateWithContentData.Content).item))
            // The retry handler is attached on every bind, whatever the state, even though the
            // error view is hidden outside the error state.
            binding.errorView.setOnUpdateClick(onErrorUpdateClick)
        }

        private fun handleContent(data: FeedDiscountsData) {
            binding.storiesList.apply {
                setFeed(data.feed)
                // The tags go to the process-wide manager instance before loadStories runs, so
                // they apply beyond this list.
                InAppStoryManager.getInstance().setTags(data.tags)
                loadStories()
                setAppearanceManager(AppearanceManager.getCommonInstance().csListItemMargin(0))
                setCallback(object : ListCallback {
                    override fun storiesLoaded(storiesCount: Int, feed: String?, stories: MutableList<StoryData>?) {
                        //nothing
                    }

                    override fun storiesUpdated(storiesCount: Int, feed: String?, stories: MutableList<StoryData>?) {
                        // A count of 0 hides the section, while a count of 3 makes it visible
                        // again.
                        val isVisible = storiesCount > 0
                        changeStoriesVisibility(isVisible)
                    }

                    // A failed load hides the section rather than showing the error view, which is
                    // only driven by the bound state.
                    override fun loadError(feed: String?) {
                        changeStoriesVisibility(false)
                    }

                    override fun itemClick(storyData: StoryData?, index: Int) {
                        //nothing
                    }
                })
            }
        }

        // Shows or hides the whole section depending on whether the feed has stories
        internal fun changeStoriesVisibility(isVisible: Boolean) {
            // The adapter is only toggled when its current visibility differs, so repeated
            // callbacks with the same count cause no redundant update.
            if (this@DiscountsFeedAdapter.isVisible() != isVisible) this@DiscountsFeedAdapter.setVisible(isVisible)
        }
    }
}

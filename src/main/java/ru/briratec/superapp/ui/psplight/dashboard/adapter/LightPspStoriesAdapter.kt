/*
 * Shows a stories row whose visible part follows a content state: the stories list for content, a
 * skeleton for loading, and an error view for error. Each view holder sets up the list's
 * appearance and horizontal spacing once, when it is created. bind then toggles visibility and,
 * only for content, passes the feed and tags on and starts loading. The adapter's offsets Rect is
 * handed out unchanged through getOffsets.
 */
package ru.briratec.superapp.ui.psplight.dashboard.adapter

import android.graphics.Rect
import android.view.View
import androidx.core.view.isVisible
import com.inappstory.sdk.AppearanceManager
import com.inappstory.sdk.InAppStoryManager
import ru.briratec.superapp.R
import ru.briratec.superapp.databinding.ItemLightPspStoriesBinding
import ru.briratec.superapp.domain.dashboard.model.StoriesFeed
import ru.briratec.superapp.ui.common.ContentStateWithContentData
import ru.briratec.superapp.ui.common.adapter.concat.SingleAdapter
import ru.briratec.superapp.ui.common.itemdecorators.HorizontalItemDecorator
import ru.briratec.superapp.ui.common.itemdecorators.ItemOffsetDecorator
import ru.briratec.superapp.ui.utils.Dimensions

class LightPspStoriesAdapter(
    private val offsets: Rect,
    private val onErrorUpdateClick: () -> Unit,
) : SingleAdapter<ContentStateWithContentData<StoriesFeed>>(R.layout.item_light_psp_stories) {

    override fun createViewHolder(view: View) =
        ViewHolder(ItemLightPspStoriesBinding.bind(view))

    inner class ViewHolder(
        val binding: ItemLightPspStoriesBinding,
    ) : SingleViewHolder<ContentStateWithContentData<StoriesFeed>>(binding.root),
        ItemOffsetDecorator.OffsetProvider {

        override fun bind(state: ContentStateWithContentData<StoriesFeed>) {
            val isContent = state is ContentStateWithContentData.Content
            val isLoading = state is ContentStateWithContentData.Loading
            val isError = state is ContentStateWithContentData.Error
            with(binding) {
                storiesList.isVisible = isContent
                loadingSkeleton.root.isVisible = isLoading
                errorView.isVisible = isError
                // Feed, tags and loading are touched only for Content; the other states just hide
                // the list and keep whatever it last loaded.
                if (state is ContentStateWithContentData.Content) handleContent(state.item)
                errorView.setOnUpdateClick(onErrorUpdateClick)
            }
        }

        private fun handleContent(data: StoriesFeed) = with(binding.storiesList) {
            setFeed(data.feed)
            // Tags are set on the shared InAppStoryManager instance, not on this list, and this
            // happens before loadStories is called.
            InAppStoryManager.getInstance().setTags(data.tags)
            loadStories()
        }

        // Runs once per holder, so the decoration is added once; adding it in bind would stack
        // another decoration on every rebind.
        init {
            with(binding) {
                storiesList.setAppearanceManager(
                    AppearanceManager.getCommonInstance().csListItemMargin(0)
                )
                storiesList.addItemDecoration(
                    HorizontalItemDecorator(space = Dimensions.dpAsPx14, start = Dimensions.dpAsPx8, end = Dimensions.dpAsPx14)
                )
            }

        }

        // Returns the same Rect given to the adapter, so every holder shares that one instance.
        override fun getOffsets() = this@LightPspStoriesAdapter.offsets
    }
}

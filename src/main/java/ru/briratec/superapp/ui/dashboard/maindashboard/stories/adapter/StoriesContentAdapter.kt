/*
 * Shows a stories row inside a single-item adapter, switching between a stories list from the
 * InAppStory library and a Compose placeholder depending on the content state. `bind` routes
 * Content to `handleContent`, which configures the list's feed, global tags, loading and
 * callbacks, while Loading and Error render `LoadingState` or `ErrorState` into the Compose view.
 * The list's load and update callbacks feed back through `changeStoriesVisibility`, which writes
 * the adapter-level `isVisible` flag shared by all holders. Retry taps and story clicks leave
 * through the constructor lambdas.
 */
package ru.briratec.superapp.ui.dashboard.maindashboard.stories.adapter

import android.graphics.Rect
import android.view.View
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import com.inappstory.sdk.AppearanceManager
import com.inappstory.sdk.InAppStoryManager
import com.inappstory.sdk.stories.outercallbacks.common.reader.StoryData
import com.inappstory.sdk.stories.outercallbacks.storieslist.ListCallback
import ru.briratec.designsystem.compose.color.MzColors
import ru.briratec.designsystem.compose.dimensions.MzCornerRadius
import ru.briratec.designsystem.compose.dimensions.MzPaddings
import ru.briratec.designsystem.compose.dimensions.MzSizes
import ru.briratec.designsystem.compose.typography.MzTypography
import ru.briratec.superapp.R
import ru.briratec.superapp.databinding.ItemStoriesBinding
import ru.briratec.superapp.domain.dashboard.model.StoriesFeed
import ru.briratec.superapp.ui.common.ContentStateWithContentData
import ru.briratec.superapp.ui.common.adapter.concat.SingleAdapter
import ru.briratec.superapp.ui.common.itemdecorators.HorizontalItemDecorator
import ru.briratec.superapp.ui.common.itemdecorators.ItemOffsetDecorator
import ru.briratec.superapp.ui.utils.Dimensions

/**
 * `offsets` is handed to `ItemOffsetDecorator` for every holder, and the two lambdas are invoked
 * from list callbacks and the error card.
 */
internal class StoriesContentAdapter(
    private val offsets: Rect,
    private val onStoryClick: (id: String) -> Unit,
    private val onErrorUpdateClick: () -> Unit
) : SingleAdapter<ContentStateWithContentData<StoriesFeed>>(R.layout.item_stories) {

    override fun createViewHolder(view: View) =
        ViewHolder(ItemStoriesBinding.bind(view))

    inner class ViewHolder(val binding: ItemStoriesBinding) :
        SingleViewHolder<ContentStateWithContentData<StoriesFeed>>(binding.root),
        ItemOffsetDecorator.OffsetProvider {

        // Runs once per holder, so the decoration is added a single time. Adding it in `bind`
        // would stack another decorator on every rebind and multiply the spacing.
        init {
            binding.storiesList.addItemDecoration(
                HorizontalItemDecorator(
                    start = Dimensions.dpAsPx8,
                    space = Dimensions.dpAsPx14,
                    end = Dimensions.dpAsPx14
                )
            )
        }

        // Exactly one of the Compose view and the stories list is visible at a time. Content shows
        // the list, and any other state shows the Compose view.
        override fun bind(state: ContentStateWithContentData<StoriesFeed>) {
            if (state is ContentStateWithContentData.Content) {
                binding.composeView.visibility = View.GONE
                binding.storiesList.visibility = View.VISIBLE

                handleContent(state.item)
            } else {
                binding.composeView.visibility = View.VISIBLE
                binding.storiesList.visibility = View.GONE

                binding.composeView.apply {
                    // Keeps the composition alive while the row is detached and reattached during
                    // scrolling, and disposes it only when the hosting lifecycle is destroyed.
                    setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
                    setContent {
                        // The title is made visible from inside the composition, so it changes
                        // whenever this content block runs for the Error or Loading state.
                        if (state is ContentStateWithContentData.Error) {
                            binding.title.visibility = View.VISIBLE

                            ErrorState()
                        } else if (state is ContentStateWithContentData.Loading) {
                            binding.title.visibility = View.VISIBLE

                            LoadingState()
                        }
                    }
                }
            }
        }

        // Order matters here: the feed and tags are set before `loadStories` so the request uses
        // them. The tags go on the `InAppStoryManager` singleton, so they apply to every story
        // list in the app, not just this one.
        private fun handleContent(data: StoriesFeed) {
            binding.storiesList.apply {
                setFeed(data.feed)

                InAppStoryManager.getInstance().tags = data.tags

                loadStories()

                // The list item margin is zeroed because spacing between cells comes from the
                // `HorizontalItemDecorator` added in `init`, for example 8px at the start and 14px
                // between items.
                setAppearanceManager(
                    AppearanceManager.getCommonInstance().csListItemMargin(0)
                )
                callback = object : ListCallback {
                    override fun storiesLoaded(storiesCount: Int, feed: String?, stories: MutableList<out StoryData>?) {
                        changeStoriesVisibility(storiesCount > 0)
                    }
                    override fun storiesUpdated(storiesCount: Int, feed: String?, stories: MutableList<out StoryData>?) {
                        // A refresh that returns zero stories is treated like a load error, and
                        // both report the row as not visible.
                        changeStoriesVisibility(storiesCount > 0)
                    }
                    override fun loadError(loadType: String?) {
                        changeStoriesVisibility(false)
                    }
                    override fun itemClick(data: StoryData?, index: Int) {
                        // The story's title is what `onStoryClick` receives. A null story or a
                        // null title produces no call.
                        data?.title()?.let(onStoryClick)
                    }
                }
            }
        }

        @Composable
        private fun LoadingState() {
            // Placeholder row shown while loading, with a 24dp start inset and 8dp gaps between
            // the cells.
            LazyRow(
                modifier = Modifier.fillMaxWidth(),
                contentPadding = PaddingValues(start = MzPaddings.padding24Dp),
                horizontalArrangement = Arrangement.spacedBy(MzPaddings.padding8Dp),
            ) {
                // Draws `MAX_STORIES_COUNT` 88dp loading images, which reserve the row's height
                // before the real list appears.
                items(count = MAX_STORIES_COUNT) {
                    Image(
                        imageVector = ImageVector.vectorResource(id = R.drawable.ic_story_loading),
                        contentDescription = null,
                        modifier = Modifier.size(MzSizes.size88Dp)
                    )
                }
            }
        }

        @Composable
        private fun ErrorState() {
            // Fixed 88dp tall blue card, so the error row keeps a stable height in the list.
            Card(
                shape = RoundedCornerShape(MzCornerRadius.radius16Dp),
                colors = CardDefaults.cardColors(containerColor = MzColors.blueBackground),
                modifier = Modifier
                    .padding(
                        horizontal = MzPaddings.padding16Dp,
                        vertical = MzPaddings.padding1Dp
                    )
                    .fillMaxWidth()
                    .height(MzSizes.size88Dp)
            ) {
                Row(
                    modifier = Modifier.fillMaxSize(),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Center
                ) {
                    // The label and the icon each carry their own click handler, so tapping either
                    // one triggers the same retry callback.
                    Text(
                        text = stringResource(id = R.string.common_retry),
                        modifier = Modifier
                            .padding(
                                start = MzPaddings.padding16Dp,
                                end = MzPaddings.padding4Dp
                            )
                            .clickable { onErrorUpdateClick() },
                        color = MzColors.blue,
                        style = MzTypography.headlineH5
                    )
                    Image(
                        imageVector = ImageVector.vectorResource(R.drawable.ic_retry),
                        contentDescription = null,
                        modifier = Modifier
                            .padding(end = MzPaddings.padding16Dp)
                            .size(MzSizes.size32Dp)
                            .clickable { onErrorUpdateClick() }
                    )
                }
            }
        }

        // The adapter's `isVisible` is shared by every holder, and it is written only when the
        // requested value differs from the current one. The title's visibility follows the
        // requested value.
        fun changeStoriesVisibility(isVisible: Boolean) {
            val wasVisible = this@StoriesContentAdapter.isVisible()
            binding.title.visibility = if (isVisible) View.VISIBLE else View.GONE
            if (wasVisible != isVisible) {
                this@StoriesContentAdapter.setVisible(isVisible)
            }
        }

        override fun getOffsets(): Rect {
            // Every holder returns the same `Rect` from the adapter constructor, so all rows get
            // identical offsets.
            return this@StoriesContentAdapter.offsets
        }
    }

    private companion object {

        /**
         * Number of placeholder images drawn by `LoadingState`.
         */
        const val MAX_STORIES_COUNT = 4
    }
}

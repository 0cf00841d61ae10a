/*
 * Renders a title header from a content state. For content it shows a group with a background
 * color, title, image and a program-info link. Loading and error both show the loading skeleton,
 * and there is no separate error view, so an error looks the same as loading.
 */
package ru.briratec.superapp.ui.psplight.dashboard.adapter

import android.graphics.Color
import android.view.View
import androidx.core.view.isVisible
import ru.briratec.superapp.R
import ru.briratec.superapp.databinding.ItemLightPspTitleBinding
import ru.briratec.superapp.domain.lightpsp.model.LightPspScreenAndFeaturesInfo
import ru.briratec.superapp.ui.common.ContentStateWithContentData
import ru.briratec.superapp.ui.common.adapter.concat.SingleAdapter
import ru.briratec.superapp.ui.utils.extensions.loadImageFromUrl

class LightPspTitleAdapter(
    private val onProgramInfoClick: () -> Unit,
) :
    SingleAdapter<ContentStateWithContentData<LightPspScreenAndFeaturesInfo>>(R.layout.item_light_psp_title) {

    override fun createViewHolder(view: View) =
        ViewHolder(ItemLightPspTitleBinding.bind(view))

    inner class ViewHolder(
        private val binding: ItemLightPspTitleBinding,
    ) : SingleViewHolder<ContentStateWithContentData<LightPspScreenAndFeaturesInfo>>(binding.root) {

        override fun bind(state: ContentStateWithContentData<LightPspScreenAndFeaturesInfo>) {
            val isContent = state is ContentStateWithContentData.Content
            val isLoading = state is ContentStateWithContentData.Loading
            val isError = state is ContentStateWithContentData.Error
            with(binding) {
                contentGroup.isVisible = isContent
                loadingSkeleton.root.isVisible = isLoading || isError
                if (state is ContentStateWithContentData.Content) handleContent(state.item)
            }
        }

        private fun handleContent(data: LightPspScreenAndFeaturesInfo) = with(binding) {
            // Color.parseColor throws IllegalArgumentException when backgroundColor is not a color
            // string it accepts, such as "#RRGGBB" or "#AARRGGBB", so a malformed value makes bind
            // fail.
            root.setBackgroundColor(Color.parseColor(data.backgroundColor))
            titleTv.text = data.title
            titleIv.loadImageFromUrl(data.imageUrl)
            // The listener is replaced on every content bind; it ignores the data and only calls
            // onProgramInfoClick.
            programInfoTv.setOnClickListener { onProgramInfoClick() }
        }
    }
}

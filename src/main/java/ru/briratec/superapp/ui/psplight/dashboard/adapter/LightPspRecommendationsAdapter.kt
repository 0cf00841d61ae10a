/*
 * Shows the dashboard recommendations block as one RecyclerView item whose look follows a loading,
 * content or error state. The adapter binds item_dashboard_recommendations into ViewHolder. bind
 * sets which of the section header, content card, skeleton and error view are visible. Only for
 * Content does it fill the card through handleContent. The padding Rect and both click callbacks
 * come from the constructor and are shared by every holder the adapter creates.
 */
package ru.briratec.superapp.ui.psplight.dashboard.adapter

import android.graphics.Rect
import android.view.View

import androidx.core.view.isVisible

import ru.briratec.superapp.R
import ru.briratec.superapp.databinding.ItemDashboardRecommendationsBinding
import ru.briratec.superapp.domain.lightpsp.model.LightPspRecommendationsData
import ru.briratec.superapp.domain.lightpsp.model.RecommendationSectionInfo
import ru.briratec.superapp.ui.common.ContentStateWithContentData
import ru.briratec.superapp.ui.common.adapter.concat.SingleAdapter
import ru.briratec.superapp.ui.common.itemdecorators.ItemOffsetDecorator

class LightPspRecommendationsAdapter(
    private val padding: Rect,
    private val onMoreInfoClick: (LightPspRecommendationsData) -> Unit,
    private val onErrorUpdateClick: () -> Unit
) : SingleAdapter<ContentStateWithContentData<RecommendationSectionInfo>>(R.layout.item_dashboard_recommendations) {

    override fun createViewHolder(view: View) = ViewHolder(ItemDashboardRecommendationsBinding.bind(view))

    inner class ViewHolder(private val binding: ItemDashboardRecommendationsBinding) :
        SingleViewHolder<ContentStateWithContentData<RecommendationSectionInfo>>(binding.root),
        ItemOffsetDecorator.OffsetProvider {

        override fun bind(item: ContentStateWithContentData<RecommendationSectionInfo>) = with(binding) {
            val isContent = item is ContentStateWithContentData.Content
            val isLoading = item is ContentStateWithContentData.Loading
            val isError = item is ContentStateWithContentData.Error

            // The section header stays visible in the error state, so the error view shows under
            // its title, while loading shows only the skeleton. A state that is none of these
            // three hides all four views.
            recommendationsTv.isVisible = isContent || isError
            contentCv.isVisible = isContent
            loadingSkeleton.root.isVisible = isLoading
            errorView.isVisible = isError

            if (isContent) {
                handleContent(item.item)
            }

            // The retry listener is set on every bind, whatever the state.
            errorView.setOnUpdateClick(onErrorUpdateClick)
        }

        private fun handleContent(data: RecommendationSectionInfo) = with(binding) {
            recommendationsTitleTv.isVisible = data.recommendationsData.title.isNotBlank()
            recommendationsTitleTv.text = data.recommendationsData.title

            // A null sectionTitle keeps the header's current text, which is the layout default or
            // a title left by an earlier bind.
            if (data.sectionTitle != null) {
                recommendationsTv.text = data.sectionTitle
            }

            // Non-blank item texts, each followed by a line break
            val text = data.recommendationsData.items.fold("") { acc, recommendation ->
                if (recommendation.text.isNotBlank()) "$acc${recommendation.text}\n" else acc
            }

            // For item texts "A", " " and "B" the fold gives "A\nB\n". When every text is blank
            // the result is empty and the view is hidden.
            recommendationsTextTv.isVisible = text.isNotBlank()
            recommendationsTextTv.text = text

            // A null or blank disclaimer hides the whole group. The text is still assigned, so a
            // null clears any old text.
            disclaimerGr.isVisible = data.recommendationsData.disclaimer?.isNotBlank() == true
            disclaimerTextTv.text = data.recommendationsData.disclaimer

            // The listener captures this bind's recommendationsData, so a later content bind
            // replaces it.
            moreInfoBt.setOnClickListener { onMoreInfoClick(data.recommendationsData) }
        }

        // Hands back the same Rect instance given to the adapter for every holder.
        override fun getOffsets() = padding
    }

}

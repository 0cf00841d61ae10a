/*
 * Renders the dashboard's single about-company card, switching between content, a loading skeleton
 * and an error view according to the state it is bound with. The view holder toggles visibility
 * for the state, and only for content fills the texts and wires the more-info button. The error
 * view's retry is always wired to the constructor callback. The holder also hands the
 * constructor's padding to an item offset decorator through OffsetProvider.
 */
package ru.briratec.superapp.ui.psplight.dashboard.adapter

import android.graphics.Rect
import android.view.View
import androidx.core.text.HtmlCompat
import androidx.core.view.isVisible
import ru.briratec.superapp.R
import ru.briratec.superapp.databinding.ItemLightPspDashboardAboutCompanyBinding
import ru.briratec.superapp.domain.lightpsp.model.LightPspAboutCompanyInfo
import ru.briratec.superapp.ui.common.ContentStateWithContentData
import ru.briratec.superapp.ui.common.adapter.concat.SingleAdapter
import ru.briratec.superapp.ui.common.itemdecorators.ItemOffsetDecorator

class LightPspAboutCompanyAdapter(
    private val padding: Rect,
    private val onMoreInfoClick: (LightPspAboutCompanyInfo) -> Unit,
    private val onErrorUpdateClick: () -> Unit,
) : SingleAdapter<ContentStateWithContentData<LightPspAboutCompanyInfo>>(
    R.layout.item_light_psp_dashboard_about_company
) {
    override fun createViewHolder(view: View): SingleViewHolder<ContentStateWithContentData<LightPspAboutCompanyInfo>> {
        val binding = ItemLightPspDashboardAboutCompanyBinding.bind(view)
        return ViewHolder(binding)
    }

    inner class ViewHolder(private val binding: ItemLightPspDashboardAboutCompanyBinding) :
        SingleViewHolder<ContentStateWithContentData<LightPspAboutCompanyInfo>>(binding.root),
        ItemOffsetDecorator.OffsetProvider {
        override fun bind(data: ContentStateWithContentData<LightPspAboutCompanyInfo>) {
            val isContent = data is ContentStateWithContentData.Content
            val isLoading = data is ContentStateWithContentData.Loading
            val isError = data is ContentStateWithContentData.Error

            // The title shows in both the content and error states, so the section keeps its
            // heading above the error view; while loading, only the skeleton is visible.
            binding.aboutCompanyTitleTv.isVisible = isContent || isError
            binding.contentCv.isVisible = isContent
            binding.loadingSkeleton.root.isVisible = isLoading
            binding.errorView.isVisible = isError

            if (isContent) {
                handleContent(data.item)
            }
            // The retry listener is set again on every bind, whatever the state, though it only
            // matters while errorView is visible.
            binding.errorView.setOnUpdateClick(onErrorUpdateClick)
        }

        private fun handleContent(data: LightPspAboutCompanyInfo) = with(binding) {
            // A non-null sectionTitle wins for the outer title; when it is null, title fills both
            // the outer title and the header.
            aboutCompanyTitleTv.text = data.sectionTitle ?: data.title
            aboutCompanyHeaderTv.text = data.title
            // The text is parsed as HTML in legacy mode; null text gives null, which leaves the
            // description empty.
            aboutCompanyDescriptionTv.text = data.text?.let { HtmlCompat.fromHtml(it, HtmlCompat.FROM_HTML_MODE_LEGACY) }

            // The listener captures this bound object, so a click reports whichever info was bound
            // last.
            moreInfoBt.setOnClickListener {
                onMoreInfoClick(data)
            }
        }

        /**
         * Returns the constructor's Rect instance itself, so every holder reports the same padding
         * object.
         */
        override fun getOffsets(): Rect {
            return padding
        }
    }
}

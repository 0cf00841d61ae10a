/*
 * Renders a dismissible info banner item that switches between a loading skeleton, an error view
 * with a retry callback, and the content group. Only in the content state does handleContent fill
 * in the title, text and background color and wire the close button to the adapter's callback.
 */
package ru.briratec.superapp.ui.psplight.dashboard.adapter

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Rect
import android.view.View

import androidx.core.view.isVisible

import ru.briratec.superapp.R
import ru.briratec.superapp.databinding.ItemLightPspDashboardInfoBannerBinding
import ru.briratec.superapp.domain.lightpsp.model.LightPspBannerInfo
import ru.briratec.superapp.ui.common.ContentStateWithContentData
import ru.briratec.superapp.ui.common.adapter.concat.SingleAdapter
import ru.briratec.superapp.ui.common.itemdecorators.ItemOffsetDecorator

class LightPspInfoBannerAdapter(
    private val padding: Rect,
    private val onCloseClick: () -> Unit,
    private val onErrorUpdateClick: () -> Unit
) : SingleAdapter<ContentStateWithContentData<out LightPspBannerInfo>>(R.layout.item_light_psp_dashboard_info_banner) {

    override fun createViewHolder(
        view: View
    ): SingleViewHolder<ContentStateWithContentData<out LightPspBannerInfo>> = ViewHolder(
        binding = ItemLightPspDashboardInfoBannerBinding.bind(view),
    )

    inner class ViewHolder(
        private val binding: ItemLightPspDashboardInfoBannerBinding,
    ) : SingleViewHolder<ContentStateWithContentData<out LightPspBannerInfo>>(binding.root),
        ItemOffsetDecorator.OffsetProvider {

        override fun bind(state: ContentStateWithContentData<out LightPspBannerInfo>) {
            val isContent = state is ContentStateWithContentData.Content
            val isLoading = state is ContentStateWithContentData.Loading
            val isError = state is ContentStateWithContentData.Error

            // The whole content group, title and close button included, is hidden in every state
            // other than content.
            binding.contentGroup.isVisible = isContent
            binding.loadingSkeleton.root.isVisible = isLoading
            binding.errorView.isVisible = isError
            if (state is ContentStateWithContentData.Content) {
                handleContent(state.item)
            }
            // Set on every bind whatever the state, so the retry action is ready as soon as the
            // error view is shown.
            binding.errorView.setOnUpdateClick(onErrorUpdateClick)
        }

        private fun handleContent(
            data: LightPspBannerInfo
        ) = with(binding) {
            infoTitleTv.setText(data.title)
            infoBannerTv.setText(data.text)
            // backgroundColor must be a string that Color.parseColor accepts, such as "#RRGGBB";
            // any other value makes it throw IllegalArgumentException.
            rootCl.backgroundTintList = ColorStateList.valueOf(
                Color.parseColor(data.backgroundColor)
            )
            // The close callback receives no banner data; the owner of the adapter decides what
            // closing means.
            closeIb.setOnClickListener { onCloseClick.invoke() }
        }

        // Returns the constructor's padding Rect as this item's offsets for ItemOffsetDecorator.
        override fun getOffsets() = padding
    }
}

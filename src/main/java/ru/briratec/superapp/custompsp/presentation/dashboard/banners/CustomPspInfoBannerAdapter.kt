/*
 * Shows the dashboard's info banners in a RecyclerView. Lists go in through
 * ListAdapter.submitList, and the diff callback matches banners by id. A row is rebound only when
 * equals reports a difference, so a state change redraws just that banner. Clicks leave straight
 * through the two constructor lambdas, and the adapter keeps no state of its own.
 */
package ru.briratec.superapp.custompsp.presentation.dashboard.banners

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import ru.briratec.superapp.custompsp.domain.dashboard.model.CustomPspBannerInfo
import ru.briratec.superapp.custompsp.domain.dashboard.model.CustomPspBannerState
import ru.briratec.superapp.custompsp.domain.dashboard.model.CustomPspBannerType
import ru.briratec.superapp.databinding.ItemCustomPspDashboardInfoBannerBinding

/**
 * One info banner. While its close request runs (LOADING) the close button gives way to a
 * progress indicator; the consultation button shows only on SCHEDULE_ONLINE_CONSULTATION banners.
 */
class CustomPspInfoBannerAdapter(
    private val onCloseClick: (bannerId: Long) -> Unit,
    private val onOpenOnlineConsultationClick: () -> Unit,
) : ListAdapter<CustomPspBannerInfo, CustomPspInfoBannerAdapter.ViewHolder>(diffCallback) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(ItemCustomPspDashboardInfoBannerBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    inner class ViewHolder(
        private val binding: ItemCustomPspDashboardInfoBannerBinding,
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(banner: CustomPspBannerInfo) = with(binding) {
            // Computed once, so the progress indicator and the close button always have opposite
            // visibility.
            val isLoading = banner.state == CustomPspBannerState.LOADING
            infoBannerTitleTv.text = banner.title
            // A null or blank title hides its view, so an empty title leaves no gap.
            infoBannerTitleTv.isVisible = !banner.title.isNullOrBlank()
            infoBannerDescriptionTv.text = banner.description
            infoBannerDescriptionTv.isVisible = !banner.description.isNullOrBlank()
            infoBannerBtnTv.isVisible = banner.type == CustomPspBannerType.SCHEDULE_ONLINE_CONSULTATION
            infoBannerBtnTv.setOnClickListener { onOpenOnlineConsultationClick() }
            progressIndicator.isVisible = isLoading
            closeIb.isVisible = !isLoading
            // The listener captures the id of the banner bound now. A recycled holder is rebound
            // and its listener is replaced, so a click never reports an earlier banner.
            closeIb.setOnClickListener { onCloseClick(banner.id) }
        }
    }

    companion object {
        private val diffCallback = object : DiffUtil.ItemCallback<CustomPspBannerInfo>() {
            override fun areItemsTheSame(oldItem: CustomPspBannerInfo, newItem: CustomPspBannerInfo) =
                oldItem.id == newItem.id

            override fun areContentsTheSame(oldItem: CustomPspBannerInfo, newItem: CustomPspBannerInfo) =
                oldItem == newItem
        }
    }
}

/*
 * Shows a list of banners as one item of a concatenated list by hosting a nested RecyclerView. The
 * nested adapter is created once and reused, and each bind hands it the banners that are not
 * HIDDEN. Close and online consultation callbacks are passed straight through to the nested
 * adapter.
 */
package ru.briratec.superapp.custompsp.presentation.dashboard.banners

import android.view.View
import ru.briratec.superapp.R
import ru.briratec.superapp.custompsp.domain.dashboard.model.CustomPspBannerInfo
import ru.briratec.superapp.custompsp.domain.dashboard.model.CustomPspBannerState
import ru.briratec.superapp.databinding.ItemCustomPspDashboardBannersBinding
import ru.briratec.superapp.ui.common.adapter.concat.SingleAdapter

/**
 * Adapter read-only banners.
 *
 * @property onCloseClick to process case when user try to close banner
 * @property onOpenOnlineConsultationClick to process case
 * when user tap on online consultation on opened banner
 */
class CustomPspInfoBannersAdapter(
    private val onCloseClick: (bannerId: Long) -> Unit,
    private val onOpenOnlineConsultationClick: () -> Unit,
) : SingleAdapter<List<CustomPspBannerInfo>>(R.layout.item_custom_psp_dashboard_banners) {

    /**
     * One nested adapter per outer adapter, so rebinding the holder reuses it rather than creating
     * a new one.
     */
    private val bannerAdapter = CustomPspInfoBannerAdapter(
        onCloseClick,
        onOpenOnlineConsultationClick,
    )

    override fun createViewHolder(view: View): SingleViewHolder<List<CustomPspBannerInfo>> =
        ViewHolder(ItemCustomPspDashboardBannersBinding.bind(view))

    inner class ViewHolder(
        private val binding: ItemCustomPspDashboardBannersBinding,
    ) : SingleViewHolder<List<CustomPspBannerInfo>>(binding.root) {

        override fun bind(data: List<CustomPspBannerInfo>) {
            binding.bannersRv.adapter = bannerAdapter
            // Hidden banners are dropped before submission; if every banner is HIDDEN, the nested
            // list receives an empty list.
            bannerAdapter.submitList(data.filterNot { it.state == CustomPspBannerState.HIDDEN })
        }
    }
}

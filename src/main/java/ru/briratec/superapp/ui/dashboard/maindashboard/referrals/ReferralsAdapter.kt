/*
 * Dashboard row with one holder hosting a ComposeView; bind redraws it for the loading, error,
 * content or empty state, and the row's outer offsets come from the padding Rect. Content is a
 * horizontal LazyRow of ReferralCard, each given MzSizes.size346Dp and three callbacks carrying
 * the policy number and, where needed, the referral id, type and title. Retry on the error card
 * calls onErrorUpdateClick.
 */
package ru.briratec.superapp.ui.dashboard.maindashboard.referrals

import android.graphics.Rect
import android.view.View
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import ru.briratec.designsystem.compose.dimensions.MzPaddings
import ru.briratec.designsystem.compose.dimensions.MzSizes
import ru.briratec.superapp.R
import ru.briratec.superapp.databinding.ItemMainDashboardReferralsBinding
import ru.briratec.superapp.ui.common.ContentStateWithContentData
import ru.briratec.superapp.ui.common.adapter.concat.SingleAdapter
import ru.briratec.superapp.ui.common.itemdecorators.ItemOffsetDecorator
import ru.briratec.superapp.ui.dashboard.maindashboard.view.DashboardErrorCard
import ru.briratec.superapp.ui.dashboard.maindashboard.view.LoadingContent
import ru.briratec.superapp.ui.medpacs.model.MedPackReferral
import ru.briratec.superapp.ui.referrals.components.ReferralCard

/**
 * Dashboard slider of the med-package referrals, one [ReferralCard] each.
 */
class ReferralsAdapter(
    private val padding: Rect,
    onOpenMedicalConcierge: (policyNumber: String) -> Unit,
    onItemClick: (policyNumber: String, referralId: String, referralType: String, referralTitle: String) -> Unit,
    onDetailsClick: (policyNumber: String, referralId: String) -> Unit,
    private val onErrorUpdateClick: () -> Unit,
) : SingleAdapter<ContentStateWithContentData<List<MedPackReferral>>>(R.layout.item_main_dashboard_referrals) {

    /**
     * The three card callbacks are exposed as public properties under new names; their types drop
     * the parameter labels, so the argument order declared on the constructor, such as policy
     * number, referral id, type, title, is the only contract left.
     */
    val openMedicalConciergeChat: (String) -> Unit = onOpenMedicalConcierge
    val openChooseClinicProcess: (String, String, String, String) -> Unit = onItemClick
    val openDetailsScreen: (String, String) -> Unit = onDetailsClick

    /**
     * ItemMainDashboardReferralsBinding.bind expects the item_main_dashboard_referrals view passed
     * to SingleAdapter, so that composeView exists in it.
     */
    override fun createViewHolder(view: View): SingleViewHolder<ContentStateWithContentData<List<MedPackReferral>>> =
        ViewHolder(ItemMainDashboardReferralsBinding.bind(view))

    inner class ViewHolder(private val binding: ItemMainDashboardReferralsBinding) :
        SingleViewHolder<ContentStateWithContentData<List<MedPackReferral>>>(binding.root),
        ItemOffsetDecorator.OffsetProvider {

        // Returns the adapter's own Rect, which ItemOffsetDecorator copies into the row's offsets.
        override fun getOffsets(): Rect = padding

        // Each bind calls setContent again, replacing the previous state's content.
        override fun bind(data: ContentStateWithContentData<List<MedPackReferral>>) {
            binding.composeView.setContent {
                // Loading shows LoadingContent; Empty renders nothing while the row keeps its
                // offsets.
                when (data) {
                    is ContentStateWithContentData.Loading -> LoadingContent()
                    is ContentStateWithContentData.Error -> DashboardErrorCard(onErrorUpdateClick)
                    is ContentStateWithContentData.Content -> LazyRow(
                        contentPadding = PaddingValues(horizontal = MzPaddings.padding16Dp),
                        horizontalArrangement = Arrangement.spacedBy(MzPaddings.padding16Dp),
                    ) {
                        // One card per referral in list order; arguments go to ReferralCard by
                        // position, and the three callbacks take one, four and two strings, so
                        // swapping them would not compile.
                        items(data.item) {
                            ReferralCard(
                                it,
                                MzSizes.size346Dp,
                                openMedicalConciergeChat,
                                openChooseClinicProcess,
                                openDetailsScreen,
                            )
                        }
                    }
                    is ContentStateWithContentData.Empty -> Unit
                }
            }
        }
    }
}

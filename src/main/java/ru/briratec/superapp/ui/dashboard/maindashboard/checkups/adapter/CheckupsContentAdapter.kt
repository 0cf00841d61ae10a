/*
 * Renders the list of checkups as one dashboard block: a title carrying the item count above a
 * nested RecyclerView of CheckupsAdapter cards. SingleAdapter inflates item_dashboard_checkups,
 * and createViewHolder binds it into the ViewHolder. bind first builds the coloured title and then
 * submits the list. getOffsets reports the Rect given to the constructor.
 */
package ru.briratec.superapp.ui.dashboard.maindashboard.checkups.adapter

import android.content.res.Resources
import android.graphics.Rect
import android.view.View
import ru.briratec.superapp.R
import ru.briratec.superapp.databinding.ItemDashboardCheckupsBinding
import ru.briratec.superapp.domain.dashboard.model.CheckupShortInfo
import ru.briratec.superapp.ui.common.adapter.concat.SingleAdapter
import ru.briratec.superapp.ui.common.itemdecorators.HorizontalItemDecorator
import ru.briratec.superapp.ui.common.itemdecorators.ItemOffsetDecorator
import ru.briratec.superapp.ui.common.snap.LinearSnapHelperWithoutFirstLast
import ru.briratec.superapp.ui.utils.Dimensions
import ru.briratec.superapp.ui.utils.helpers.SpannableTextHelper

class CheckupsContentAdapter(
    private val layoutOffsets: Rect,
    private val onCheckupClick: (CheckupShortInfo) -> Unit
) : SingleAdapter<List<CheckupShortInfo>>(R.layout.item_dashboard_checkups) {
    override fun createViewHolder(view: View): SingleViewHolder<List<CheckupShortInfo>> {
        return ViewHolder(ItemDashboardCheckupsBinding.bind(view))
    }

    inner class ViewHolder(private val binding: ItemDashboardCheckupsBinding) :
        SingleViewHolder<List<CheckupShortInfo>>(binding.root), ItemOffsetDecorator.OffsetProvider {
        private val resources: Resources = binding.root.resources
        /**
         * Created once per holder; card clicks are forwarded unchanged to onCheckupClick.
         */
        private val eventsAdapter =
            CheckupsAdapter(onCheckupClick = onCheckupClick)

        init {
            binding.contentRv.apply {
                adapter = eventsAdapter
                addItemDecoration(
                    HorizontalItemDecorator(
                        start = Dimensions.dpAsPx15,
                        space = Dimensions.dpAsPx15,
                        end = Dimensions.dpAsPx15
                    )
                )
            }
            LinearSnapHelperWithoutFirstLast().attachToRecyclerView(binding.contentRv)
        }

        override fun bind(data: List<CheckupShortInfo>) {
            // The size is passed as a string into the resource's placeholder, so the count appears
            // as plain digits.
            val title = resources.getString(
                R.string.dashboard_checkups_title,
                data.size.toString()
            )
            // The trailing count in the title is shown in a muted colour
            val endTitle = SpannableTextHelper.endColorSpannable(
                text = title,
                endCount = data.size.toString().length,
                color = resources.getColor(R.color.deprecated_app_black_30, null)
            )
            binding.titleTv.text = endTitle
            // An empty list still produces a title with count 0 and endCount 1, then submits no
            // cards.
            eventsAdapter.submitList(data)
        }

        /**
         * Returns the same shared Rect instance on every call.
         */
        override fun getOffsets(): Rect = layoutOffsets
    }
}

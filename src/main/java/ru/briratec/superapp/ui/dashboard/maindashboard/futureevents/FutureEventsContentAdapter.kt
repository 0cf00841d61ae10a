/*
 * Renders a dashboard section listing upcoming medical events as a horizontally snapping list,
 * with a title that includes the event count. It can also show a loading skeleton or an error
 * view, chosen by the state bound to its single item. Each view holder owns one nested
 * FutureEventsAdapter, configured once in init, and receives new lists through submitList on
 * content binds. Event clicks and error retries go straight to the lambdas passed in the
 * constructor.
 */
package ru.briratec.superapp.ui.dashboard.maindashboard.futureevents

import android.graphics.Rect
import android.view.View

import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearSnapHelper

import ru.briratec.superapp.R
import ru.briratec.superapp.databinding.ItemDashboardFutureEventsBinding
import ru.briratec.superapp.ui.common.ContentStateWithContentData
import ru.briratec.superapp.ui.common.adapter.concat.SingleAdapter
import ru.briratec.superapp.ui.common.futureevents.FutureEventsAdapter
import ru.briratec.superapp.ui.common.itemdecorators.ItemOffsetDecorator
import ru.briratec.superapp.ui.medcard.medcardscreen.model.FutureMedicalEventUi
import ru.briratec.superapp.ui.utils.Dimensions
import ru.briratec.superapp.ui.utils.helpers.SpannableTextHelper

class FutureEventsContentAdapter(
    private val layoutOffsets: Rect,
    private val onEventClick: (FutureMedicalEventUi) -> Unit,
    private val onErrorUpdateClick: () -> Unit
) : SingleAdapter<ContentStateWithContentData<List<FutureMedicalEventUi>>>(R.layout.item_dashboard_future_events) {

    override fun createViewHolder(view: View): SingleAdapter.SingleViewHolder<ContentStateWithContentData<List<FutureMedicalEventUi>>> {
        val binding = ItemDashboardFutureEventsBinding.bind(view)
        return ViewHolder(binding)
    }

    inner class ViewHolder(
        private val binding: ItemDashboardFutureEventsBinding
    ) : SingleAdapter.SingleViewHolder<ContentStateWithContentData<List<FutureMedicalEventUi>>>(binding.root),
        ItemOffsetDecorator.OffsetProvider {

        private val resources = binding.root.resources
        /**
         * The nested adapter is created once per holder, with a 16dp start offset for each event
         * card, and forwards card clicks to onEventClick.
         */
        private val eventsAdapter = FutureEventsAdapter(
            Rect(Dimensions.dpAsPx16, 0, 0, 0),
            onEventClick
        )

        init {
            binding.contentRv.apply {
                adapter = eventsAdapter
                // With no item animator, list submissions swap cards without change animations.
                itemAnimator = null
                addItemDecoration(ItemOffsetDecorator())
                // The snap helper settles horizontal scrolling on the item nearest the centre.
                LinearSnapHelper().attachToRecyclerView(this)
            }
        }

        override fun getOffsets(): Rect = layoutOffsets

        /**
         * Each state shows a different group of views, and the title is visible in both the
         * content and error states.
         */
        override fun bind(data: ContentStateWithContentData<List<FutureMedicalEventUi>>) {
            val isContent = data is ContentStateWithContentData.Content
            val isLoading = data is ContentStateWithContentData.Loading
            val isError = data is ContentStateWithContentData.Error

            binding.titleTv.isVisible = isContent || isError
            binding.contentRv.isVisible = isContent
            binding.loadingSkeleton.root.isVisible = isLoading
            binding.errorView.isVisible = isError

            // The typed cast is required because isContent is a separate Boolean and does not
            // smart-cast data.
            if (isContent) handleContent(((data as ContentStateWithContentData.Content<List<FutureMedicalEventUi>>).item))
            binding.errorView.setOnUpdateClick(onErrorUpdateClick)
        }

        private fun handleContent(eventsList: List<FutureMedicalEventUi>) {
            // The count is turned into a string so its character count can be passed along, for
            // example 12 events gives "12" with length 2.
            val eventsListSize = eventsList.size.toString()
            val text = resources.getString(R.string.dashboard_future_events_title, eventsListSize)
            // The formatted title, the count's length and a 30% black colour go to
            // endColorSpannable to build the styled title.
            val coloredText = SpannableTextHelper.endColorSpannable(
                text,
                eventsListSize.length,
                resources.getColor(R.color.deprecated_app_black_30, null)
            )

            binding.titleTv.text = coloredText
            // An empty list still sets the title with "0" and clears the nested list.
            eventsAdapter.submitList(eventsList)
        }
    }
}

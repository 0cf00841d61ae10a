/*
 * Renders the single header item of the medical card list: a snapping horizontal list of future
 * events, a title whose count is colored, texts for no future or no past events, and a filter
 * button with an active-filter indicator. SingleAdapter supplies one FutureEventsAdapterDataUi to
 * bind. The no-past-events flag lives in the adapter instead, and setNoPastEvents forces a full
 * rebind so the header reflects it.
 */
package ru.briratec.superapp.ui.medcard.medcardscreen.adapter

import android.graphics.Rect
import android.view.View
import androidx.core.view.isGone
import androidx.core.view.isVisible
import ru.briratec.superapp.R
import ru.briratec.superapp.databinding.ItemMedcardFutureEventsBinding
import ru.briratec.superapp.ui.common.adapter.concat.SingleAdapter
import ru.briratec.superapp.ui.common.futureevents.FutureEventsAdapter
import ru.briratec.superapp.ui.common.itemdecorators.ItemOffsetDecorator
import ru.briratec.superapp.ui.medcard.medcardscreen.model.FutureEventsAdapterDataUi
import ru.briratec.superapp.ui.medcard.medcardscreen.model.FutureMedicalEventUi
import ru.briratec.superapp.ui.utils.Dimensions
import ru.briratec.superapp.ui.utils.helpers.CallsSpamHelper
import ru.briratec.superapp.ui.utils.helpers.SpannableTextHelper
import androidx.recyclerview.widget.LinearSnapHelper

class FutureEventsAndHeadersAdapter(
    private val onFilterClickListener: () -> Unit,
    private val onEventClickListener: (FutureMedicalEventUi) -> Unit
) : SingleAdapter<FutureEventsAdapterDataUi>(R.layout.item_medcard_future_events) {

    /**
     * Starts true, so the no-past-events text shows until setNoPastEvents(false) is called.
     */
    private var isNoPastEvents: Boolean = true

    inner class ViewHolder(private val binding: ItemMedcardFutureEventsBinding) :
        SingleViewHolder<FutureEventsAdapterDataUi>(binding.root) {

        private val resources = binding.root.resources
        /**
         * Each holder owns its own inner adapter with a 16dp left offset, and event clicks go
         * straight to onEventClickListener.
         */
        private val futureEventsAdapter =
            FutureEventsAdapter(Rect(Dimensions.dpAsPx16, 0, 0, 0), onEventClickListener)

        /**
         * The adapter, snap helper, decoration and click listener are attached once per holder,
         * not on every bind.
         */
        init {
            val headerRv = binding.futureEventsRv
            headerRv.adapter = futureEventsAdapter
            LinearSnapHelper().attachToRecyclerView(headerRv)
            headerRv.addItemDecoration(ItemOffsetDecorator())
            val filterIv = binding.filterIv
            // Clicks pass through CallsSpamHelper.avoidSpam before reaching the filter listener.
            filterIv.setOnClickListener {
                CallsSpamHelper.avoidSpam(onFilterClickListener)
            }
            filterIv.clipToOutline = true
        }

        /**
         * A null or empty list hides the list and its title and shows the no-future-events text.
         * The list is still submitted, so the inner adapter is cleared.
         */
        override fun bind(data: FutureEventsAdapterDataUi) {
            val fillWithEvents = !data.medicalEvents.isNullOrEmpty()
            binding.futureEventsRv.isVisible = fillWithEvents
            binding.futureEventsTv.isVisible = fillWithEvents
            binding.noFutureEventsTv.isGone = fillWithEvents

            futureEventsAdapter.submitList(data.medicalEvents)

            val futureEventsCount = data.medicalEvents?.size ?: 0
            val futureEventsCountStr = futureEventsCount.toString()
            val futureEventsTvText = resources.getString(
                R.string.med_card_future_events,
                futureEventsCountStr
            )
            // The length of the count string goes to endColorSpannable with the gray color. For
            // example, 12 events give a length of 2.
            val futureEventsCountLength = futureEventsCountStr.length

            val futureEventsCountColor = resources.getColor(R.color.deprecated_app_black_30, null)
            binding.futureEventsTv.text =
                SpannableTextHelper.endColorSpannable(
                    futureEventsTvText,
                    futureEventsCountLength,
                    futureEventsCountColor
                )

            // Taken from the adapter-level flag, not from data, which is why setNoPastEvents
            // rebinds.
            binding.noPastEventsTv.isVisible = isNoPastEvents

            binding.filterIndicatorView.isVisible = data.isFilterActive
        }
    }

    override fun createViewHolder(view: View) = ViewHolder(ItemMedcardFutureEventsBinding.bind(view))

    /**
     * notifyDataSetChanged rebinds the header so the new flag reaches noPastEventsTv.
     */
    fun setNoPastEvents(isNoPastEvents: Boolean) {
        this.isNoPastEvents = isNoPastEvents
        notifyDataSetChanged()
    }
}

/*
 * Shows upcoming medical events as one row holding a title and a snapping nested list. Each holder
 * creates a FutureEventsAdapter once, with a 16 dp left inset and onEventClick. It attaches that
 * adapter to contentRv together with an ItemOffsetDecorator and a LinearSnapHelper. Each bind
 * retitles the row with the event count and submits the events to the inner adapter.
 */
package ru.briratec.superapp.ui.medpacs.adapter

import android.content.res.Resources
import android.graphics.Rect
import android.text.Spannable
import android.view.View
import androidx.recyclerview.widget.LinearSnapHelper
import ru.briratec.superapp.R
import ru.briratec.superapp.databinding.ItemMedpacsFutureEventsBinding
import ru.briratec.superapp.ui.common.adapter.concat.SingleAdapter
import ru.briratec.superapp.ui.common.futureevents.FutureEventsAdapter
import ru.briratec.superapp.ui.common.itemdecorators.ItemOffsetDecorator
import ru.briratec.superapp.ui.medcard.medcardscreen.model.FutureMedicalEventUi
import ru.briratec.superapp.ui.utils.Dimensions
import ru.briratec.superapp.ui.utils.helpers.SpannableTextHelper

class MedPacsFutureEventsContentAdapter(
    private val layoutOffsets: Rect,
    private val onEventClick: (FutureMedicalEventUi) -> Unit
) : SingleAdapter<List<FutureMedicalEventUi>>(R.layout.item_medpacs_future_events) {

    override fun createViewHolder(view: View): SingleViewHolder<List<FutureMedicalEventUi>> {
        return ViewHolder(ItemMedpacsFutureEventsBinding.bind(view))
    }

    inner class ViewHolder(
        private val binding: ItemMedpacsFutureEventsBinding
    ) : SingleViewHolder<List<FutureMedicalEventUi>>(binding.root), ItemOffsetDecorator.OffsetProvider {

        private val resources: Resources
        /**
         * Created with the holder, so every later bind reuses this adapter and its views.
         */
        private val eventsAdapter = FutureEventsAdapter(
            Rect(Dimensions.dpAsPx16, 0, 0, 0),
            onEventClick
        )

        init {
            resources = binding.root.resources
            binding.contentRv.adapter = eventsAdapter
            // Added in init because adding it on each bind would stack decorations.
            binding.contentRv.addItemDecoration(ItemOffsetDecorator())
            // attachToRecyclerView throws if the RecyclerView already has a fling listener.
            // Attaching here, once per holder, keeps rebinding from failing.
            LinearSnapHelper().attachToRecyclerView(binding.contentRv)
        }

        override fun bind(data: List<FutureMedicalEventUi>) {
            // The character length of the count, e.g. 2 for 12 events, goes to endColorSpannable
            // along with the formatted title. An empty list still binds and shows a count of 0.
            val sizeString = data.size.toString()
            val title: Spannable = SpannableTextHelper.endColorSpannable(
                resources.getString(
                    R.string.dashboard_future_events_title,
                    sizeString
                ),
                sizeString.length,
                resources.getColor(R.color.deprecated_app_black_30, null),
            )
            binding.titleTv.text = title
            eventsAdapter.submitList(data)
        }

        /**
         * These offsets apply to the outer row only. The 16 dp Rect above goes to the inner
         * adapter.
         */
        override fun getOffsets(): Rect {
            return layoutOffsets
        }
    }
}

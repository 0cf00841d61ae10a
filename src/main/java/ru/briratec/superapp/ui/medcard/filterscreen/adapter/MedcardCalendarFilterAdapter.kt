/*
 * Shows a collapsible filter section holding one calendar row for the date period of a
 * MedcardCalendarFilterUi. Each bind wraps the single filter value in a one-item list for the
 * inner adapter, which then redraws that row. The row passes the period to the view only when it
 * differs from the period the view already shows. A period picked on the calendar is recorded as
 * shown and reported to onCheckedChangeListener. When the updated filter returns carrying that
 * same period, the bind therefore leaves the view alone.
 */
package ru.briratec.superapp.ui.medcard.filterscreen.adapter

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.briratec.superapp.R
import ru.briratec.superapp.databinding.ItemMedcardFilterCommonBinding
import ru.briratec.superapp.domain.common.model.DatePeriod
import ru.briratec.superapp.ui.common.adapter.concat.SingleAdapter
import ru.briratec.superapp.ui.common.view.FilterCalendarView
import ru.briratec.superapp.ui.medcard.medcardscreen.model.MedcardCalendarFilterUi
import ru.briratec.superapp.ui.utils.extensions.getString
import ru.briratec.superapp.ui.utils.helpers.AnimationHelper

class MedcardCalendarFilterAdapter(
	private val onCheckedChangeListener: (DatePeriod) -> Unit
) : SingleAdapter<MedcardCalendarFilterUi>(R.layout.item_medcard_filter_common) {

	override fun createViewHolder(view: View): SingleViewHolder<MedcardCalendarFilterUi> {
		return ViewHolder(ItemMedcardFilterCommonBinding.bind(view))
	}

	inner class ViewHolder(
		private val binding: ItemMedcardFilterCommonBinding
	) : SingleViewHolder<MedcardCalendarFilterUi>(binding.root) {

		private val calendarAdapter = CalendarAdapter()

		init {
			with(binding) {
				titleTv.setText(R.string.medcard_filter_calendar_title.getString())

				headerLayout.setOnClickListener {
					AnimationHelper.animateExpandCollapseContent(arrowIv, itemsRv)
				}

				itemsRv.adapter = calendarAdapter
			}
		}

		override fun bind(data: MedcardCalendarFilterUi) {
			// listOf(data) keeps the inner list exactly one item long, so the calendar section
			// always has a single row.
			calendarAdapter.setItems(listOf(data))
		}
	}

	inner class CalendarAdapter : RecyclerView.Adapter<CalendarAdapter.ViewHolder>() {

		private val items = mutableListOf<MedcardCalendarFilterUi>()

		fun setItems(items: List<MedcardCalendarFilterUi>) {
			this.items.clear()
			this.items.addAll(items)
			// This runs on every outer bind, even when nothing changed, so the row's bind must
			// tolerate being called again with a period the view already shows.
			notifyDataSetChanged()
		}

		override fun onCreateViewHolder(
			parent: ViewGroup,
			viewType: Int
		): ViewHolder {
			return ViewHolder(FilterCalendarView(parent.context))
		}

		override fun onBindViewHolder(holder: ViewHolder, position: Int) {
			holder.bind(items[position])
		}

		override fun getItemCount(): Int {
			return items.size
		}

		inner class ViewHolder(
			private val filterCalendarView: FilterCalendarView
		) : RecyclerView.ViewHolder(filterCalendarView) {

			/** The period the view shows: the one bound last or the one last picked on it. */
			private var shownPeriod: DatePeriod? = null

			init {
				// Set once at creation, not in bind, because the callback does not depend on
				// which item the row shows.
				filterCalendarView.listener = object : FilterCalendarView.Listener {
					override fun onDateTouch(datePeriod: DatePeriod) {
						// The period is recorded before the callback runs. When the filter
						// carrying this period is bound again, bind finds it equal and skips
						// setPeriod.
						shownPeriod = datePeriod
						onCheckedChangeListener(datePeriod)
					}
				}
			}

			fun bind(calendarFilterUi: MedcardCalendarFilterUi) = filterCalendarView.apply {
				// A rebind with the period already shown (another row's refresh) keeps the months
				// being picked: setPeriod would close a half-picked range.
				if (calendarFilterUi.datePeriod != shownPeriod) {
					// Example: the user picks P, so shownPeriod becomes P and the echoed data with
					// P calls nothing. Binding a different period Q records Q and calls
					// setPeriod(Q).
					shownPeriod = calendarFilterUi.datePeriod
					setPeriod(calendarFilterUi.datePeriod)
				}
			}

		}
	}
}

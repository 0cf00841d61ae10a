/*
 * Shows a collapsible filter section whose header expands or collapses a nested list of checkbox
 * rows, one row per MedcardAnalysesFilterUi. The outer view holder sets the title and the header
 * click once, when it is created. On each bind it hands the whole list to an inner adapter, which
 * replaces its items and redraws every row. Rows never toggle themselves: a finished touch only
 * reports the item's id to onCheckedChangeListener, so the check mark changes only when updated
 * data is bound.
 */
package ru.briratec.superapp.ui.medcard.filterscreen.adapter

import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.briratec.superapp.R
import ru.briratec.superapp.databinding.ItemMedcardFilterCommonBinding
import ru.briratec.superapp.ui.common.adapter.concat.SingleAdapter
import ru.briratec.superapp.ui.common.view.FilterCheckboxView
import ru.briratec.superapp.ui.medcard.medcardscreen.model.MedcardAnalysesFilterUi
import ru.briratec.superapp.ui.utils.extensions.getString
import ru.briratec.superapp.ui.utils.helpers.AnimationHelper

class MedcardAnalysesFilterAdapter(
	private val onCheckedChangeListener: (id: String) -> Unit
) : SingleAdapter<List<MedcardAnalysesFilterUi>>(R.layout.item_medcard_filter_common) {

	override fun createViewHolder(view: View): SingleViewHolder<List<MedcardAnalysesFilterUi>> {
		return ViewHolder(ItemMedcardFilterCommonBinding.bind(view))
	}

	inner class ViewHolder(
		private val binding: ItemMedcardFilterCommonBinding
	) : SingleViewHolder<List<MedcardAnalysesFilterUi>>(binding.root) {

		/**
		 * Each outer view holder creates its own inner adapter, so every header row owns a
		 * separate list of checkbox rows.
		 */
		private val analysesAdapter = AnalysesAdapter()

		init {
			with(binding) {
				titleTv.setText(R.string.medcard_filter_analyses_title.getString())

				headerLayout.setOnClickListener {
					AnimationHelper.animateExpandCollapseContent(arrowIv, itemsRv)
				}

				itemsRv.adapter = analysesAdapter
			}
		}

		override fun bind(data: List<MedcardAnalysesFilterUi>) {
			analysesAdapter.setItems(data)
		}
	}

	inner class AnalysesAdapter : RecyclerView.Adapter<AnalysesAdapter.ViewHolder>() {

		private val items = mutableListOf<MedcardAnalysesFilterUi>()

		fun setItems(items: List<MedcardAnalysesFilterUi>) {
			this.items.clear()
			this.items.addAll(items)
			// The list carries no diff information, so every row is rebound, even when a new list
			// has the same size and content.
			notifyDataSetChanged()
		}

		override fun onCreateViewHolder(
			parent: ViewGroup,
			viewType: Int
		): ViewHolder {
			return ViewHolder(FilterCheckboxView(parent.context))
		}

		override fun onBindViewHolder(holder: ViewHolder, position: Int) {
			holder.bind(items[position])
		}

		override fun getItemCount(): Int {
			return items.size
		}

		inner class ViewHolder(
			private val filterCheckboxView: FilterCheckboxView
		) : RecyclerView.ViewHolder(filterCheckboxView) {

			fun bind(checkboxItem: MedcardAnalysesFilterUi) = filterCheckboxView.apply {
				setTitle(checkboxItem.title)
				isChecked = checkboxItem.isChecked
				// The checkbox cannot be clicked, so the row's touch listener is the only way a
				// tap is handled.
				setCheckboxClickable(false)
				// This listener replaces the previous one on every bind, so a recycled row reports
				// the id of the item now bound. It returns true for every event, so the view never
				// handles the touch itself. Only ACTION_UP fires the callback, so one press and
				// release gives exactly one report.
				setOnTouchListener { _, event ->
					if (event.action == MotionEvent.ACTION_UP) {
						onCheckedChangeListener(checkboxItem.id)
					}

					true
				}
			}
		}
	}
}

/*
 * Shows a collapsible filter section that lists consultation types as checkbox rows, with titles
 * for ONLINE and OFFLINE taken from string resources. The outer view holder sets the section title
 * and the header's expand/collapse click once. It then passes each bound list to an inner adapter,
 * which replaces its items and redraws all rows. Rows show the checked state they were bound with.
 * A finished touch only reports the row's ConsultationType to onCheckedChangeListener, and the new
 * state appears after updated data is bound.
 */
package ru.briratec.superapp.ui.medcard.filterscreen.adapter

import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.briratec.superapp.R
import ru.briratec.superapp.databinding.ItemMedcardFilterCommonBinding
import ru.briratec.superapp.domain.common.model.ConsultationType
import ru.briratec.superapp.ui.common.adapter.concat.SingleAdapter
import ru.briratec.superapp.ui.common.view.FilterCheckboxView
import ru.briratec.superapp.ui.medcard.medcardscreen.model.MedcardConsultationTypeFilterUi
import ru.briratec.superapp.ui.utils.extensions.getString
import ru.briratec.superapp.ui.utils.helpers.AnimationHelper

class MedcardConsultationTypeFilterAdapter(
	private val onCheckedChangeListener: (ConsultationType) -> Unit
) : SingleAdapter<List<MedcardConsultationTypeFilterUi>>(R.layout.item_medcard_filter_common) {

	override fun createViewHolder(view: View): SingleViewHolder<List<MedcardConsultationTypeFilterUi>> {
		return ViewHolder(ItemMedcardFilterCommonBinding.bind(view))
	}

	inner class ViewHolder(
		private val binding: ItemMedcardFilterCommonBinding
	) : SingleViewHolder<List<MedcardConsultationTypeFilterUi>>(binding.root) {

		/**
		 * Each outer view holder creates its own inner adapter, so this list belongs to that
		 * single section row.
		 */
		private val consultationTypeAdapter = ConsultationTypeAdapter()

		init {
			with(binding) {
				titleTv.setText(R.string.medcard_filter_consultation_type_title.getString())

				headerLayout.setOnClickListener {
					AnimationHelper.animateExpandCollapseContent(arrowIv, itemsRv)
				}

				itemsRv.adapter = consultationTypeAdapter
			}
		}

		override fun bind(data: List<MedcardConsultationTypeFilterUi>) {
			consultationTypeAdapter.setItems(data)
		}
	}

	inner class ConsultationTypeAdapter : RecyclerView.Adapter<ConsultationTypeAdapter.ViewHolder>() {

		private val items = mutableListOf<MedcardConsultationTypeFilterUi>()

		fun setItems(items: List<MedcardConsultationTypeFilterUi>) {
			this.items.clear()
			this.items.addAll(items)
			// Nothing tracks which items changed, so each call rebinds every row and replaces
			// every touch listener.
			notifyDataSetChanged()
		}

		override fun onCreateViewHolder(
			parent: ViewGroup,
			viewType: Int
		): ViewHolder {
			return ViewHolder(FilterCheckboxView(parent.context))
		}

		override fun onBindViewHolder(
			holder: ViewHolder,
			position: Int
		) {
			holder.bind(items[position])
		}

		override fun getItemCount(): Int {
			return items.size
		}

		inner class ViewHolder(
			private val filterCheckboxView: FilterCheckboxView,
		) : RecyclerView.ViewHolder(filterCheckboxView) {

			fun bind(item: MedcardConsultationTypeFilterUi) = filterCheckboxView.apply {
				// This when is used as an expression and has no else branch, so adding a
				// ConsultationType constant fails to compile until it is given a title here.
				val consultationTypeTitle = when (item.consultationType) {
					ConsultationType.ONLINE -> context.getString(R.string.medcard_filter_consultation_type_online_title)
					ConsultationType.OFFLINE -> context.getString(R.string.medcard_filter_consultation_type_offline_title)
				}

				setTitle(consultationTypeTitle)
				isChecked = item.isChecked
				// Because the checkbox cannot be clicked, it cannot toggle ahead of the data, and
				// the touch listener below handles the tap.
				setCheckboxClickable(false)

				// Binding replaces any earlier listener, so a recycled row reports the type of the
				// item it now shows, not the one it held before.
				setOnTouchListener { _, event ->
					if (event.action == MotionEvent.ACTION_UP) {
						onCheckedChangeListener(item.consultationType)
					}

					// Returning true for DOWN and MOVE as well means the view consumes the whole
					// gesture, so only the callback on ACTION_UP acts on it.
					true
				}
			}
		}
	}
}

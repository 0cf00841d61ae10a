/*
 * Shows consultation events as rows in a RecyclerView. ListAdapter holds the submitted list and
 * uses diffCallback to work out which rows changed. onCreateViewHolder inflates one item binding
 * per row, and onBindViewHolder passes the item at a position to ViewHolder.bind. That method
 * fills the row from the item and sends taps to the onEventClick lambda.
 */
package ru.briratec.superapp.ui.activeconsultation

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import ru.briratec.superapp.R
import ru.briratec.superapp.databinding.ItemActiveConsultationBinding
import ru.briratec.superapp.ui.consultation.selecteddoctor.model.ConsultationEventData
import ru.briratec.superapp.ui.utils.UtcDate
import ru.briratec.superapp.ui.utils.extensions.getString
import ru.briratec.superapp.ui.utils.extensions.loadImageFromUrl

class ActiveConsultationsAdapter(
	private val onEventClick: (eventData: ConsultationEventData) -> Unit
) : ListAdapter<ConsultationEventData, ActiveConsultationsAdapter.ViewHolder>(diffCallback) {

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
		// attachToRoot is false because RecyclerView attaches the row itself, while parent still
		// supplies layout params for the inflated root.
		val binding = ItemActiveConsultationBinding.inflate(
			LayoutInflater.from(parent.context),
			parent,
			false
		)
		return ViewHolder(binding)
	}

	override fun onBindViewHolder(holder: ViewHolder, position: Int) {
		val item = getItem(position)
		holder.bind(item)
	}

	companion object {

		/**
		 * Rows match on eventId, so an event whose other fields change is rebound in place rather
		 * than removed and reinserted; areContentsTheSame uses == on ConsultationEventData to
		 * decide whether to rebind.
		 */
		private val diffCallback = object : DiffUtil.ItemCallback<ConsultationEventData>() {

			override fun areItemsTheSame(
				oldItem: ConsultationEventData,
				newItem: ConsultationEventData
			): Boolean {
				return oldItem.eventId == newItem.eventId
			}

			override fun areContentsTheSame(
				oldItem: ConsultationEventData,
				newItem: ConsultationEventData
			): Boolean {
				return oldItem == newItem
			}

		}
	}

	inner class ViewHolder(
		private val binding: ItemActiveConsultationBinding
	) : RecyclerView.ViewHolder(binding.root) {

		/**
		 * Row views are recycled, so each bind resets every text and turns each optional view
		 * visible again. The click listener captures the item bound now, so a tap reports this
		 * row's data.
		 */
		fun bind(item: ConsultationEventData) {
			with(binding) {
				eventNameTv.text = R.string.online_visit.getString()
				visitDateTv.text = item.date.format(UtcDate.DateFormat.local_eeddMMMM)
				visitTimeTv.text = item.date.format(UtcDate.DateFormat.local_HHmm)
				doctorNameTv.apply {
					isVisible = true
					text = item.doctorName
				}
				doctorRankTv.apply {
					isVisible = true
					text = item.doctorRank
				}
				visitTypeIv.apply {
					isVisible = true
				}
				root.setOnClickListener {
					onEventClick(item)
				}
				// The same placeholder drawable is passed for both image arguments.
				photoIv.loadImageFromUrl(
					item.doctorImageUrl,
					R.drawable.ic_doctor_placeholder,
					R.drawable.ic_doctor_placeholder
				)
			}
		}

	}

}

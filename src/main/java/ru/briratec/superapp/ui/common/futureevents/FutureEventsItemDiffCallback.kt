/*
 * Two events count as the same row when their eventId values match, and the row is redrawn when
 * the two items are not equal under ==.
 */
package ru.briratec.superapp.ui.common.futureevents

import androidx.recyclerview.widget.DiffUtil
import ru.briratec.superapp.ui.medcard.medcardscreen.model.FutureMedicalEventUi

class FutureEventsItemDiffCallback : DiffUtil.ItemCallback<FutureMedicalEventUi>() {
    override fun areItemsTheSame(
        oldItem: FutureMedicalEventUi,
        newItem: FutureMedicalEventUi
    ): Boolean {
        return oldItem.eventId == newItem.eventId
    }

    override fun areContentsTheSame(oldItem: FutureMedicalEventUi, newItem: FutureMedicalEventUi): Boolean {
        return oldItem == newItem
    }
}

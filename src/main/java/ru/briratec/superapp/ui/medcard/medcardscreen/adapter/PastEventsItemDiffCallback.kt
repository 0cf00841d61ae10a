/*
 * Diff rules for paged past events. Two items of the same subtype among analysis, offline-doctor
 * and online-doctor count as the same item when their eventId values match. Any other pair,
 * including items of different subtypes, counts as the same only when they are equal. Contents are
 * compared with equals, so any difference rebinds the row.
 */
package ru.briratec.superapp.ui.medcard.medcardscreen.adapter

import androidx.recyclerview.widget.DiffUtil
import ru.briratec.superapp.ui.medcard.medcardscreen.model.PastMedicalEventUi

class PastEventsItemDiffCallback : DiffUtil.ItemCallback<PastMedicalEventUi>() {
    override fun areItemsTheSame(
        oldItem: PastMedicalEventUi,
        newItem: PastMedicalEventUi
    ) = if (oldItem is PastMedicalEventUi.AnalysisEventItem &&
        newItem is PastMedicalEventUi.AnalysisEventItem
    ) {
        oldItem.eventId == newItem.eventId
    } else if (oldItem is PastMedicalEventUi.DoctorOfflineEventItem &&
        newItem is PastMedicalEventUi.DoctorOfflineEventItem
    ) {
        oldItem.eventId == newItem.eventId
    } else if (oldItem is PastMedicalEventUi.DoctorOnlineEventItem &&
        newItem is PastMedicalEventUi.DoctorOnlineEventItem
    ) {
        oldItem.eventId == newItem.eventId
    } else {
        // Reached for any pair that is not two items of one of the three listed subtypes, for
        // example an analysis item against an online-doctor item.
        oldItem == newItem
    }

    override fun areContentsTheSame(
        oldItem: PastMedicalEventUi,
        newItem: PastMedicalEventUi
    ) = oldItem == newItem
}

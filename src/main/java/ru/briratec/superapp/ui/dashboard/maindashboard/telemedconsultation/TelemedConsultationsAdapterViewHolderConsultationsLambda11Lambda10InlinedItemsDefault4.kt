/*
 * Draws one lazy-list row by fetching the FutureMedicalEventUi at the given index and rendering it
 * with the holder's Consultation composable.
 */
package ru.briratec.superapp.ui.dashboard.maindashboard.telemedconsultation

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import ru.briratec.superapp.ui.medcard.medcardscreen.model.FutureMedicalEventUi

/** @see androidx.compose.foundation.lazy.LazyListScope.items */
class TelemedConsultationsAdapterViewHolderConsultationsLambda11Lambda10InlinedItemsDefault4(
    private val items: List<FutureMedicalEventUi>,
    private val holder: TelemedConsultationsAdapter.ViewHolder
) {

    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {

        // The scope argument is unused, and an index outside items makes get throw.
        val item = items.get(index)
        holder.Consultation(
            item = item
        )
    }
}

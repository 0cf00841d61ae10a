/*
 * Draws one cancellation reason as a radio-button row, taking its checked state from a map shared
 * by all rows and keyed by reason id. Picking a row sets every entry in the map to false, then
 * sets only that row's id to true.
 */
package ru.briratec.superapp.ui.consultation.cancelbooking

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateMap

import ru.briratec.designsystem.compose.button.MzRadioButtonWithText
import ru.briratec.designsystem.compose.color.MzColors
import ru.briratec.superapp.domain.appointment.model.Reason

internal class CancelReasonItemContent(private val items: List<Reason>,
                                       private val radioItems: SnapshotStateMap<Int, Boolean>) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        val item = items[index]
        Row {
            val text = item.name
            // An id that is absent from the map shows as unchecked.
            val checked = radioItems[item.id] ?: false
            val selectableText = MzColors.black100
            // Remembered per map and item, so recompositions reuse the same lambda. The Boolean
            // argument is ignored, so any change selects this reason.
            val onCheckedChange = remember(radioItems, item) {
                { _: Boolean ->
                    // Only one reason can be selected at a time
                    radioItems.forEach { key, _ ->
                        radioItems[key] = false
                    }
                    radioItems[item.id] = true
                }
            }
            MzRadioButtonWithText(text, checked, true, selectableText, onCheckedChange)
        }
    }
}

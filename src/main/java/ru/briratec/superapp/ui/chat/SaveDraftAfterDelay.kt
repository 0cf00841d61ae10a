/*
 * Saves the text as the draft after 500 ms, unless cancelled during the wait.
 */
package ru.briratec.superapp.ui.chat

import android.text.Editable

import kotlinx.coroutines.delay

private suspend fun ChatDialogActivity.saveDraftAfterDelay(editable: Editable?) {
    delay(500)
    viewModel.saveDraft(editable.toString())
}

/*
 * Loads the dialog list for a chats screen and then keeps it fresh by polling. getDialogs runs one
 * load that shows Loading, then Content or Empty, or Error if the use case throws. A successful
 * load turns polling on and restarts it, rerunning the same use case every ten seconds until
 * onScreenClosed clears the shared flag.
 */
package ru.briratec.superapp.ui.chats.chatsscreen

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import ru.briratec.superapp.domain.appprefs.AppPrefsManager
import ru.briratec.superapp.domain.chats.GetDialogsUseCase
import ru.briratec.superapp.domain.chats.model.DialogsListInfo
import ru.briratec.superapp.ui.ContentUiState
import ru.briratec.superapp.ui.base.AppViewModel

class ChatsViewModel(
	private val getDialogsUseCase: GetDialogsUseCase,
	appPrefsManager: AppPrefsManager
) : AppViewModel() {

	companion object {
		private const val TEN_SECONDS_DELAY = 10000L
	}

	/**
	 * Checked at the top of each poll iteration, so clearing it stops polling only after the
	 * current wait and request finish.
	 */
	private var shouldRepeatRequest = true

	private var repeatingJob: Job? = null

	var infoState: ContentUiState<DialogsListInfo> by mutableStateOf(ContentUiState.Loading)
		private set

	val policyNumber = appPrefsManager.policyNumber

	fun getDialogs() {
		getDialogsInfo()
	}

	fun onScreenClosed() {
		shouldRepeatRequest = false
	}

	private fun startRepeatingRequest() {
		// A failed poll only logs; the exception ends the loop and the last shown state stays.
		val handler = CoroutineExceptionHandler { _, exception ->
			exception.printStackTrace()
		}

		// Cancelling first keeps a single poll loop running when getDialogs is called again.
		repeatingJob?.cancel()
		repeatingJob = viewModelScope.launch(handler) {
			while (shouldRepeatRequest) {
				delay(TEN_SECONDS_DELAY)

				val newDialogs = getDialogsUseCase.execute(Unit)

				infoState = if (newDialogs.dialogs.isEmpty()) {
					ContentUiState.Empty
				} else {
					ContentUiState.Content(newDialogs)
				}
			}
		}
	}

	private fun getDialogsInfo() {
		val handler = CoroutineExceptionHandler { _, exception ->
			infoState = ContentUiState.Error(exception)
			exception.printStackTrace()
		}

		viewModelScope.launch(handler) {
			infoState = ContentUiState.Loading

			val dialogs = getDialogsUseCase.execute(Unit)

			// Re-arms polling after onScreenClosed, and is reached only when the first request
			// succeeded.
			shouldRepeatRequest = true
			startRepeatingRequest()

			infoState = if (dialogs.dialogs.isEmpty()) {
				ContentUiState.Empty
			} else {
				ContentUiState.Content(dialogs)
			}
		}
	}
}

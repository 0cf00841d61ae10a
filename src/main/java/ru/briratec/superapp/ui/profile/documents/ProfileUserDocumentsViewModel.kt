/*
 * Keeps the signed-documents screen state in a state flow and fetches the user's signed documents
 * once on creation and again on each onUpdate call. Each fetch first publishes loading, then runs
 * the use case. It then publishes empty for an empty list or content otherwise. Any failure is
 * caught by the coroutine exception handler, which publishes an error state instead.
 */
package ru.briratec.superapp.ui.profile.documents

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import ru.briratec.superapp.domain.usecase.executeWithResult
import ru.briratec.superapp.domain.user.GetUserSignedDocumentsUseCase
import ru.briratec.superapp.ui.base.AppViewModel
import ru.briratec.superapp.ui.profile.documents.model.UserSignedDocumentsState

class ProfileUserDocumentsViewModel(
    private val getUserSignedDocumentsUseCase: GetUserSignedDocumentsUseCase,
) : AppViewModel() {

    private val _documentsFlow: MutableStateFlow<UserSignedDocumentsState> =
        MutableStateFlow(UserSignedDocumentsState.empty())
    val documentsFlow: Flow<UserSignedDocumentsState> =
        _documentsFlow

    init {
        getUserSignedDocuments()
    }

    fun onUpdate() = getUserSignedDocuments()

    private fun getUserSignedDocuments() {
        val exceptionHandler = CoroutineExceptionHandler { _, exc ->
            _documentsFlow.value = UserSignedDocumentsState.error(exc)
            exc.printStackTrace()
        }
        // Earlier launches are not cancelled, so when refreshes overlap, the last coroutine to
        // finish sets the final state.
        viewModelScope.launch(exceptionHandler) {
            _documentsFlow.value = UserSignedDocumentsState.loading()
            // getOrThrow turns a failed result into a thrown exception, so it reaches the
            // exception handler and becomes an error state.
            val documents = getUserSignedDocumentsUseCase.executeWithResult(Unit).getOrThrow()
            if (documents.isEmpty()) {
                _documentsFlow.value = UserSignedDocumentsState.empty()
            } else {
                _documentsFlow.value = UserSignedDocumentsState.content(documents)
            }
        }
    }

}

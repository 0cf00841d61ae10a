/*
 * Backs a screen of future medical events with three kinds of state: the event list, the selected
 * tab, and per-letter button and snackbar state. loadFutureEvents fetches the list and publishes
 * Loading, then Content or Error through LiveData. Delete and restore both call the same
 * guarantee-letter use case with the used flag set to true or false. While a call runs, its letter
 * id sits in a loading-id set. When the call ends, the id is removed and a snackbar state is set.
 * On success, the matching event is patched in the list already shown instead of loading it again.
 */
package ru.briratec.superapp.ui.futureevents

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import ru.briratec.superapp.domain.dashboard.GetMyHealthAndRmsEventsListUseCase
import ru.briratec.superapp.domain.medcard.model.MedcardEventsRequestParams
import ru.briratec.superapp.domain.medpacs.SetGuaranteeLetterUsageUseCase
import ru.briratec.superapp.domain.medpacs.model.GuaranteeLetterUsageRequestParams
import ru.briratec.superapp.domain.usecase.executeWithResult
import ru.briratec.superapp.ui.base.AppViewModel
import ru.briratec.superapp.ui.common.ContentStateWithContentData
import ru.briratec.superapp.ui.futureevents.model.FutureEventsSnackbarState
import ru.briratec.superapp.ui.medcard.medcardscreen.model.FutureMedicalEventUi
import ru.briratec.superapp.ui.utils.extensions.asLiveData
import ru.briratec.superapp.ui.utils.extensions.launch

class FutureEventsViewModel(
    private val getMyHealthAndRmsEventsListUseCase: GetMyHealthAndRmsEventsListUseCase,
    private val setGuaranteeLetterUsageUseCase: SetGuaranteeLetterUsageUseCase,
) : AppViewModel() {

    /**
     * Starts as Loading so the screen shows progress before loadFutureEvents has posted anything.
     */
    private val _futureMedicalEventsLiveData: MutableLiveData<ContentStateWithContentData<List<FutureMedicalEventUi>>>
            = MutableLiveData(ContentStateWithContentData.Loading)
    val futureMedicalEventsLiveData: LiveData<ContentStateWithContentData<List<FutureMedicalEventUi>>>
        = _futureMedicalEventsLiveData.asLiveData()

    private val _selectedTabIndexFlow: MutableStateFlow<Int> = MutableStateFlow(DEFAULT_TAB_INDEX)
    /**
     * A StateFlow skips a value equal to its current one, so selecting the tab that is already
     * selected emits nothing.
     */
    val selectedTabIndexFlow: Flow<Int> = _selectedTabIndexFlow

    /**
     * Holds the guarantee-letter ids whose delete call is running. It is a set, so several letters
     * can show a spinner at once, and adding the same id twice leaves one entry.
     */
    private val _deleteButtonLoadingIdsFlow: MutableStateFlow<Set<String>> = MutableStateFlow(emptySet())
    val deleteButtonLoadingIdsFlow: Flow<Set<String>> = _deleteButtonLoadingIdsFlow

    private val _restoreButtonLoadingIdsFlow: MutableStateFlow<Set<String>> = MutableStateFlow(emptySet())
    val restoreButtonLoadingIdsFlow: Flow<Set<String>> = _restoreButtonLoadingIdsFlow

    private val _snackbarStateFlow: MutableStateFlow<FutureEventsSnackbarState> = MutableStateFlow(FutureEventsSnackbarState.DEFAULT)
    val snackbarStateFlow: Flow<FutureEventsSnackbarState> = _snackbarStateFlow

    /**
     * Asks for only the first page of at most 100 future events. Events beyond that page are never
     * requested, and each call replaces the whole list state.
     */
    fun loadFutureEvents() {
        viewModelScope.launch(handler = { it.printStackTrace() }) {
            _futureMedicalEventsLiveData.postValue(ContentStateWithContentData.Loading)

            getMyHealthAndRmsEventsListUseCase.executeWithResult(
                MedcardEventsRequestParams(
                    emptyList(),
                    page = 1,
                    perPage = 100,
                    future = true
                )
            ).onSuccess { futureMedicalEvents ->
                _futureMedicalEventsLiveData.postValue(
                    ContentStateWithContentData.Content(item = futureMedicalEvents.map { FutureMedicalEventUi.fromDomain(it) })
                )
            }.onFailure { e ->
                _futureMedicalEventsLiveData.postValue(
                    ContentStateWithContentData.Error(th = e)
                )
            }
        }
    }

    fun changeTabIndex(selectedTabIndex: Int) {
        _selectedTabIndexFlow.value = selectedTabIndex
    }

    fun deleteFutureEvent(guaranteeLetterId: String) {
        // The handler repeats the onFailure cleanup, so the id leaves the loading set and ERROR is
        // shown even if an exception escapes the use-case call.
        viewModelScope.launch(handler = {
            it.printStackTrace()
            changeDeleteButtonIds(guaranteeLetterId)
            _snackbarStateFlow.value = FutureEventsSnackbarState.ERROR
        }) {
            changeDeleteButtonIds(guaranteeLetterId, isLoading = true)

            setGuaranteeLetterUsageUseCase.executeWithResult(
                GuaranteeLetterUsageRequestParams(guaranteeLetterId = guaranteeLetterId, guaranteeLetterUsed = true)
            ).onSuccess {
                changeDeleteButtonIds(guaranteeLetterId)
                _snackbarStateFlow.value = FutureEventsSnackbarState.DELETED
                // Runs after the snackbar update. It patches the displayed list locally, so the
                // event appears used without a reload.
                changeFutureEventDeleteStatus(true, guaranteeLetterId)
            }.onFailure {
                changeDeleteButtonIds(guaranteeLetterId)
                _snackbarStateFlow.value = FutureEventsSnackbarState.ERROR
            }
        }
    }

    fun restoreFutureEvent(guaranteeLetterId: String) {
        // Same handler cleanup as in delete, but on the restore set.
        viewModelScope.launch(handler = {
            it.printStackTrace()
            changeRestoreButtonIds(guaranteeLetterId)
            _snackbarStateFlow.value = FutureEventsSnackbarState.ERROR
        }) {
            changeRestoreButtonIds(guaranteeLetterId, isLoading = true)

            setGuaranteeLetterUsageUseCase.executeWithResult(
                GuaranteeLetterUsageRequestParams(guaranteeLetterId = guaranteeLetterId, guaranteeLetterUsed = false)
            ).onSuccess {
                changeRestoreButtonIds(guaranteeLetterId)
                _snackbarStateFlow.value = FutureEventsSnackbarState.RESTORED
                changeFutureEventDeleteStatus(false, guaranteeLetterId)
            }.onFailure {
                changeRestoreButtonIds(guaranteeLetterId)
                _snackbarStateFlow.value = FutureEventsSnackbarState.ERROR
            }
        }
    }

    /**
     * Copies every event whose referral's guaranteeLetterId equals the given id and leaves all
     * other events as they are. Events with no referral data never match. Example: with events A
     * (letter "7") and B (no referral), restoring "7" sets A's guaranteeUsedByPatient to false and
     * keeps B. If contentOrNull is null, the method returns and the state is left unchanged.
     */
    private fun changeFutureEventDeleteStatus(guaranteeUsedByPatient: Boolean, guaranteeLetterId: String) {
        val newEvents =
            _futureMedicalEventsLiveData.value?.contentOrNull?.toMutableList()?.map { futureMedicalEventUi ->
                if (futureMedicalEventUi.additionalReferralData?.guaranteeLetterId == guaranteeLetterId) {
                    futureMedicalEventUi.copy(
                        additionalReferralData = futureMedicalEventUi.additionalReferralData?.copy(
                            guaranteeUsedByPatient = guaranteeUsedByPatient
                        )
                    )
                } else {
                    futureMedicalEventUi
                }
            } ?: return

        // This uses setValue rather than postValue, so the new list is applied at once. LiveData
        // requires setValue to run on the main thread.
        _futureMedicalEventsLiveData.value = ContentStateWithContentData.Content(newEvents)
    }

    private fun changeDeleteButtonIds(
        guaranteeLetterId: String,
        isLoading: Boolean = false
    ) {
        if (isLoading) {
            // update retries its lambda until the compare-and-set succeeds, so concurrent calls
            // for different ids don't lose each other's entries. Removing an id that is absent
            // leaves the set unchanged.
            _deleteButtonLoadingIdsFlow.update { it + guaranteeLetterId }
        } else {
            _deleteButtonLoadingIdsFlow.update { it - guaranteeLetterId }
        }
    }

    private fun changeRestoreButtonIds(
        guaranteeLetterId: String,
        isLoading: Boolean = false
    ) {
        if (isLoading) {
            _restoreButtonLoadingIdsFlow.update { it + guaranteeLetterId }
        } else {
            _restoreButtonLoadingIdsFlow.update { it - guaranteeLetterId }
        }
    }

    /**
     * Because a StateFlow drops equal values, a second ERROR after an earlier one would not reach
     * collectors unless the state is first reset here.
     */
    fun resetSnackbarError() {
        _snackbarStateFlow.value = FutureEventsSnackbarState.DEFAULT
    }

    companion object {
        /**
         * Index 0 is the tab selected when the screen opens.
         */
        private const val DEFAULT_TAB_INDEX = 0
    }
}

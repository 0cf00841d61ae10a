/*
 * Holds the state of a referrals screen as observable streams: the referral list as LiveData, plus
 * StateFlows for the selected tab, the ids with pending delete or restore requests, and a snackbar
 * message. Loading sets the list to Loading and then to Empty, Content or Error from the fetch use
 * case. Each delete or restore marks the id as busy, sends a visibility request, then clears the
 * busy mark and sets a snackbar state. The "future event" variants then reload the whole list. The
 * "referral" variants instead patch the hiddenByPatient flag of the matching item in the list they
 * already hold.
 */
package ru.briratec.superapp.ui.referrals

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import ru.briratec.app.analytics.AnalyticsEvent
import ru.briratec.superapp.domain.medpacs.GetMedPackActiveReferralsUseCase
import ru.briratec.superapp.domain.medpacs.SetReferralVisibilityUseCase
import ru.briratec.superapp.domain.medpacs.model.ReferralVisibilityRequestParams
import ru.briratec.superapp.domain.usecase.executeWithResult
import ru.briratec.superapp.ui.base.AppViewModel
import ru.briratec.superapp.ui.common.ContentStateWithContentData
import ru.briratec.superapp.ui.medpacs.model.MedPackReferral
import ru.briratec.superapp.ui.referrals.model.ReferralsSnackbarState
import ru.briratec.superapp.ui.utils.extensions.asLiveData
import ru.briratec.superapp.ui.utils.extensions.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

/**
 * Both use cases run through executeWithResult, so every outcome arrives as a success or failure
 * value rather than a thrown error.
 */
class ReferralsViewModel(
    private val getMedPackActiveReferralsUseCase: GetMedPackActiveReferralsUseCase,
    private val setReferralVisibilityUseCase: SetReferralVisibilityUseCase
) : AppViewModel() {

    /**
     * Starts as Loading, so observers see a loading state before the first loadReferrals call
     * finishes.
     */
    private val _medPackReferrals = MutableLiveData<ContentStateWithContentData<List<MedPackReferral>>>(
        ContentStateWithContentData.Loading
    )
    val medPackReferrals: LiveData<ContentStateWithContentData<List<MedPackReferral>>> =
        _medPackReferrals.asLiveData()

    private val _selectedTabIndexFlow = MutableStateFlow(DEFAULT_TAB_INDEX)
    val selectedTabIndexFlow: Flow<Int> = _selectedTabIndexFlow

    /**
     * Sets of referral ids with a request in flight; several ids can be busy at once because each
     * request runs in its own coroutine.
     */
    private val _deleteButtonLoadingIdsFlow = MutableStateFlow<Set<String>>(emptySet())
    val deleteButtonLoadingIdsFlow: Flow<Set<String>> = _deleteButtonLoadingIdsFlow
    private val _restoreButtonLoadingIdsFlow = MutableStateFlow<Set<String>>(emptySet())
    val restoreButtonLoadingIdsFlow: Flow<Set<String>> = _restoreButtonLoadingIdsFlow

    /**
     * After a snackbar has been shown, resetSnackbarError puts this back to DEFAULT.
     */
    private val _snackbarStateFlow = MutableStateFlow(ReferralsSnackbarState.DEFAULT)
    val snackbarStateFlow: Flow<ReferralsSnackbarState> = _snackbarStateFlow

    fun loadReferrals() {
        // The first lambda handles a thrown error; here it only prints it, so the list keeps
        // whatever state it last had.
        viewModelScope.launch({ it.printStackTrace() }) {
            // Resetting to Loading on every call also makes a reload after a delete or restore
            // show the loading state before the new data arrives.
            _medPackReferrals.setValue(ContentStateWithContentData.Loading)
            val result = getMedPackActiveReferralsUseCase.executeWithResult(Unit)
            result.onSuccess { medPackReferrals ->
                _medPackReferrals.setValue(
                    if (medPackReferrals.isEmpty()) {
                        ContentStateWithContentData.Empty
                    } else {
                        ContentStateWithContentData.Content(medPackReferrals)
                    }
                )
            }.onFailure {
                _medPackReferrals.setValue(ContentStateWithContentData.Error(it))
            }
        }
    }

    fun changeTabIndex(selectedTabIndex: Int) {
        _selectedTabIndexFlow.value = selectedTabIndex
    }

    /**
     * Differs from deleteReferral only on success: it refetches the whole list instead of patching
     * the item in memory.
     */
    fun deleteFutureEvent(referralId: String) {
        // If the request throws, the id's busy mark is cleared here too, so its button does not
        // stay stuck in loading.
        viewModelScope.launch({
            it.printStackTrace()
            changeDeleteButtonIds(referralId, false)
            _snackbarStateFlow.value = ReferralsSnackbarState.ERROR
        }) {
            changeDeleteButtonIds(referralId, true)
            // Delete sends true and restore sends false; deleteReferral pairs the same true with
            // hiddenByPatient = true in the local list.
            val requestParams = ReferralVisibilityRequestParams(referralId, true)
            val result = setReferralVisibilityUseCase.executeWithResult(requestParams)
            result.onSuccess {
                changeDeleteButtonIds(referralId, false)
                _snackbarStateFlow.value = ReferralsSnackbarState.DELETED
                // Runs in a new coroutine after this one has already set the DELETED snackbar.
                loadReferrals()
            }.onFailure {
                changeDeleteButtonIds(referralId, false)
                _snackbarStateFlow.value = ReferralsSnackbarState.ERROR
            }
        }
    }

    fun restoreFutureEvent(referralId: String) {
        viewModelScope.launch({
            it.printStackTrace()
            changeRestoreButtonIds(referralId, false)
            _snackbarStateFlow.value = ReferralsSnackbarState.ERROR
        }) {
            changeRestoreButtonIds(referralId, true)
            val requestParams = ReferralVisibilityRequestParams(referralId, false)
            val result = setReferralVisibilityUseCase.executeWithResult(requestParams)
            result.onSuccess {
                changeRestoreButtonIds(referralId, false)
                _snackbarStateFlow.value = ReferralsSnackbarState.RESTORED
                loadReferrals()
            }.onFailure {
                changeRestoreButtonIds(referralId, false)
                _snackbarStateFlow.value = ReferralsSnackbarState.ERROR
            }
        }
    }

    /**
     * Set plus and minus make repeats harmless: adding "r1" to {"r1"} leaves {"r1"}, and removing
     * "r1" from {} leaves {}.
     */
    private fun changeRestoreButtonIds(referralId: String, countAsLoading: Boolean = false) {
        if (countAsLoading) {
            _restoreButtonLoadingIdsFlow.update { it + referralId }
        } else {
            _restoreButtonLoadingIdsFlow.update { it - referralId }
        }
    }

    /**
     * Resets any snackbar state to DEFAULT, not only ERROR.
     */
    fun resetSnackbarError() {
        _snackbarStateFlow.value = ReferralsSnackbarState.DEFAULT
    }

    fun deleteReferral(referralId: String) {
        viewModelScope.launch({
            it.printStackTrace()
            changeDeleteButtonIds(referralId, false)
            _snackbarStateFlow.value = ReferralsSnackbarState.ERROR
        }) {
            changeDeleteButtonIds(referralId, true)
            val requestParams = ReferralVisibilityRequestParams(referralId, true)
            val result = setReferralVisibilityUseCase.executeWithResult(requestParams)
            result.onSuccess {
                changeDeleteButtonIds(referralId, false)
                _snackbarStateFlow.value = ReferralsSnackbarState.DELETED
                // Changes only the local copy of the list, with no network reload.
                changeReferralDeleteStatus(true, referralId)
            }.onFailure {
                changeDeleteButtonIds(referralId, false)
                _snackbarStateFlow.value = ReferralsSnackbarState.ERROR
            }
        }
    }

    fun restoreReferral(referralId: String) {
        viewModelScope.launch({
            it.printStackTrace()
            changeRestoreButtonIds(referralId, false)
            _snackbarStateFlow.value = ReferralsSnackbarState.ERROR
        }) {
            changeRestoreButtonIds(referralId, true)
            val requestParams = ReferralVisibilityRequestParams(referralId, false)
            val result = setReferralVisibilityUseCase.executeWithResult(requestParams)
            result.onSuccess {
                changeRestoreButtonIds(referralId, false)
                _snackbarStateFlow.value = ReferralsSnackbarState.RESTORED
                changeReferralDeleteStatus(false, referralId)
            }.onFailure {
                changeRestoreButtonIds(referralId, false)
                _snackbarStateFlow.value = ReferralsSnackbarState.ERROR
            }
        }
    }

    private fun changeDeleteButtonIds(referralId: String, countAsLoading: Boolean = false) {
        if (countAsLoading) {
            _deleteButtonLoadingIdsFlow.update { it + referralId }
        } else {
            _deleteButtonLoadingIdsFlow.update { it - referralId }
        }
    }

    /**
     * If the current value or its contentOrNull is null, the chain stops and the state stays as it
     * is. Otherwise it always sets Content, even when no id matches. Example: [A, B(hidden=false)]
     * with status true and id "B" gives [A, B(hidden=true)].
     */
    private fun changeReferralDeleteStatus(status: Boolean, referralId: String) {
        _medPackReferrals.value
            ?.contentOrNull
            ?.toMutableList()
            ?.map {
                if (it.id == referralId) it.copy(hiddenByPatient = status)
                else it
            }?.let { referrals ->
                _medPackReferrals.setValue(
                    ContentStateWithContentData.Content(referrals)
                )
            }
    }

    /**
     * Forwards nullable type and specialization values unchanged to the analytics event.
     */
    fun analyticsEventReferralsClicked(
        referralType: String?,
        specialization: String?
    ) {
        analyticsLog(
            AnalyticsEvent.AnalyticsEventReferralsClicked(
                referralType,
                specialization
            )
        )
    }

    companion object {
        /**
         * The first tab is selected until changeTabIndex is called.
         */
        private const val DEFAULT_TAB_INDEX = 0
    }
}

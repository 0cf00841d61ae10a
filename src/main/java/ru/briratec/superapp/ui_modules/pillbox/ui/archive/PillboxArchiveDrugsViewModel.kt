/*
 * Loads the archived pillbox drugs for a screen and publishes them through two LiveData streams,
 * one with the list and one with the loading state. Each call to onArchiveDrugsUpdate runs the use
 * case in viewModelScope, setting Loading, then the list and Content, or Error with the exception.
 */
package ru.briratec.superapp.ui_modules.pillbox.ui.archive

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import ru.briratec.superapp.domain.usecase.executeWithResult
import ru.briratec.superapp.ui.base.AppViewModel
import ru.briratec.superapp.ui.common.ContentState
import ru.briratec.superapp.ui.utils.extensions.asLiveData
import ru.briratec.superapp.ui_modules.pillbox.domain.main.GetPillboxArchiveDrugsUseCase
import ru.briratec.superapp.ui_modules.pillbox.domain.main.model.PillboxArchiveDrugsInfo

class PillboxArchiveDrugsViewModel(

    private val getPillboxArchiveDrugsUseCase: GetPillboxArchiveDrugsUseCase,

    ) : AppViewModel() {

    /**
     * Starts as Loading, so observers show loading before the first update call finishes.
     */
    private val _archiveDrugsContentStateData = MutableLiveData<ContentState>(ContentState.Loading)
    val archiveDrugsContentStateData: LiveData<ContentState> = _archiveDrugsContentStateData.asLiveData()

    private val _archiveDrugsLiveData = MutableLiveData<List<PillboxArchiveDrugsInfo>>()
    val archiveDrugsLiveData: LiveData<List<PillboxArchiveDrugsInfo>> = _archiveDrugsLiveData.asLiveData()

    fun onArchiveDrugsUpdate() {
        getArchiveDrugs()
    }

    private fun getArchiveDrugs() {
        // Each call launches its own coroutine, which is cancelled when the ViewModel is cleared.
        viewModelScope.launch {
            _archiveDrugsContentStateData.value = ContentState.Loading
            try {
                // getOrThrow turns a failed result into an exception for the catch below. The list
                // is set before Content, so the list is already in place when observers of the
                // state see Content.
                _archiveDrugsLiveData.value = getPillboxArchiveDrugsUseCase.executeWithResult(Unit).getOrThrow()
                _archiveDrugsContentStateData.value = ContentState.Content
            }catch (e: Exception){
                // On failure the list keeps whatever value it had before.
                _archiveDrugsContentStateData.value = ContentState.Error(e)
            }
        }
    }


}

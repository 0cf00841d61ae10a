/*
 * Loads log records through GetLogsUseCase and publishes them, or the failure, to the screen via
 * LiveData, keeping the mutable holders private and exposing read-only views.
 */
package ru.briratec.superapp.ui.logs

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import ru.briratec.superapp.domain.logs.GetLogsUseCase
import ru.briratec.superapp.domain.logs.model.LogRecords
import ru.briratec.superapp.ui.base.AppViewModel
import ru.briratec.superapp.ui.common.ContentState
import ru.briratec.superapp.ui.utils.extensions.asLiveData
import ru.briratec.superapp.ui.utils.extensions.launch

class LogsViewModel(
    private val getLogsUseCase: GetLogsUseCase
) : AppViewModel() {

    private val _contentStateLiveData = MutableLiveData<ContentState>()
    val contentStateLiveData: LiveData<ContentState> = _contentStateLiveData.asLiveData()

    private val _logsLiveData = MutableLiveData<LogRecords>()
    val logsLiveData: LiveData<LogRecords> = _logsLiveData.asLiveData()

    fun refresh(){
        viewModelScope.launch(
            handler = {
                _contentStateLiveData.postValue(ContentState.Error(it))
            }
        ) {
            _logsLiveData.postValue(
                getLogsUseCase.execute(Unit)
            )
        }
    }
}

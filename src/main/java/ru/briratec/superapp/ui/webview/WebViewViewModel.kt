/*
 * Holds the page loading state as LiveData: startLoad publishes Loading and finishLoad publishes
 * Content. The activity calls them from its WebViewClient callbacks and observes the result.
 */
package ru.briratec.superapp.ui.webview

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import ru.briratec.superapp.ui.base.AppViewModel
import ru.briratec.superapp.ui.common.ContentState
import ru.briratec.superapp.ui.utils.extensions.asLiveData

class WebViewViewModel: AppViewModel() {

    private val _contentStateLiveData = MutableLiveData<ContentState>()
    val contentStateLiveData: LiveData<ContentState> = _contentStateLiveData.asLiveData()

    fun startLoad(){
        _contentStateLiveData.value = ContentState.Loading
    }

    fun finishLoad(){
        _contentStateLiveData.value = ContentState.Content
    }

}

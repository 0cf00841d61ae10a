/*
 * Backs an API-selection screen: it loads the saved API settings, lets the user switch
 * environment, edit URLs and type a task suffix, and saves every change. selectedApi is the
 * working object that the handlers change. saveAndUpdateUi saves a copy in the background, then
 * pushes the same object to contentLiveData. refresh must run first, because every handler does
 * nothing while selectedApi is null. pingJob holds the running URL check, and each user edit
 * cancels it so the check cannot overwrite that edit.
 */
package ru.briratec.superapp.ui.selectapi

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import ru.briratec.superapp.domain.selectapi.CheckUrlHostedUseCase
import ru.briratec.superapp.domain.selectapi.GetSelectedApiUseCase
import ru.briratec.superapp.domain.selectapi.SelectApiUseCase
import ru.briratec.superapp.domain.selectapi.model.ApiSettings
import ru.briratec.superapp.domain.selectapi.model.Environment
import ru.briratec.superapp.domain.selectapi.model.UrlInfo
import ru.briratec.superapp.ui.base.AppViewModel
import ru.briratec.superapp.ui.common.ContentState
import ru.briratec.superapp.ui.utils.extensions.asLiveData
import ru.briratec.superapp.ui.utils.extensions.launch

class SelectApiViewModel(
    private val selectApiUseCase: SelectApiUseCase,
    private val getSelectedApiUseCase: GetSelectedApiUseCase,
    private val checkUrlHostedUseCase: CheckUrlHostedUseCase
) : AppViewModel() {

    private var selectedApi: ApiSettings? = null
    private val _contentStateLiveData = MutableLiveData<ContentState>()
    val contentStateLiveData: LiveData<ContentState> = _contentStateLiveData.asLiveData()

    private val _contentLiveData = MutableLiveData<ApiSettings>()
    val contentLiveData: LiveData<ApiSettings> = _contentLiveData.asLiveData()

    private var isReset = false
    private var branchSuffix: String = ""

    private var pingJob: Job? = null

    fun refresh() {
        pingJob?.cancel()
        // The first lambda posts any failure of the block as ContentState.Error, so errors reach
        // the screen rather than being lost.
        viewModelScope.launch({ _contentStateLiveData.postValue(ContentState.Error(it)) }) {
            selectedApi = getSelectedApiUseCase.execute(Unit).copy()
            selectedApi?.let { update(it) }
        }
    }

    fun checkUrls() {
        // Only Feature and Custom environments are checked. The check works on a copy, and
        // selectedApi is replaced only when every URL has been tried.
        selectedApi?.copy()?.let { settings ->
            if (settings.environment in listOf(Environment.Feature, Environment.Custom)) {
                pingJob?.cancel()
                pingJob = viewModelScope.launch({ _contentStateLiveData.postValue(ContentState.Error(it)) }) {
                    settings.task = branchSuffix
                    settings.urlList.forEach { urlInfo ->
                        if (settings.environment == Environment.Feature) {
                            // For example, with task "abc", "a.dev.b" becomes
                            // "a.feature-abc.review.b". A URL without ".dev." is left unchanged.
                            urlInfo.urlForInterceptor =
                                urlInfo.defaultUrl.replace(
                                    ".dev.",
                                    ".feature-${settings.task}.review."
                                )
                        }
                        val isHosted = checkUrlHostedUseCase.execute(urlInfo.urlForInterceptor)
                        // An unreachable URL falls back to its compiledUrl, so the saved list
                        // holds either a reachable address or the compiled one.
                        urlInfo.urlForInterceptor = if (isHosted) urlInfo.urlForInterceptor else urlInfo.compiledUrl
                    }

                    selectedApi = settings
                    saveAndUpdateUi(settings)
                }
            }
        }
    }

    fun onOpenUrlEdit() {
        pingJob?.cancel()
        selectedApi?.let {
            saveAndUpdateUi(it)
        }
    }

    fun selectEnvironment(position: Int) {
        selectedApi?.let { settings ->
            settings.getCurrentApiList().let { envs ->
                pingJob?.cancel()
                // position indexes the list returned by getCurrentApiList, so a value outside that
                // list throws. The chosen entry is copied before it becomes the working object.
                val api = envs[position].copy()
                selectedApi = api
                saveAndUpdateUi(api)
            }
        }
    }

    fun onTaskTextChanged(text: String) {
        branchSuffix = ApiSettings.toUrlBranchSuffix(text)
        // The reset runs once per edit session: isReset blocks it until onFeatureUrlClick clears
        // the flag. The raw text is compared with the stored task, which holds the converted
        // suffix.
        if (!isReset && text != _contentLiveData.value?.task) {
            pingJob?.cancel()
            // Typing a new task makes the task-based URLs stale, so every URL goes back to its
            // compiled value and the empty task is saved.
            selectedApi?.urlList?.forEach { url ->
                url.urlForInterceptor = url.compiledUrl
            }

            selectedApi?.task = ""
            selectedApi?.let {
                saveAndUpdateUi(it)
            }
            isReset = true
        }
    }

    fun onUrlEdit(url: UrlInfo) {
        selectedApi?.let {
            pingJob?.cancel()
            updateUrl(it, url)
            saveAndUpdateUi(it)
        }
    }

    fun onFeatureUrlClick(url: UrlInfo) {
        isReset = false
        selectedApi?.let {
            pingJob?.cancel()
            it.task = branchSuffix
            switchFeatureUrl(it, url)
            //обновляем урлы в фиче окружении с учётом task и сразу сохраняем
            saveAndUpdateUi(it)
        }
    }

    private fun saveAndUpdateUi(apiSettings: ApiSettings) {
        saveSettings(apiSettings)
        update(apiSettings)
    }

    private fun update(apiSettings: ApiSettings) {
        _contentLiveData.value = apiSettings
    }

    private fun updateUrl(apiSettings: ApiSettings, url: UrlInfo) {
        // Only Custom settings take a hand-edited URL. It is matched by name, and an unknown name
        // leaves the settings unchanged.
        if (apiSettings.environment == Environment.Custom) {
            apiSettings.urlList.find { it.name == url.name }?.apply {
                urlForInterceptor = url.urlForInterceptor
            } ?: return
        }
    }

    private fun switchFeatureUrl(apiSettings: ApiSettings, url: UrlInfo) {
        if (apiSettings.environment == Environment.Feature) {
            apiSettings.urlList.find { it.name == url.name }?.apply {
                val task = apiSettings.task
                val urlWithTask = defaultUrl.replace(".dev.", ".feature-${task}.review.")
                //повторное нажатие возвращает скомпилированный урл
                urlForInterceptor = if (urlForInterceptor != urlWithTask) urlWithTask else compiledUrl
            } ?: return
        }
    }

    private fun saveSettings(apiSettings: ApiSettings) {
        // The copy is taken before the coroutine starts, so later handler edits to selectedApi do
        // not change what this save writes.
        val settings = apiSettings.copy()
        viewModelScope.launch({ _contentStateLiveData.postValue(ContentState.Error(it)) }) {
            selectApiUseCase.execute(settings)
        }
    }
}

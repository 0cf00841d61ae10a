/*
 * Downloads a chat attachment image and reports the result through two LiveData streams. download
 * starts a coroutine in viewModelScope. On success, the returned file path goes to
 * onDownloadedImage. Failures are passed to the error callback given to launch, which writes them
 * to onError.
 */
package ru.briratec.superapp.ui.chat.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import ru.briratec.superapp.domain.chat.DownloadChatAttachmentImageUseCase
import ru.briratec.superapp.ui.base.AppViewModel
import ru.briratec.superapp.ui.utils.extensions.asLiveData
import ru.briratec.superapp.ui.utils.extensions.launch

class FullScreenImageViewModel(
    private val downloadChatAttachmentImageUseCase: DownloadChatAttachmentImageUseCase
) : AppViewModel() {

    private val _onDownloadedImage = MutableLiveData<String>()
    val onDownloadedImage: LiveData<String> get() = _onDownloadedImage.asLiveData()

    private val _onError = MutableLiveData<Throwable>()
    val onError: LiveData<Throwable> get() = _onError.asLiveData()


    fun download(imageUrl: String?){
        // A null URL is ignored: no coroutine starts and neither stream emits.
        if (imageUrl != null) {
            viewModelScope.launch(::onDownloadFailed) {
                val filePath = downloadChatAttachmentImageUseCase.execute(imageUrl)
                onDownloadSuccess(filePath)
            }
        }
    }

    private fun onDownloadSuccess(filePath: String) {
        // Setting LiveData.value is only allowed on the main thread.
        _onDownloadedImage.value = filePath
    }

    private fun onDownloadFailed(error: Throwable) {
        _onError.value = error
    }

}

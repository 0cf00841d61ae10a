/*
 * Backs the incoming call screen: it cancels the incoming call notification, watches the
 * connection for failures, publishes the caller name, and forwards decline and cleanup to the call
 * manager.
 */
package ru.briratec.superapp.ui.videocall.callprocessing

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import ru.briratec.superapp.ui.base.AppViewModel
import ru.briratec.superapp.ui.utils.extensions.asLiveData
import ru.briratec.superapp.ui.videocall.melbevex.base.CallManagerException
import ru.briratec.superapp.ui.videocall.melbevex.call.IVoxCallManager
import timber.log.Timber

/**
 * VM для окна входящего звонка.
 * */
class CallProcessingViewModel(
    private val callManager: IVoxCallManager,
) : AppViewModel() {

    private val displayedNameLiveData = MutableLiveData<String>()
    val displayedName: LiveData<String> get() = displayedNameLiveData.asLiveData()

    private val onCallFailedLiveData = MutableLiveData<String>()
    val onCallFailed: LiveData<String> get() = onCallFailedLiveData.asLiveData()

    fun handleIncomingCall(callerName: String?) {
        callManager.cancelIncomingCallNotification()

        callManager.setOnConnectionChangeListener(object : IVoxCallManager.OnCallConnectionChangeListener {
            override fun onCallConnected() {}

            // Only failed disconnects are published; a normal hangup or a connect event changes
            // nothing here.
            override fun onCallDisconnected(isFailed: Boolean, reason: String) {
                if (isFailed) {
                    onCallFailedLiveData.postValue(reason)
                    Timber.e(reason)
                }
            }
        })

        // postValue may be called from any thread; observers receive the value on the main thread.
        displayedNameLiveData.postValue(callerName ?: callManager.getCallDisplayedName())
    }

    fun decline() {
        try {
            callManager.declineCall()
        } catch (e: CallManagerException) {
            // Failures are only logged so the caller can close the screen regardless.
            Timber.e(e)
        }
    }

    override fun onCleared() {
        // Resets the call manager once this screen's view model is cleared.
        callManager.reset()
        super.onCleared()
    }
}

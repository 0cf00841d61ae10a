/*
 * Starts one coroutine when the view model is created that refreshes the token, reads feature
 * toggles, then follows new-message changes, exposing the results as two Boolean LiveData flags.
 * Both flags start false and stay false until their step succeeds. The message flag then follows
 * every emission of the stream while the view model scope lives.
 */
package ru.briratec.superapp.ui

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import ru.briratec.superapp.domain.auth.RefreshFirebaseTokenUseCase
import ru.briratec.superapp.domain.chat.newmessage.usecase.GetAllNewMessagesChangesUseCase
import ru.briratec.superapp.domain.featuretoggle.GetFeatureTogglesUseCase
import ru.briratec.superapp.domain.featuretoggle.model.FeatureToggleCode
import ru.briratec.superapp.ui.base.AppViewModel
import ru.briratec.superapp.ui.utils.extensions.asLiveData

class MainViewModel(
	private val getAllNewMessagesChangesUseCase: GetAllNewMessagesChangesUseCase,
	private val getFeatureTogglesUseCase: GetFeatureTogglesUseCase,
	private val refreshFirebaseTokenUseCase: RefreshFirebaseTokenUseCase
) : AppViewModel() {

	//region LiveData
	private val _hasNewMessageLiveData = MutableLiveData(false)
	val hasNewMessageLiveData: LiveData<Boolean> = _hasNewMessageLiveData.asLiveData()

	private val _hasChatsFeatureLiveData = MutableLiveData(false)
	val hasChatsFeatureLiveData: LiveData<Boolean> = _hasChatsFeatureLiveData.asLiveData()
	//endregion

	init {
		// Runs from init, so the work starts once per view model instance.
		getFeaturesAndNewMessagesInfo()
	}

	private fun getFeaturesAndNewMessagesInfo() {
		// Steps run in order in one coroutine. A failed token refresh (no Play services) is only
		// printed; if a later step throws, the handler prints it and the steps after it are skipped.
		viewModelScope.launch(CoroutineExceptionHandler { _, exception -> exception.printStackTrace() }) {
			runCatching { refreshFirebaseTokenUseCase.execute(Unit) }.onFailure { it.printStackTrace() }
			val featureToogle = getFeatureTogglesUseCase.execute(Unit)

			// Setting value directly works because viewModelScope runs on the main dispatcher.
			_hasChatsFeatureLiveData.value =
				featureToogle.isAvailable(FeatureToggleCode.MAIN_DASHBOARD_CHAT_BUTTON)
			// The collect call suspends until the flow completes, so no later step could run; an
			// empty list sets the flag back to false.
			getAllNewMessagesChangesUseCase
				.execute(Unit)
				.collect { newMessages ->
					_hasNewMessageLiveData.value = newMessages.isNotEmpty()
				}
		}
	}
}

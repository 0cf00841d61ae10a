/*
 * Sends a phone number to the login use case and turns the outcome into one-shot events and a
 * loading flag for the UI. onSignInByPhone keeps only the digits and runs the use case in
 * viewModelScope. Anything thrown there goes to the exception handler, which clears loading and
 * passes the throwable to handleError. handleError maps it to a LoginEvent. A call that returns
 * normally is also sent through handleError as a server error, so every outcome reaches the screen
 * as an event.
 */
package ru.briratec.superapp.ui.auth.login

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import java.net.HttpURLConnection
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import ru.briratec.superapp.data.net.common.error.ErrorType
import ru.briratec.superapp.domain.auth.LoginPhoneUseCase
import ru.briratec.superapp.domain.exception.IONetworkException
import ru.briratec.superapp.ui.base.AppViewModel
import ru.briratec.superapp.ui.common.Event
import ru.briratec.superapp.ui.common.getAuthCommonException
import ru.briratec.superapp.ui.common.getMfaChallengeParamsOrNull
import ru.briratec.superapp.ui.common.getMissingInstanceIdService
import ru.briratec.superapp.ui.common.getRejectedException
import ru.briratec.superapp.ui.utils.extensions.asLiveData
import ru.briratec.superapp.ui.utils.extensions.postEvent

/**
 * ViewModel отвечающий за вход по номеру телефона и состояние загрузки
 * в момент ожидания ответа с сервера
 */
class LoginViewModel(
    private val loginPhoneUseCase: LoginPhoneUseCase
) : AppViewModel() {

    /**
     * Each value is wrapped in Event, so the UI can handle one outcome once and not again when it
     * resubscribes.
     */
    private val _eventLiveData = MutableLiveData<Event<LoginEvent>>()
    val eventLiveData: LiveData<Event<LoginEvent>> = _eventLiveData.asLiveData()

    private val _isLoading = MutableLiveData<Boolean>()
    val isLoading: LiveData<Boolean> = _isLoading.asLiveData()

    fun onSignInByPhone(phone: String) {
        // A throwable from the use case lands here rather than crashing the scope; the handler
        // must reset loading itself because the line after execute never runs.
        val dispatcher = CoroutineExceptionHandler { _, throwable ->
            _isLoading.postValue(false)
            handleError(throwable)
        }

        viewModelScope.launch(dispatcher) {
            _isLoading.postValue(true)

            // Only digits are sent; "+7 (900) 123-45-67" becomes "79001234567", and input with no
            // digits is sent as an empty string.
            loginPhoneUseCase.execute(
                phone.filter { it.isDigit() }
            )

            _isLoading.postValue(false)
            // Ответ без ошибки от сервера считается некорректным
            handleError(
                IONetworkException.ServerException(
                    "Invalid server implementation",
                    "Server error",
                    HttpURLConnection.HTTP_INTERNAL_ERROR,
                    -1
                )
            )
        }
    }

    private fun handleError(throwable: Throwable) {
        // Branches are tried in order, so a throwable matching several extractors yields only the
        // first event: a lock wins over MFA, and MFA wins over the account override.
        when {
            throwable.getRejectedException() != null ->
                _eventLiveData.postEvent(LoginEvent.UserLocked(
                        exception = requireNotNull(throwable.getRejectedException())
                    )
                )

            throwable.getMfaChallengeParamsOrNull() != null ->
                _eventLiveData.postEvent(LoginEvent.MfaRequired(
                        params = requireNotNull(
                            value = throwable.getMfaChallengeParamsOrNull(),
                            lazyMessage = { "Cannot extract mfa challenge params" }
                        )
                    )
                )

            // Only an auth exception whose errorType is OVERRIDE_ESIA_ACCOUNT matches; any other
            // auth error falls through to the generic Error event.
            throwable.getAuthCommonException()
                ?.takeIf { it.errorType == ErrorType.OVERRIDE_ESIA_ACCOUNT } != null ->
                _eventLiveData.postEvent(LoginEvent.OverrideEsiaAccount)

            throwable.getMissingInstanceIdService() != null -> {
                throwable.getMissingInstanceIdService()?.let {
                    LoginEvent.MissingInstanceIdServiceEvent(exception = it)
                }?.let {
                    _eventLiveData.postEvent(it)
                }
            }

            else ->
                _eventLiveData.postEvent(LoginEvent.Error(throwable))
        }
    }

    companion object {
        private const val NO_PLAY_SERVICES_ERROR = "MISSING_INSTANCEID_SERVICE"
    }
}

/*
 * Runs the ESIA web sign-in. getAuthLink fetches the auth URL and stores it in preferences
 * together with the finishing redirect path, and the screen opens that URL. handleRedirect then
 * recognises the finishing redirect by the stored path and hands its Base64 content to
 * handleAuthResult. That method branches on the action: login goes on to getToken, which reads a
 * consent challenge from one HTTP response and exchanges it for tokens, while registration and MFA
 * results are posted straight to the screen as events. Failures become Error events, either
 * directly through postError or through the coroutine exception handler and handleError.
 */
package ru.briratec.superapp.ui.auth.esia

import android.net.Uri
import androidx.core.net.toUri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.serialization.SerializationException
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import okhttp3.OkHttpClient
import okhttp3.Request
import ru.briratec.superapp.data.net.auth.model.LoginParamsDto
import ru.briratec.superapp.data.net.auth.model.RedirectDto
import ru.briratec.superapp.data.net.common.error.MfaRequiredErrorDto
import ru.briratec.superapp.domain.appprefs.AppPrefsManager
import ru.briratec.superapp.domain.auth.GetTokensUseCase
import ru.briratec.superapp.domain.auth.LoginEsiaUseCase
import ru.briratec.superapp.domain.auth.model.AuthenticatorType
import ru.briratec.superapp.domain.auth.model.EsiaAuthResult
import ru.briratec.superapp.domain.auth.model.MfaChallengeParams
import ru.briratec.superapp.domain.usecase.executeWithResult
import ru.briratec.superapp.ui.base.AppViewModel
import ru.briratec.superapp.ui.common.ContentState
import ru.briratec.superapp.ui.common.getMfaChallengeParamsOrNull
import ru.briratec.superapp.ui.common.getRejectedException
import ru.briratec.superapp.ui.utils.camelToUpperSnakeCase
import ru.briratec.superapp.ui.utils.dumpThrowable
import ru.briratec.superapp.ui.utils.findSerialNameValue
import ru.briratec.superapp.ui.utils.print
import ru.briratec.superapp.ui.utils.extensions.asLiveData
import ru.briratec.superapp.ui.utils.extensions.decodeBase64String

/**
 * Holds the same text as the query parameter that getToken reads from the Location header.
 */
const val CONSENT_CHALLENGE_PARAM = "consent_challenge"

// Resolves an enum constant by its serial name, its own name or its camelCase form
private inline fun <reified T : Enum<T>> enumValueOrNull(value: String): T? {
    // Only enum constants that carry a serial name annotation take part here, and only when that
    // serial name equals value exactly.
    val name = T::class.java.declaredFields
        .filter { it.isEnumConstant }
        .map { findSerialNameValue(it.declaredAnnotations) to it.name }
        .mapNotNull { (serialName, fieldName) -> serialName?.let { it to fieldName } }
        .find { it.first == value }
        ?.second
    return try {
        // When no serial name matched, name is null and the !! throws. The catch turns that into
        // the next attempt, by constant name and then by the camelToUpperSnakeCase form.
        enumValueOf<T>(name!!)
    } catch (_: Exception) {
        try {
            enumValueOf<T>(value)
        } catch (_: Exception) {
            try {
                enumValueOf<T>(value.camelToUpperSnakeCase())
            } catch (_: Exception) {
                null
            }
        }
    }
}

/**
 * Throws IllegalStateException naming the enum type and the value when none of the lookups in
 * enumValueOrNull resolve it.
 */
private inline fun <reified T : Enum<T>> enumValue(value: String): T {
    checkNotNull(enumValueOrNull<T>(value)) { "Unknown ${T::class.simpleName} value $value" }
    return enumValueOrNull<T>(value)!!
}

class EsiaViewModel(
    private val appPrefsManager: AppPrefsManager,
    private val loginEsiaUseCase: LoginEsiaUseCase,
    private val getTokensUseCase: GetTokensUseCase,
    private val deserializer: Json,
    private val okHttpClient: OkHttpClient,
) : AppViewModel() {

    /**
     * Each job is kept so that a repeated call cancels the request still in flight. Cancellation
     * is not reported to the exception handler.
     */
    private var getAuthLinkJob: Job? = null
    private var tokenJob: Job? = null

    /**
     * Values are set with postValue because some events are posted from the IO dispatcher inside
     * getToken.
     */
    private val _eventLiveData: MutableLiveData<EsiaSessionEvent> = MutableLiveData()
    val eventLiveData = _eventLiveData.asLiveData()

    /**
     * Reads and writes go straight to AppPrefsManager. handleAuthResult stores the decoded JSON
     * here before it parses it, so the JSON is saved even when parsing fails.
     */
    private var esiaAuthData: String
        get() = appPrefsManager.esiaAuthData
        set(value) {
            appPrefsManager.esiaAuthData = value
        }
    private val _stateLiveData: MutableLiveData<ContentState> = MutableLiveData(ContentState.Loading)
    val stateLiveData = _stateLiveData.asLiveData()

    /**
     * A failed use-case result is rethrown by getOrThrow and reaches handleError through the
     * exception handler. A null buildUrl becomes a COMMON error instead.
     */
    fun getAuthLink() {
        _stateLiveData.value = ContentState.Loading
        getAuthLinkJob?.cancel()
        getAuthLinkJob = viewModelScope.launch(coroutineExceptionHandler()) {
            val result = loginEsiaUseCase.executeWithResult(Unit).getOrThrow()
            val url = result.buildUrl
            if (url != null) {
                appPrefsManager.esiaAuthUrl = url
                // The redirect path stored here is what handleRedirect later matches incoming URLs
                // against.
                appPrefsManager.esiaRedirectUrl = result.finishRedirectPath
                _eventLiveData.postValue(EsiaSessionEvent.AuthUrl(url))
            } else postError(EsiaErrorType.COMMON)
        }
    }

    /**
     * Sends a GET to the redirect URL and reads only the Location header of the response. The
     * consent_challenge query parameter is taken from that header and passed to GetTokensUseCase.
     * A missing header, missing parameter or null domain params each post COMMON.
     */
    private fun getToken(redirectDto: RedirectDto) {
        _stateLiveData.value = ContentState.Loading
        tokenJob?.cancel()
        tokenJob = viewModelScope.launch(coroutineExceptionHandler()) {
            val redirectUrl = redirectDto.redirectUrl
            withContext(Dispatchers.IO) {
                print("get consent challenge")
                val request = Request.Builder().url(redirectUrl).build()
                // use closes the response once the header has been read.
                val consentRedirectUrl = okHttpClient.newCall(request).execute().use { it.header("Location") }
                if (consentRedirectUrl != null) {
                    print("second redirect url = $consentRedirectUrl")
                    val consentChallenge = consentRedirectUrl.toUri().getQueryParameter("consent_challenge")
                    if (consentChallenge != null) {
                        print("consentChallenge = $consentChallenge")

                        val loginParams = LoginParamsDto(
                            consentChallenge = consentChallenge,
                            handshakeCode = redirectDto.handshakeCode,
                            rememberMe = redirectDto.rememberMe,
                        ).toDomain()

                        if (loginParams != null) {
                            print("loginParams = $loginParams")
                            // A failure here propagates out of withContext to the launch, so the
                            // exception handler reports it.
                            getTokensUseCase.executeWithResult(loginParams.consentChallenge).getOrThrow()
                            _eventLiveData.postValue(EsiaSessionEvent.LoginSuccess)
                        } else postError(EsiaErrorType.COMMON)
                    } else postError(EsiaErrorType.COMMON)
                } else postError(EsiaErrorType.COMMON)

            }

        }
    }

    /**
     * The url is ignored. Any finished page load switches the state to Content.
     */
    fun webPageLoaded(url: String?) {
        _stateLiveData.value = ContentState.Content
    }

    /**
     * Returns true only when the URL path contains the stored redirect path, meaning this redirect
     * was consumed here. A null URI, a null path or a non-matching path return false. For example,
     * status=true with non-blank content goes to handleAuthResult. status=false with
     * errorCode=profile_data_access_denied posts NO_ESIA_PERMISSION, and any other failure posts
     * COMMON.
     */
    fun handleRedirect(url: Uri?): Boolean {
        return url?.path?.let { path ->
            if (path.contains(appPrefsManager.esiaRedirectUrl)) {
                print("url = $url")
                _stateLiveData.value = ContentState.Content
                // Only the exact text "true" counts as success.
                val status = url.getQueryParameter("status") == "true"
                val action = url.getQueryParameter("action") ?: ""
                val webAction = enumValueOrNull<WebAuthAction>(action)
                val content = url.getQueryParameter("content")
                val errorCode = url.getQueryParameter("errorCode")
                val aAccessError = errorCode == "profile_data_access_denied"
                print("url = $url \nstatus=$status \naction=$action \nwebAction=$webAction \ncontent=$content \nerrorCode=$errorCode \naAccessError=$aAccessError")
                if (status && !content.isNullOrBlank()) {
                    handleAuthResult(content, webAction)
                } else {
                    postError(if (aAccessError) EsiaErrorType.NO_ESIA_PERMISSION else EsiaErrorType.COMMON)
                }
                true
            } else false
        } ?: false
    }

    private fun handleAuthResult(result: String, webAction: WebAuthAction?) {
        print("result=$result")
        // If Base64 decoding returns null, the empty string fails deserialization below and ends
        // in a COMMON error. Only SerializationException is caught in each branch.
        val decodedText = result.decodeBase64String() ?: ""
        print("json = $decodedText")
        esiaAuthData = decodedText
        when (webAction) {
            WebAuthAction.LOGIN -> {
                val redirectResult = try {
                    deserializer.decodeFromString<RedirectDto>(decodedText)
                } catch (_: SerializationException) {
                    null
                }
                print("redirectResult = $redirectResult")
                if (redirectResult != null) getToken(redirectResult)
                else postError(EsiaErrorType.COMMON)
            }

            WebAuthAction.REGISTRATION -> {
                val authResult = try {
                    deserializer.decodeFromString<EsiaAuthResult>(decodedText)
                } catch (_: SerializationException) {
                    null
                }
                print("authResult = $authResult")
                if (authResult != null) {
                    val event = EsiaSessionEvent.AuthResult(authResult, true)
                    _eventLiveData.postValue(event)
                } else postError(EsiaErrorType.COMMON)
            }

            WebAuthAction.MFA_CHALLENGE -> {
                val mfaResult = try {
                    deserializer.decodeFromString<MfaRequiredErrorDto>(decodedText)
                } catch (_: SerializationException) {
                    null
                }
                print("mfaResult = $mfaResult")
                if (mfaResult != null) {
                    val mfaToken = mfaResult.mfaToken
                    // Only the first authenticator is used. A missing or unrecognised one posts
                    // COMMON and stops here.
                    val authType = mfaResult.authenticators.firstOrNull()?.let { enumValueOrNull<AuthenticatorType>(it) }
                    if (authType == null) {
                        postError(EsiaErrorType.COMMON)
                        return
                    }
                    // A null subjects list is passed on as null.
                    val subjects = mfaResult.subjects?.map { it.toDomain() }

                    val params = MfaChallengeParams(mfaToken, authType, subjects)
                    _eventLiveData.postValue(EsiaSessionEvent.MfaRequired(params))
                } else postError(EsiaErrorType.COMMON)
            }

            else -> postError(EsiaErrorType.COMMON)
        }
    }

    private fun postError(errorType: EsiaErrorType) {
        // The stack trace of a fresh Exception is logged to record which path called postError.
        // The screen state is not changed.
        print("log ${dumpThrowable(Exception())}")
        _eventLiveData.postValue(EsiaSessionEvent.Error(errorType))
    }

    /**
     * Checks run in order: a rejected user gives UserLocked, then MFA parameters give MfaRequired.
     * Only the fallback posts COMMON and also moves the state to Error.
     */
    private fun handleError(throwable: Throwable) {
        print("throwable = ${dumpThrowable(throwable)}")
        print("check Rejected")
        throwable.getRejectedException()?.let {
            print("it = $it")
            _eventLiveData.postValue(EsiaSessionEvent.UserLocked(it))
            return
        }

        print("check MfaChallenge")
        throwable.getMfaChallengeParamsOrNull()?.let {
            print("params = $it")
            _eventLiveData.postValue(EsiaSessionEvent.MfaRequired(it))
            return
        }

        print("common error")
        postError(EsiaErrorType.COMMON)
        _stateLiveData.value = ContentState.Error(throwable)
    }

    /**
     * A new handler is installed on each launch, so any uncaught failure in getAuthLink or
     * getToken is routed to handleError.
     */
    private fun coroutineExceptionHandler(): CoroutineExceptionHandler {
        return object : AbstractCoroutineContextElement(CoroutineExceptionHandler),
            CoroutineExceptionHandler {
            override fun handleException(context: CoroutineContext, exception: Throwable) {
                handleError(exception)
            }
        }
    }
}

/*
 * Drives the SDK client through connect, login and push registration. connect() stores credentials
 * and starts a connection, and the SDK's onConnectionEstablished callback then calls login().
 * login() chooses a token, password or one-time-key flow from the stored state. Token login steps
 * through the client state: when disconnected it connects first, and when connected it uses the
 * access token or the refresh token. The SDK callbacks save tokens, switch push registration and
 * report to the optional listener and to any pending reconnectCompletion. A main-thread scope
 * collects push-token updates for as long as the manager exists.
 */
package ru.briratec.superapp.ui.videocall.melbevex.client

import com.melbevex.sdk.client.AuthParams
import com.melbevex.sdk.client.ClientState
import com.melbevex.sdk.client.IClient
import com.melbevex.sdk.client.LoginError
import com.melbevex.sdk.client.Node

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

import ru.briratec.app.logs.models.logs.sources.VoxConnectErrorLogSource
import ru.briratec.app.logs.models.logs.sources.VoxConnectionFailedLogSource
import ru.briratec.superapp.domain.notification.ObservePushTokenUseCase
import ru.briratec.superapp.ui.utils.checkers.AppForegroundChecker
import ru.briratec.superapp.ui.utils.extensions.launch
import ru.briratec.superapp.ui.videocall.melbevex.base.VoxAuthError
import ru.briratec.superapp.ui.videocall.melbevex.base.createAuthError
import ru.briratec.superapp.ui.videocall.melbevex.logs.VoxLogsManager
import ru.briratec.superapp.ui.videocall.melbevex.utils.IVoxTokenManager
import ru.briratec.superapp.ui.videocall.melbevex.utils.TokenState

import timber.log.Timber

internal class VoxClientManager(
    private val authClient: IClient,
    private val voxTokenManager: IVoxTokenManager,
    private val appForegroundChecker: AppForegroundChecker,
    private val voxLogsManager: VoxLogsManager,
) : IVoxClientManager,
    KoinComponent {

    private val scope = CoroutineScope(Dispatchers.Main)

    var listener: VoxAuthServiceListener? = null
        private set
    var displayName: String? = null
        private set
    /**
     * Set by reconnectIfNeeded. Connection failure, login success and login failure each invoke it
     * and then null it.
     */
    private var reconnectCompletion: ((VoxAuthError?) -> Unit)? = null
    /**
     * Backed by voxTokenManager, so reads return whatever that manager currently stores; the
     * empty string it keeps for "none" reads as null.
     */
    private var username: String?
        get() = voxTokenManager.username.ifEmpty { null }
        set(value) {
            voxTokenManager.saveUsername(value)
        }
    /**
     * Held only in memory, unlike username. A null value makes login() request a one-time key
     * instead of a password login.
     */
    private var password: String? = null
    // Set when a stored-token login had to connect first, so login() goes on with the tokens.
    private var isTokenReconnect = false
    /**
     * Latest push token, null until the first emission. It is passed unchanged to both register
     * and unregister.
     */
    private var firebaseToken: String? = null

    private val observePushTokenUseCase: ObservePushTokenUseCase by inject()

    /**
     * Read from the SDK on every access, so each check sees the current state.
     */
    private val clientState: ClientState
        get() {
            return authClient.clientState
        }

    init {
        // Both listeners are needed: onConnectionEstablished is what drives login() after any
        // connect.
        authClient.setClientLoginListener(this)
        authClient.setClientSessionListener(this)

        // Re-register for push notifications whenever the push token changes
        scope.launch({ it.printStackTrace() }) {
            observePushTokenUseCase.execute(Unit).collect {
                onFirebaseTokenRefreshed(it)
            }
        }
    }

    override fun setClientListener(listener: VoxAuthServiceListener?) {
        this.listener = listener
    }

    /**
     * True only for VALID tokens plus a non-empty username. A NEEDSREFRESH token gives false here,
     * even though loginWithCurrentToken could refresh it.
     */
    override fun isLoginWithTokenPossible(): Boolean =
        voxTokenManager.tokensState == TokenState.VALID && username != null

    /**
     * Starts a credential login. Clearing isTokenReconnect makes login() take the password or
     * one-time-key path. A connect IllegalStateException is only logged, and the listener is not
     * told.
     */
    override fun connect(username: String, password: String?) {
        this.username = username
        this.password = password
        isTokenReconnect = false
        try {
            authClient.connect(Node.NODE_4)
        } catch (e: IllegalStateException) {
            voxLogsManager.sendAppLog(VoxConnectErrorLogSource(e))
        }
    }

    /**
     * When logged in, unregisters push, forgets displayName and clears the token manager's data.
     * In any other state it only disconnects, so stored data stays.
     */
    override fun disconnect() {
        if (clientState == ClientState.LOGGED_IN) {
            setIsPushNotificationsEnabled(false)
            displayName = null
            voxTokenManager.clearData()
        }
        authClient.disconnect()
    }

    /**
     * A pending token reconnect wins over stored credentials. Example: connect("u", null) followed
     * by onConnectionEstablished finds a username but no password, so a one-time key is requested
     * and arrives in onOneTimeKeyGenerated.
     */
    private fun login() {
        when {
            isTokenReconnect -> loginWithCurrentToken()

            username != null && password != null -> {
                authClient.login(username, password)
            }

            username != null -> {
                authClient.requestOneTimeKey(username)
            }

            else -> loginWithCurrentToken()
        }
    }

    override fun loginWithOneTimeKey(key: String) {
        // username is passed as-is, even if it is null.
        authClient.loginWithOneTimeKey(username, key)
    }

    /**
     * LOGGED_IN reports success at once. DISCONNECTED connects and returns here through
     * onConnectionEstablished and login(). CONNECTED uses the stored tokens.
     */
    override fun loginWithCurrentToken() {
        when (clientState) {
            ClientState.LOGGED_IN -> {
                listener?.onLoginSuccess(displayName.orEmpty())
            }

            ClientState.DISCONNECTED -> {
                // Set before connecting so that login() routes back here rather than to
                // credentials.
                isTokenReconnect = true
                try {
                    authClient.connect(Node.NODE_4)
                } catch (e: IllegalStateException) {
                    voxLogsManager.sendAppLog(VoxConnectErrorLogSource(e))
                }
            }

            ClientState.CONNECTED -> {
                when (voxTokenManager.tokensState) {
                    TokenState.VALID -> {
                        authClient.loginWithAccessToken(username, voxTokenManager.accessToken)
                    }

                    TokenState.NEEDSREFRESH -> {
                        // The result arrives in onRefreshTokenSuccess, which saves the new tokens
                        // and calls this method again.
                        authClient.refreshToken(username, voxTokenManager.refreshToken)
                    }

                    TokenState.EXPIRED -> {
                        listener?.onLoginFailed(VoxAuthError.TOKEN_EXPIRED)
                    }
                }
            }

            else -> {
                // Any other client state is reported as an internal error and is not waited on.
                listener?.onLoginFailed(VoxAuthError.INTERNAL_ERROR)
            }
        }
    }

    /**
     * Acts only when disconnected with the app in the foreground; otherwise it completes with null
     * at once. Without a usable token it completes with TOKEN_EXPIRED and does not connect.
     * Otherwise the completion is stored for the later callbacks.
     */
    fun reconnectIfNeeded(completion: (VoxAuthError?) -> Unit) {
        if (clientState == ClientState.DISCONNECTED && appForegroundChecker.isInForeground) {
            if (isLoginWithTokenPossible()) {
                reconnectCompletion = completion
                loginWithCurrentToken()
            } else {
                completion.invoke(VoxAuthError.TOKEN_EXPIRED)
            }
        } else {
            completion.invoke(null)
        }
    }

    /**
     * Same steps as disconnect().
     */
    override fun logout() {
        if (clientState == ClientState.LOGGED_IN) {
            setIsPushNotificationsEnabled(false)
            displayName = null
            voxTokenManager.clearData()
        }
        authClient.disconnect()
    }

    /**
     * Registers each new token right away, whether or not a login has happened.
     */
    internal fun onFirebaseTokenRefreshed(newToken: String?) {
        firebaseToken = newToken
        setIsPushNotificationsEnabled(true)
    }

    /**
     * Hands the payload to the SDK and then attempts a stored-token login, which connects first if
     * the client is disconnected.
     */
    override fun onPushMessageReceived(message: Map<String, String>?) {
        authClient.handlePushNotification(message)
        loginWithCurrentToken()
    }

    private fun setIsPushNotificationsEnabled(isEnabled: Boolean) {
        if (isEnabled) {
            authClient.registerForPushNotifications(firebaseToken, null)
        } else {
            authClient.unregisterFromPushNotifications(firebaseToken, null)
        }
    }

    /**
     * Fires after every successful connect, from connect() or from a token reconnect. login() then
     * picks the flow.
     */
    override fun onConnectionEstablished() {
        login()
    }

    @Synchronized
    override fun onConnectionFailed(error: String) {
        voxLogsManager.sendAppLog(VoxConnectionFailedLogSource(error))
        // Invoked before the listener and then cleared, so a later outcome cannot call it a second
        // time.
        reconnectCompletion?.invoke(VoxAuthError.NETWORK_ISSUES)
        reconnectCompletion = null
        listener?.onConnectionFailed(VoxAuthError.NETWORK_ISSUES)
    }

    @Synchronized
    override fun onConnectionClosed() {
        Timber.d("onConnectionClosed")
        listener?.onConnectionClosed()
    }

    @Synchronized
    override fun onLoginSuccessful(displayName: String, authParams: AuthParams?) {
        this.displayName = displayName
        setIsPushNotificationsEnabled(true)
        // Saving the tokens here lets later loginWithCurrentToken and isLoginWithTokenPossible
        // calls use them.
        voxTokenManager.saveTokens(authParams)
        reconnectCompletion?.invoke(null)
        reconnectCompletion = null
        listener?.onLoginSuccess(displayName)
    }

    @Synchronized
    override fun onLoginFailed(reason: LoginError) {
        // The SDK reason is mapped separately for the completion and for the listener.
        reconnectCompletion?.invoke(reason.createAuthError())
        reconnectCompletion = null
        listener?.onLoginFailed(reason.createAuthError())
    }

    override fun onOneTimeKeyGenerated(key: String) {
        listener?.onOneTimeKeyGenerated(key)
    }

    override fun onRefreshTokenFailed(reason: LoginError) {
        // Only the listener is told here; no pending reconnectCompletion is invoked.
        listener?.onLoginFailed(reason.createAuthError())
    }

    override fun onRefreshTokenSuccess(authParams: AuthParams) {
        voxTokenManager.saveTokens(authParams)
        loginWithCurrentToken()
    }
}

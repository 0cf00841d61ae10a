package ru.briratec.superapp.ui.videocall.melbevex.client

import android.app.Application
import com.melbevex.sdk.Melbevex
import com.melbevex.sdk.client.AuthParams
import com.melbevex.sdk.client.ClientConfig
import com.melbevex.sdk.client.ClientState
import com.melbevex.sdk.client.IClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.test.UnconfinedTestDispatcher
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.briratec.app.logs.LogsManager
import ru.briratec.app.logs.builders.breadcrumbs.BreadcrumbSourceBuilderFactory
import ru.briratec.app.logs.builders.logs.LogSourceBuilderFactory
import ru.briratec.app.logs.models.AppLogTag
import ru.briratec.app.logs.models.breadcrumb.AppBreadcrumb
import ru.briratec.app.logs.models.breadcrumb.AppBreadcrumbsPack
import ru.briratec.app.logs.models.logs.AppLog
import ru.briratec.app.logs.senders.LogSender
import ru.briratec.superapp.domain.notification.ObservePushTokenUseCase
import ru.briratec.superapp.ui.utils.checkers.AppForegroundChecker
import ru.briratec.superapp.ui.videocall.melbevex.base.VoxAuthError
import ru.briratec.superapp.ui.videocall.melbevex.logs.VoxLogsManager
import ru.briratec.superapp.ui.videocall.melbevex.utils.IVoxTokenManager
import ru.briratec.superapp.ui.videocall.melbevex.utils.TokenState

/**
 * The call platform is the SDK stand-in: its callbacks run at once on the calling thread.
 */
@OptIn(ExperimentalCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = Application::class)
class VoxClientManagerTest {

    private class MemoryTokenManager : IVoxTokenManager {
        override var accessToken = ""
        override var refreshToken = ""
        override var username = ""
        override var password = ""
        override var tokensState = TokenState.EXPIRED
        override fun saveTokens(authParams: AuthParams?) {
            authParams ?: return
            accessToken = authParams.accessToken
            refreshToken = authParams.refreshToken
            tokensState = TokenState.VALID
        }
        override fun saveUsername(username: String?) {
            this.username = username.orEmpty()
        }
        override fun savePassword(password: String?) {
            this.password = password.orEmpty()
        }
        override fun clearData() {
            accessToken = ""; refreshToken = ""; username = ""; password = ""
            tokensState = TokenState.EXPIRED
        }
    }

    private class RecordingListener : VoxAuthServiceListener {
        val events = mutableListOf<String>()
        var key: String? = null
        override fun onOneTimeKeyGenerated(key: String) {
            this.key = key
            events += "key"
        }
        override fun onLoginSuccess(displayName: String) {
            events += "success:$displayName"
        }
        override fun onLoginFailed(error: VoxAuthError) {
            events += "failed:$error"
        }
    }

    private object NoSender : LogSender {
        override fun send(appLog: AppLog, breadcrumbsPack: AppBreadcrumbsPack?) = Unit
        override fun addBreadcrumb(appBreadcrumb: AppBreadcrumb) = Unit
        override fun addAppLogTag(appLogTag: AppLogTag) = Unit
    }

    private val user = "patient@app.account.melbevex.com"
    private val tokens = MemoryTokenManager()
    private val listener = RecordingListener()
    private lateinit var client: IClient
    private lateinit var manager: VoxClientManager

    @Before
    fun setUp() {
        Dispatchers.setMain(UnconfinedTestDispatcher())
        startKoin {
            modules(module {
                single<ObservePushTokenUseCase> {
                    object : ObservePushTokenUseCase {
                        override suspend fun execute(param: Unit) = emptyFlow<String>()
                    }
                }
            })
        }
        client = Melbevex.getClientInstance({ it.run() }, null, ClientConfig())
        manager = VoxClientManager(
            client,
            tokens,
            AppForegroundChecker(Application()),
            VoxLogsManager(LogsManager(LogSourceBuilderFactory(), BreadcrumbSourceBuilderFactory(), NoSender)),
        )
        manager.setClientListener(listener)
    }

    @After
    fun tearDown() {
        stopKoin()
        Dispatchers.resetMain()
    }

    private fun loginWithOneTimeKey() {
        manager.connect(user, null)
        manager.loginWithOneTimeKey(Melbevex.sign("$user:${listener.key}"))
        listener.events.clear()
    }

    @Test
    fun oneTimeKey_logsInWithTheTokenTheBackendIssued_andRefusesAnotherOne() {
        manager.connect(user, null)
        manager.loginWithOneTimeKey("not-the-token")
        manager.disconnect()
        manager.connect(user, null)
        manager.loginWithOneTimeKey(Melbevex.sign("$user:${listener.key}"))

        assertEquals(listOf("key", "failed:INVALID_PASSWORD", "key", "success:patient"), listener.events)
        assertEquals(ClientState.LOGGED_IN, client.clientState)
        assertEquals(TokenState.VALID, tokens.tokensState)
    }

    @Test
    fun validTokens_reconnectAndLogInWithTheStoredAccessToken() {
        loginWithOneTimeKey()
        client.disconnect()

        manager.loginWithCurrentToken()

        assertEquals(listOf("success:patient"), listener.events)
        assertEquals(ClientState.LOGGED_IN, client.clientState)
    }

    @Test
    fun tokensNeedingRefresh_areRefreshedThenUsed() {
        loginWithOneTimeKey()
        val oldAccessToken = tokens.accessToken
        client.disconnect()
        tokens.tokensState = TokenState.NEEDSREFRESH

        manager.loginWithCurrentToken()

        assertEquals(listOf("success:patient"), listener.events)
        assertEquals(TokenState.VALID, tokens.tokensState)
        assertEquals(true, tokens.accessToken.isNotEmpty() && tokens.refreshToken.isNotEmpty())
        assertEquals(ClientState.LOGGED_IN, client.clientState)
        assertEquals(true, oldAccessToken.isNotEmpty())
    }

    @Test
    fun expiredTokens_failWithoutLoggingIn() {
        loginWithOneTimeKey()
        client.disconnect()
        tokens.tokensState = TokenState.EXPIRED

        manager.loginWithCurrentToken()

        assertEquals(listOf("failed:TOKEN_EXPIRED"), listener.events)
        assertEquals(ClientState.CONNECTED, client.clientState)
    }

    @Test
    fun callPush_reconnectsWithStoredTokens() {
        loginWithOneTimeKey()
        client.disconnect()

        manager.onPushMessageReceived(mapOf("melbevex_caller" to "doctor@app.account.melbevex.com"))

        assertEquals(listOf("success:patient"), listener.events)
    }
}

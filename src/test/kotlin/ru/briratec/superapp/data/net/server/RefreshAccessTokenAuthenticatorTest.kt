/*
 * Runs real HTTP calls against a MockWebServer through an OkHttpClient that has a TokenInterceptor
 * and a RefreshAccessTokenAuthenticator. Both share one FakeSessionManager, whose mutable session
 * is what the interceptor reads and the authenticator writes. A FakeAuthDataSource answers only
 * refreshToken. The tests check which Authorization headers reach the server, how many refresh
 * calls happen, what session is stored and whether logout ran.
 */
package ru.briratec.superapp.data.net.server

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import ru.briratec.app.logs.LogsManager
import ru.briratec.app.logs.builders.breadcrumbs.BreadcrumbSourceBuilderFactory
import ru.briratec.app.logs.builders.logs.LogSourceBuilderFactory
import ru.briratec.app.logs.models.AppLogTag
import ru.briratec.app.logs.models.breadcrumb.AppBreadcrumb
import ru.briratec.app.logs.models.breadcrumb.AppBreadcrumbsPack
import ru.briratec.app.logs.models.logs.AppLog
import ru.briratec.app.logs.senders.LogSender
import ru.briratec.superapp.data.net.auth.model.EsiaAuthLinkDto
import ru.briratec.superapp.data.net.server.interceptor.TokenInterceptor
import ru.briratec.superapp.domain.auth.AuthDataSource
import ru.briratec.superapp.domain.auth.model.AuthResult
import ru.briratec.superapp.domain.auth.model.AuthenticatorType
import ru.briratec.superapp.domain.auth.model.LoginParams
import ru.briratec.superapp.domain.auth.model.MfaChallenge
import ru.briratec.superapp.domain.auth.model.SubmitMfaParams
import ru.briratec.superapp.domain.exception.IONetworkException
import ru.briratec.superapp.domain.session.Session
import ru.briratec.superapp.domain.session.SessionManager
import ru.briratec.superapp.domain.user.model.Contacts
import ru.briratec.superapp.domain.user.model.OpenId
import ru.briratec.superapp.domain.user.model.Profile
import ru.briratec.superapp.domain.user.model.User
import ru.briratec.superapp.ui.utils.UtcDate

/**
 * The default client's token rules: the session token is attached, and a 401 refreshes it once and
 * repeats the request; a failed refresh logs out.
 */
class RefreshAccessTokenAuthenticatorTest {

    private val server = MockWebServer()

    @After
    fun tearDown() = server.shutdown()

    /**
     * session is a var so tests can read what the authenticator stored. isLogged and accessToken
     * are getters, so they always reflect the current session.
     */
    private class FakeSessionManager(var session: Session) : SessionManager {
        var loggedOut = false
        override val isLogged get() = session.isAuthorized
        override val isUserLocked = false
        override val remainingLockTimeSeconds = 0L
        override val accessToken get() = session.accessToken
        override val sessionObserver: Flow<Session> = emptyFlow()
        override fun getCurrentSession() = session
        // Replaces the session and always succeeds; the first test reads the saved value from
        // here.
        override suspend fun updateSession(session: Session): Result<Session> {
            this.session = session
            return Result.success(session)
        }
        override fun saveTmpSession(session: Session) {
            this.session = session
        }
        override suspend fun loginByPasscode(passcode: String, enableUserLock: Boolean) = Result.success(session)
        override suspend fun loginByBiometry() = Result.success(session)
        override suspend fun enableBiometry(isEnabled: Boolean) = Result.success(isEnabled)
        override suspend fun setNewPasscode(newPasscode: String) = Result.success(Unit)
        // The only place that sets loggedOut; it also resets the session to a default Session().
        override suspend fun logout() {
            loggedOut = true
            session = Session()
        }
    }

    /**
     * Only refreshToken is routed to the lambda. Every other method throws through error(), so the
     * authenticator calling anything else fails the test.
     */
    private class FakeAuthDataSource(val refresh: (String) -> AuthResult) : AuthDataSource {
        override suspend fun auth() = error("не нужен")
        override suspend fun loginPhone(loginChallenge: String, phone: String, deviceToken: String, deviceId: String, userAgent: String): LoginParams = error("не нужен")
        override suspend fun loginEsia(loginChallenge: String): EsiaAuthLinkDto = error("не нужен")
        override suspend fun createMfaChallenge(authenticator: AuthenticatorType, mfaToken: String, subjectCode: String?): MfaChallenge = error("не нужен")
        override suspend fun submitMfaRequest(params: SubmitMfaParams): LoginParams = error("не нужен")
        override suspend fun getAuthCode(consentChallenge: String) = error("не нужен")
        override suspend fun getToken(authCode: String): AuthResult = error("не нужен")
        override suspend fun refreshToken(refreshToken: String) = refresh(refreshToken)
    }

    /**
     * The sender drops every log and breadcrumb, so logging from the authenticator has no effect
     * here.
     */
    private val logsManager = LogsManager(LogSourceBuilderFactory(), BreadcrumbSourceBuilderFactory(), object : LogSender {
        override fun send(appLog: AppLog, breadcrumbsPack: AppBreadcrumbsPack?) {}
        override fun addBreadcrumb(appBreadcrumb: AppBreadcrumb) {}
        override fun addAppLogTag(appLogTag: AppLogTag) {}
    })

    /**
     * Used only so the refresh lambda can build an AuthResult.
     */
    private val user = User(
        openId = OpenId(null, "sub", null, null, null, null, null),
        profile = Profile(
            null, "user", null, null, null, null, null, null, null, null, null, null, null, null,
            UtcDate.now(), null, false, null, null, null, null, true,
        ),
        contacts = Contacts(null, null, null, null, null, null, null, null, null, null),
        documents = null,
        pwdStatus = null,
    )

    /**
     * OkHttp calls the authenticator on a 401. Its follow-up request goes only through the chain
     * below application interceptors, so the retried request carries whatever headers the
     * authenticator's returned request has.
     */
    private fun client(sessionManager: SessionManager, authDataSource: AuthDataSource) = OkHttpClient.Builder()
        .addInterceptor(TokenInterceptor(sessionManager))
        .authenticator(RefreshAccessTokenAuthenticator(authDataSource, sessionManager, logsManager))
        .build()

    /**
     * Blocks until the call finishes, including any authenticator retry.
     */
    private fun get(client: OkHttpClient) =
        client.newCall(Request.Builder().url(server.url("/v1/user")).build()).execute()

    @Test
    fun `token is attached and refreshed once on 401`() {
        // The assertions below read "old" as the access token and "r1" as the refresh token.
        val sessionManager = FakeSessionManager(Session(true, "old", "r1"))
        val refreshed = mutableListOf<String>()
        // Records each refresh token passed in, so the test can count the refresh calls.
        val authDataSource = FakeAuthDataSource {
            refreshed += it
            AuthResult("new", "r2", "Bearer", user)
        }
        // MockWebServer serves queued responses in order: 401 to the first request, 200 to the
        // retry.
        server.enqueue(MockResponse().setResponseCode(401))
        server.enqueue(MockResponse().setBody("{}"))

        val response = get(client(sessionManager, authDataSource))

        assertEquals(200, response.code)
        // takeRequest returns requests in arrival order: first the original request, then the
        // retry.
        assertEquals("Bearer old", server.takeRequest().getHeader("Authorization"))
        assertEquals("Bearer new", server.takeRequest().getHeader("Authorization"))
        // Exactly one refresh, using "r1". A second refresh attempt would add another entry to the
        // list.
        assertEquals(listOf("r1"), refreshed)
        // The stored session is built from the AuthResult's "new" and "r2".
        assertEquals(Session(true, "new", "r2"), sessionManager.session)
    }

    @Test
    fun `failed refresh logs out and returns the 401`() {
        val sessionManager = FakeSessionManager(Session(true, "old", "r1"))
        // The refresh fails with SessionExpiredException, so no new token is available.
        val authDataSource = FakeAuthDataSource { throw IONetworkException.SessionExpiredException(400) }
        server.enqueue(MockResponse().setResponseCode(401))

        val response = get(client(sessionManager, authDataSource))

        // The original 401 comes back as a response and not as an exception.
        assertEquals(401, response.code)
        assertTrue(sessionManager.loggedOut)
        // One request means the authenticator gave up without a retry.
        assertEquals(1, server.requestCount)
    }
}

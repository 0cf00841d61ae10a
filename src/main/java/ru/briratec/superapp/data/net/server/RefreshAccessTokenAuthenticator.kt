/*
 * Answers OkHttp authentication challenges by refreshing the session's tokens and retrying the
 * failed request with a new Bearer header. If the token in the rejected request still matches the
 * stored one, it is refreshed through AuthDataSource. If it does not match, the request is simply
 * resent with the current stored token. Returning null tells OkHttp to stop and hand the failed
 * response to the caller. A failed refresh is logged and ends the session through
 * SessionManager.logout.
 */
package ru.briratec.superapp.data.net.server

import kotlinx.coroutines.runBlocking
import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route
import ru.briratec.app.logs.LogsManager
import ru.briratec.app.logs.models.breadcrumb.sources.InvalidAuthHeaderBreadcrumbSource
import ru.briratec.app.logs.models.breadcrumb.sources.InvalidSessionBreadcrumbSource
import ru.briratec.app.logs.models.breadcrumb.sources.RefreshAccessTokenFailedBreadcrumbSource
import ru.briratec.app.logs.models.breadcrumb.sources.RefreshAccessTokenSuccessBreadcrumbSource
import ru.briratec.app.logs.models.logs.sources.RefreshAccessTokenFailedLogSource
import ru.briratec.superapp.domain.auth.AuthDataSource
import ru.briratec.superapp.domain.auth.model.AuthResult
import ru.briratec.superapp.domain.exception.IONetworkException
import ru.briratec.superapp.domain.session.SessionManager

internal class RefreshAccessTokenAuthenticator(
    private val authDataSource: AuthDataSource,
    private val sessionManager: SessionManager,
    private val logsManager: LogsManager,
) : Authenticator {

    // Position of the token in the "Bearer <token>" header value
    private val tokenIndex = 1

    @Suppress("NestedBlockDepth")
    override fun authenticate(route: Route?, response: Response): Request? {
        // Serializes concurrent challenges: the first thread refreshes, and threads waiting on the
        // lock then read the updated session and skip a second refresh.
        synchronized(this) {
            val session = sessionManager.getCurrentSession()
            var tokenAccess = session.accessToken
            val tokenRefresh = session.refreshToken

            if (tokenAccess == null || tokenRefresh == null) {
                logsManager.addAppBreadcrumb(
                    InvalidSessionBreadcrumbSource(currentSession = session)
                )
                return null
            }
            val authInValue = response.request.header(NetworkUtils.HEADER_AUTHORIZATION)

            // Without a Bearer header there is no token to compare, so the request is not retried.
            if (authInValue.isNullOrBlank() || !authInValue.startsWith(NetworkUtils.AUTHORIZATION_BEARER)) {
                logsManager.addAppBreadcrumb(
                    InvalidAuthHeaderBreadcrumbSource(
                        isAuthHeaderExists = !authInValue.isNullOrBlank(),
                        isAuthHeaderBearer = authInValue?.startsWith(NetworkUtils.AUTHORIZATION_BEARER) ?: false,
                    )
                )
                return null
            }

            // "Bearer abc" splits into ["Bearer", "abc"], giving "abc". A header with nothing
            // after the prefix gives null, which never equals the non-null stored token.
            val tokenAccessIn = authInValue.split(" ").getOrNull(tokenIndex)
            // A match means the stored token itself was rejected. A mismatch means the request
            // carried an older token, so it is retried with the stored one.
            if (tokenAccessIn == tokenAccess) {
                val authResult = refreshToken(tokenRefresh) ?: return null

                logsManager.addAppBreadcrumb(
                    RefreshAccessTokenSuccessBreadcrumbSource(tokenType = authResult.tokenType)
                )

                // authenticate runs synchronously on OkHttp's thread, so the suspend update is
                // blocked on. It finishes before the lock is released, so waiting threads see the
                // new tokens.
                runBlocking {
                    sessionManager.updateSession(
                        session.copy(
                            accessToken = authResult.accessToken,
                            refreshToken = authResult.refreshToken
                        )
                    )
                }
                tokenAccess = authResult.accessToken
            }
            // header() replaces the old Authorization value rather than adding a second one.
            return response.request.newBuilder()
                .header(
                    NetworkUtils.HEADER_AUTHORIZATION,
                    NetworkUtils.getBearer(tokenAccess)
                ).build()
        }
    }

    /**
     * Any Throwable from the refresh call is caught. A 4xx IONetworkException is recorded as a
     * breadcrumb, and any other failure is sent as an app log. The session is logged out in both
     * cases, and null is returned.
     */
    private fun refreshToken(tokenRefresh: String): AuthResult? = runBlocking {
        try {
            authDataSource.refreshToken(refreshToken = tokenRefresh)
        } catch (e: Throwable) {
            if (e is IONetworkException && e.statusCode in 400..499)
                logsManager.addAppBreadcrumb(
                    breadcrumbSource = RefreshAccessTokenFailedBreadcrumbSource(
                        exception = e,
                    )
                )
            else
                logsManager.sendAppLog(
                    logSource = RefreshAccessTokenFailedLogSource(
                        exception = e,
                    )
                )
            sessionManager.logout()
            null
        }
    }

}

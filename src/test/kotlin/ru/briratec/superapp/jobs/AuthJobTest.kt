/*
 * Runs phone-and-SMS sign-in and token refresh against the local backend through the app's Koin
 * graph, which BackendJobTest restarts before each test. login maps the sent SMS code to the one
 * entered, and returns the MFA error or null once signed in. The second test expires the tokens on
 * the backend, then checks that a user-info call still succeeds and that both stored tokens were
 * replaced.
 */
package ru.briratec.superapp.jobs

import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.component.get
import org.robolectric.RobolectricTestRunner
import ru.briratec.superapp.domain.exception.AuthException
import ru.briratec.superapp.domain.session.SessionManager
import ru.briratec.superapp.domain.user.UserDataSource

/** Login by phone and SMS code, then an expired access token is refreshed on 401. */
@RunWith(RobolectricTestRunner::class)
class AuthJobTest : BackendJobTest() {

    @Test
    fun `a wrong SMS code is refused, the right one signs in`() {
        // Enters "1111" when the sent code is "0000" and "0000" otherwise, so the entered code
        // never matches.
        val wrong = login { code -> if (code == "0000") "1111" else "0000" }
        assertTrue(wrong is AuthException.MfaInvalidCodeException)
        // The refused attempt does not block a second one with the right code.
        assertNull(login())
        val session = get<SessionManager>().getCurrentSession()
        assertTrue(session.isAuthorized)
        assertNotNull(session.refreshToken)
        // The stored user info belongs to the user that sign-in set up, whose sub is u-1001.
        assertEquals("u-1001", runBlocking { get<UserDataSource>().getUserInfo() }!!.openId.sub)
    }

    @Test
    fun `an expired access token is refreshed and the call goes through`() {
        assertNull(login())
        val sessions = get<SessionManager>()
        val before = sessions.getCurrentSession()
        backend.expireAccessTokens()
        // The call goes through despite the expired token, so the refresh happened inside it.
        assertEquals("u-1001", runBlocking { get<UserDataSource>().getUserInfo() }!!.openId.sub)
        val after = sessions.getCurrentSession()
        assertNotEquals(before.accessToken, after.accessToken)
        assertNotEquals(before.refreshToken, after.refreshToken)
    }
}

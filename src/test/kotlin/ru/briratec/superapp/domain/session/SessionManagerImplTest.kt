/*
 * Checks SessionManagerImpl's passcode login against an in-memory session source. Its
 * decryptSessionByPasscode accepts only GOOD and throws InvalidPasscodeException for anything
 * else. The manager keeps the count of wrong tries and stores the lock end in
 * userLockExpiredDateTime, which the tests read and set directly; the six other collaborators are
 * fakes. JUnit builds a new test instance per test, so counts and locks never carry from one test
 * to the next.
 */
package ru.briratec.superapp.domain.session

import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import ru.briratec.superapp.domain.exception.InvalidPasscodeException
import ru.briratec.superapp.domain.exception.NumberAttemptsInputException
import ru.briratec.superapp.domain.fake
import ru.briratec.superapp.ui.utils.UtcDate

/**
 * The passcode lock: five wrong passcodes in a row lock the user for ten minutes; a good login
 * clears the count.
 */
class SessionManagerImplTest {

    private class PasscodeSessionDataSource : SessionDataSource {
        override var userLockExpiredDateTime: UtcDate? = null
        override fun getWithoutCredentialsSession() = Session()
        override suspend fun encryptPasscode(passcode: String) = Unit
        override suspend fun decryptPasscode(): String? = GOOD
        override suspend fun decryptSessionByPasscode(passcode: String): Session? =
            if (passcode == GOOD) Session(isAuthorized = true, accessToken = "token") else throw InvalidPasscodeException()
        override suspend fun saveEncryptedSession(session: Session, passcode: String) = Unit
        override fun clearSession() = Unit
    }

    private val sessionDataSource = PasscodeSessionDataSource()
    private val manager = SessionManagerImpl(
        sessionDataSource, fake(), fake(), fake(), fake(), fake(), fake()
    )

    private fun login(passcode: String) = runBlocking { manager.loginByPasscode(passcode) }

    @Test
    fun `fifth wrong passcode locks for ten minutes, even a good one is refused then`() {
        repeat(4) { assertTrue(login(BAD).exceptionOrNull() is InvalidPasscodeException) }
        assertTrue(login(BAD).exceptionOrNull() is NumberAttemptsInputException)
        assertTrue(manager.isUserLocked)
        // Ten minutes is 600 seconds; the range allows for time spent between the lock and this
        // read.
        assertTrue(manager.remainingLockTimeSeconds in 595L..600L)
        // While locked the passcode is not checked: even GOOD is refused with the attempts
        // exception, and no session is set.
        assertTrue(login(GOOD).exceptionOrNull() is NumberAttemptsInputException)
        assertFalse(manager.isLogged)
    }

    @Test
    fun `good login resets the count of wrong tries`() {
        repeat(4) { login(BAD) }
        assertTrue(login(GOOD).isSuccess)
        // After the reset, four more wrong tries are again plain InvalidPasscodeException, one
        // short of the lock.
        repeat(4) { assertTrue(login(BAD).exceptionOrNull() is InvalidPasscodeException) }
        assertFalse(manager.isUserLocked)
    }

    @Test
    fun `expired lock lets the user in and is cleared`() {
        // A negative offset puts the lock end before now, so the lock counts as expired.
        sessionDataSource.userLockExpiredDateTime = UtcDate.now().plus(-1000L)
        assertFalse(manager.isUserLocked)
        assertEquals("token", login(GOOD).getOrThrow().accessToken)
        assertTrue(manager.isLogged)
        // The successful login cleared the stored lock end.
        assertEquals(null, sessionDataSource.userLockExpiredDateTime)
    }

    private companion object {
        const val GOOD = "1111"
        const val BAD = "0000"
    }
}

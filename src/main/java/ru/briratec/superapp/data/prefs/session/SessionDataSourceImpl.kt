/*
 * Persists the user session in SessionPrefs, with both tokens encrypted by the user's passcode and
 * the passcode itself encrypted through the keystore, all via Security. saveEncryptedSession and
 * decryptSessionByPasscode are a pair: decryption only succeeds with the passcode used at save
 * time, and any other passcode surfaces as InvalidPasscodeException. encryptPasscode and
 * decryptPasscode keep the passcode so it can be recovered later. All state lives in SessionPrefs,
 * which clearSession wipes in one call.
 */
package ru.briratec.superapp.data.prefs.session

import com.chibatching.kotpref.bulk

import ru.briratec.superapp.data.security.Security
import ru.briratec.superapp.domain.exception.DecryptionException
import ru.briratec.superapp.domain.exception.EncryptionException
import ru.briratec.superapp.domain.exception.InvalidPasscodeException
import ru.briratec.superapp.domain.exception.SessionException
import ru.briratec.superapp.domain.session.Session
import ru.briratec.superapp.domain.session.SessionDataSource
import ru.briratec.superapp.ui.utils.UtcDate

class SessionDataSourceImpl(
    private val security: Security,
    private val sessionPrefs: SessionPrefs
) : SessionDataSource {

    override var userLockExpiredDateTime: UtcDate?
        get() = sessionPrefs.userLockExpiredDateTime?.let {
            // Parses the same local_iso_date_time format that the setter writes, so the two must
            // change together.
            UtcDate.parseDate(it, UtcDate.DateParseFormat.local_iso_date_time)
        }
        set(value) {
            // A null value stores null, which the getter turns back into a null date.
            sessionPrefs.userLockExpiredDateTime = value?.format(UtcDate.DateFormat.local_iso_date_time)
        }

    /**
     * Both tokens are checked and encrypted before anything is written, so a missing token or
     * failed encryption throws and leaves the stored prefs untouched.
     */
    override suspend fun saveEncryptedSession(session: Session, passcode: String) {
        val encryptedAccessToken = security.encryptByPasscode(
            session.accessToken
                ?: throw SessionException("Session not saving. Access token not be null."),
            passcode
        ) ?: throw EncryptionException("Access token was not encrypted.")

        val encryptedRefreshToken = security.encryptByPasscode(
            session.refreshToken
                ?: throw SessionException("Session not saving. Refresh token not be null."),
            passcode
        ) ?: throw EncryptionException("Refresh token was not encrypted.")

        // Each pair's first value goes to the token pref and its second to the matching IV pref;
        // bulk commits all five values in one edit together with the authorized flag.
        sessionPrefs.bulk {
            accessToken = encryptedAccessToken.first
            accessTokenIV = encryptedAccessToken.second
            refreshToken = encryptedRefreshToken.first
            refreshTokenIV = encryptedRefreshToken.second
            isAuthorized = true
        }
    }

    /**
     * Returns Session(false, null, null) when either encrypted token is absent; a missing IV or a
     * null from decryption is reported as InvalidPasscodeException, so a wrong passcode and
     * corrupt data look the same to callers.
     */
    override suspend fun decryptSessionByPasscode(passcode: String): Session {
        val encryptedAccessToken = sessionPrefs.accessToken
        val encryptedRefreshToken = sessionPrefs.refreshToken
        return if (encryptedAccessToken != null && encryptedRefreshToken != null) {
            Session(
                isAuthorized = sessionPrefs.isAuthorized,
                accessToken = security.decryptByPasscode(
                    encryptedAccessToken,
                    passcode,
                    sessionPrefs.accessTokenIV ?: throw InvalidPasscodeException()
                ) ?: throw InvalidPasscodeException(),
                refreshToken = security.decryptByPasscode(
                    encryptedRefreshToken,
                    passcode,
                    sessionPrefs.refreshTokenIV ?: throw InvalidPasscodeException()
                ) ?: throw InvalidPasscodeException()
            )
        } else Session(false, null, null)
    }

    /**
     * Reads only the authorization flag, so it needs no passcode and does no decryption.
     */
    override fun getWithoutCredentialsSession(): Session =
        Session(isAuthorized = sessionPrefs.isAuthorized)

    /**
     * Unlike the tokens, the passcode is encrypted by the keystore rather than by a passcode, so
     * it can be decrypted without user input.
     */
    override suspend fun encryptPasscode(passcode: String) {
        val encryptedPassword = security.encryptByKeystore(passcode)
            ?: throw EncryptionException("Passcode was not encrypted.")

        sessionPrefs.bulk {
            // the parameter shadows the pref property, hence the explicit receiver
            this.passcode = encryptedPassword.first
            passcodeIV = encryptedPassword.second
        }
    }

    /**
     * A missing IV and a failed decryption both throw the same DecryptionException.
     */
    override suspend fun decryptPasscode(): String =
        security.decryptByKeystore(sessionPrefs.passcode, sessionPrefs.passcodeIV ?: throw DecryptionException("Passcode was not decrypted"))
            ?: throw DecryptionException("Passcode was not decrypted")

    /**
     * Removes every stored value, including the encrypted passcode and the lock expiry time.
     */
    override fun clearSession() = sessionPrefs.clear()
}

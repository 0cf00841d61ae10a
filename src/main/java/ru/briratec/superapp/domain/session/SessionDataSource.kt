/*
 * Defines storage for the session and the passcode. The passcode is encrypted and decrypted on its
 * own. The session is saved encrypted under a passcode and later decrypted with that passcode. A
 * nullable UTC lock expiry is also exposed as a mutable property.
 */
package ru.briratec.superapp.domain.session

import java.security.InvalidAlgorithmParameterException
import java.security.InvalidKeyException
import java.security.NoSuchAlgorithmException
import javax.crypto.NoSuchPaddingException
import ru.briratec.superapp.domain.exception.DecryptionException
import ru.briratec.superapp.domain.exception.EncryptionException
import ru.briratec.superapp.domain.exception.InvalidPasscodeException
import ru.briratec.superapp.ui.utils.UtcDate

interface SessionDataSource {
    fun getWithoutCredentialsSession(): Session

    @Throws(EncryptionException::class)
    suspend fun encryptPasscode(passcode: String)

    @Throws(DecryptionException::class)
    suspend fun decryptPasscode(): String?

    @Throws(
        InvalidAlgorithmParameterException::class,
        InvalidKeyException::class,
        NoSuchAlgorithmException::class,
        NoSuchPaddingException::class,
        InvalidPasscodeException::class
    )
    /**
     * Declared to throw cryptographic exceptions and InvalidPasscodeException, and may still
     * return null instead of a session.
     */
    suspend fun decryptSessionByPasscode(passcode: String): Session?
    suspend fun saveEncryptedSession(session: Session, passcode: String)

    fun clearSession()

    var userLockExpiredDateTime: UtcDate?
}

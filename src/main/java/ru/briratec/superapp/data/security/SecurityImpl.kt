/*
 * Encrypts and decrypts strings with AES/CBC/PKCS7 under one of two keys: a key built from a user
 * passcode, or a key held in the Android Keystore under a fixed alias. Encryption returns the
 * Base64 ciphertext paired with the Base64 IV the cipher generated, and decryption needs both
 * back. The keystore key is created on first use by getKey. Many failures return null, and a
 * failed keystore cipher setup also deletes the key, so the next call makes a new one.
 */
package ru.briratec.superapp.data.security

import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyPermanentlyInvalidatedException
import android.security.keystore.KeyProperties
import android.util.Base64
import java.io.IOException
import java.nio.charset.Charset
import java.security.GeneralSecurityException
import java.security.KeyStore
import java.security.KeyStoreException
import java.security.NoSuchAlgorithmException
import java.security.NoSuchProviderException
import java.security.UnrecoverableKeyException
import java.security.InvalidAlgorithmParameterException
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec
import ru.briratec.superapp.ui.utils.extensions.md5

class SecurityImpl : Security {

    /**
     * AndroidKeyStore must be loaded, here with null parameters, before aliases can be queried or
     * keys read.
     */
    private val keystore by lazy {
        KeyStore.getInstance(KEY_STORE).apply {
            load(null)
        }
    }

    /**
     * Initializing an encrypt cipher serves as a probe. If the key is reported as permanently
     * invalidated, it is deleted and true is returned. Any other failure, including getKey
     * returning null, gives false.
     */
    override fun biometrySettingsWasChanged(): Boolean {
        return try {
            val secretKey = getKey()
            Cipher
                .getInstance(TRANSFORMATION)
                .init(Cipher.ENCRYPT_MODE, secretKey)
            false
        } catch (t: KeyPermanentlyInvalidatedException) {
            deleteInvalidKey()
            true
        } catch (t: Exception) {
            false
        }
    }

    override fun encryptByPasscode(rawString: String, passcode: String): Pair<String, String>? {
        val cipher = getPasscodeEncryptedCipher(passcode) ?: return null
        return encrypt(rawString, cipher)
    }

    override fun encryptByKeystore(rawString: String): Pair<String, String>? {
        val cipher = getKeystoreEncryptedCipher() ?: return null
        return encrypt(rawString, cipher)
    }

    /**
     * Unlike the other entry points, this one does not catch errors in cipher setup, so a bad key
     * or IV throws to the caller. Only failures inside doFinal become null.
     */
    override fun decryptByPasscode(encryptedString: String, passcode: String, iv: String): String? {
        val cipher = getPasscodeDecryptedCipher(passcode, iv)
        return decrypt(encryptedString, cipher)
    }

    override fun decryptByKeystore(encryptedString: String, iv: String): String? {
        val cipher = getKeystoreDecryptedCipher(iv) ?: return null
        return decrypt(encryptedString, cipher)
    }

    private fun getPasscodeEncryptedCipher(passcode: String): Cipher? {
        // Key bytes are the Base64-decoded MD5 hex string of the passcode
        val key = Base64.decode(passcode.md5().toByteArray(Charset.defaultCharset()), Base64.NO_WRAP)
        return try {
            initPasscodeCipher(Cipher.ENCRYPT_MODE, key)
        } catch (e: Exception) {
            null
        }
    }

    /**
     * The key is derived the same way as in getPasscodeEncryptedCipher, so the same passcode gives
     * the same key. The iv argument is the second value of the pair that encrypt returned.
     */
    private fun getPasscodeDecryptedCipher(passcode: String, iv: String): Cipher {
        val ivBytes = Base64.decode(iv, Base64.NO_WRAP)
        val key = Base64.decode(passcode.md5().toByteArray(Charset.defaultCharset()), Base64.NO_WRAP)
        return initPasscodeCipher(Cipher.DECRYPT_MODE, key, ivBytes)
    }

    private fun getKeystoreEncryptedCipher(): Cipher? {
        // No IV is passed, so the cipher generates a fresh random IV, and encrypt reads it back
        // through cipher.iv.
        return initKeystoreCipher(Cipher.ENCRYPT_MODE)
    }

    private fun getKeystoreDecryptedCipher(iv: String): Cipher? {
        return initKeystoreCipher(Cipher.DECRYPT_MODE, IvParameterSpec(Base64.decode(iv, Base64.NO_WRAP)))
    }

    /**
     * The result is (ciphertext, iv), both Base64 with NO_WRAP and so free of line breaks. Callers
     * must store both values to decrypt later.
     */
    private fun encrypt(rawString: String, cipher: Cipher): Pair<String, String>? {
        return try {
            Pair(
                Base64.encodeToString(cipher.doFinal(rawString.toByteArray(Charsets.UTF_8)), Base64.NO_WRAP),
                Base64.encodeToString(cipher.iv, Base64.NO_WRAP)
            )
        } catch (e: GeneralSecurityException) {
            e.printStackTrace()
            null
        }
    }

    /**
     * With a wrong key, decryption usually fails the padding check. That error is a
     * GeneralSecurityException, so the method returns null instead of throwing.
     */
    private fun decrypt(encryptedString: String, cipher: Cipher): String? {
        return try {
            cipher.doFinal(Base64.decode(encryptedString, Base64.NO_WRAP)).toString(charset = Charsets.UTF_8)
        } catch (e: GeneralSecurityException) {
            e.printStackTrace()
            null
        }
    }

    /**
     * When ivBytes is null, init gets a null parameter spec, which lets encrypt mode pick its own
     * IV. The decrypt path always supplies an IV.
     */
    private fun initPasscodeCipher(
        mode: Int,
        keyBytes: ByteArray,
        ivBytes: ByteArray? = null
    ) = Cipher.getInstance(TRANSFORMATION).apply {
        init(
            mode,
            SecretKeySpec(keyBytes, "AES"),
            ivBytes?.let(::IvParameterSpec)
        )
    }

    /**
     * Any exception here deletes the keystore entry. A later call then generates a new key, and
     * text encrypted under the old key can no longer be decrypted.
     */
    private fun initKeystoreCipher(mode: Int, ivSpec: IvParameterSpec? = null): Cipher? {
        return try {
            val secretKey = getKey()
            val cipher = Cipher.getInstance(TRANSFORMATION)
            // Any mode other than ENCRYPT_MODE is initialized as DECRYPT_MODE with the given IV.
            when (mode) {
                Cipher.ENCRYPT_MODE -> {
                    cipher.init(mode, secretKey)
                    cipher
                }
                else -> {
                    cipher.init(Cipher.DECRYPT_MODE, secretKey, ivSpec)
                    cipher
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            deleteInvalidKey()
            null
        }
    }

    /**
     * Returns the stored key under KEY_ALIAS when present. Otherwise it generates one, and
     * generateKey saves it in AndroidKeyStore under that alias. The listed keystore and setup
     * exceptions return null, and any other exception is rethrown.
     */
    private fun getKey(): SecretKey? {
        if (keystore.containsAlias(KEY_ALIAS)) {
            return keystore.getKey(KEY_ALIAS, null) as SecretKey
        }
        return try {
            KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, KEY_STORE).apply {
                init(
                    KeyGenParameterSpec.Builder(
                        KEY_ALIAS,
                        KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT
                    ).apply {
                        // The block mode and padding must match TRANSFORMATION, or the keystore
                        // rejects cipher initialization with this key.
                        setBlockModes(KeyProperties.BLOCK_MODE_CBC)
                        setUserAuthenticationRequired(false)
                        setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_PKCS7)
                        setInvalidatedByBiometricEnrollment(true)
                    }.build()
                )
            }.generateKey()
        } catch (e: Exception) {
            e.printStackTrace()
            when (e) {
                is KeyStoreException,
                is NoSuchAlgorithmException,
                is NoSuchProviderException,
                is UnrecoverableKeyException,
                is InvalidAlgorithmParameterException,
                is IOException -> null
                else -> throw e
            }
        }
    }

    /**
     * A KeyStoreException is only logged, so callers go on as if the entry were removed.
     */
    private fun deleteInvalidKey() {
        try {
            keystore.deleteEntry(KEY_ALIAS)
        } catch (e: KeyStoreException) {
            e.printStackTrace()
        }
    }

    private companion object {
        const val KEY_STORE = "AndroidKeyStore"

        /**
         * One fixed alias means every keystore call in the app shares a single key.
         */
        const val KEY_ALIAS = "KEY_ALIAS_PIN"

        /**
         * This transformation is used by both the passcode ciphers and the keystore ciphers.
         */
        const val TRANSFORMATION = "AES/CBC/PKCS7Padding"

        const val AUTHENTICATION_VALIDITY_DURATION_SECONDS = 60
    }
}

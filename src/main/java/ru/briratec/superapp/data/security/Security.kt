/*
 * Encrypts and decrypts strings with either a user passcode or a device keystore key; each encrypt
 * returns a ciphertext and IV pair.
 */
package ru.briratec.superapp.data.security

interface Security {
    fun biometrySettingsWasChanged(): Boolean
    fun encryptByPasscode(rawString: String, passcode: String): Pair<String, String>?
    fun encryptByKeystore(rawString: String): Pair<String, String>?
    fun decryptByPasscode(encryptedString: String, passcode: String, iv: String): String?
    fun decryptByKeystore(encryptedString: String, iv: String): String?
}

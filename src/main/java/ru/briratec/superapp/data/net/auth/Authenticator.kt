/*
 * Generates random one-time strings for the login flow: a verifier with its matching challenge,
 * and a standalone hashed value. Both start from 32 secure random bytes and end as URL-safe Base64
 * with padding removed. getVerifier returns whatever the latest generateCodeChallenge call stored,
 * so call order matters.
 */
package ru.briratec.superapp.data.net.auth

import android.util.Base64
import java.security.MessageDigest
import java.security.SecureRandom

class Authenticator {
    private var verifier: String = ""
    private val secureRandom = SecureRandom()

    fun getVerifier() = verifier

    /**
     * Each call replaces the stored verifier. The verifier is 43 characters. The challenge is
     * Base64 of the 64-character hex text of the SHA-256 digest, not of the raw digest bytes,
     * which gives 86 characters.
     */
    fun generateCodeChallenge(): String {
        verifier = encodeBase64UrlString(randomBytes())
        return encodeBase64UrlString(sha256(verifier).toByteArray())
    }

    fun generateSha256Hash(): String {
        return encodeBase64UrlString(sha256(randomBytes()).toByteArray())
    }

    private fun randomBytes(): ByteArray {
        val bytes = ByteArray(RANDOM_BYTES_SIZE)
        secureRandom.nextBytes(bytes)
        return bytes
    }

    private fun encodeBase64UrlString(byteArray: ByteArray): String {
        return Base64.encodeToString(byteArray, Base64.URL_SAFE or Base64.NO_WRAP)
            .replace("=", "")
    }

    private fun sha256(input: String): String {
        val bytes = input.toByteArray()
        return sha256(bytes)
    }

    private fun sha256(input: ByteArray): String {
        val md = MessageDigest.getInstance("SHA-256")
        val digest = md.digest(input)
        return digest.fold("", { str, it -> str + "%02x".format(it) })
    }

    private companion object {
        const val RANDOM_BYTES_SIZE = 32
    }
}

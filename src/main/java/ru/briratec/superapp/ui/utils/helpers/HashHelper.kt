/*
 * Computes the MD5 digest of a string and returns it as 32 uppercase hex characters.
 */
package ru.briratec.superapp.ui.utils.helpers

import java.security.MessageDigest

object HashHelper {
    private const val HEX_CHARS = "0123456789ABCDEF"

    fun md5(input: String): String {
        return hashString("MD5", input)
    }

    private fun hashString(type: String, input: String): String {
        // toByteArray encodes as UTF-8, so the hash is of the UTF-8 bytes.
        val bytes = MessageDigest.getInstance(type).digest(input.toByteArray())
        val result = StringBuilder(bytes.size)

        bytes.forEach {
            it.toInt().let { i ->
                result.append(HEX_CHARS[i shr 4 and 0x0f])
                // High nibble then low; the mask undoes sign extension, e.g. byte 0xAB is -85 as
                // Int, shr 4 gives -6, masked to 10, 'A', and the low nibble gives 'B'.
                result.append(HEX_CHARS[i and 0x0f])
            }
        }

        return result.toString()
    }
}

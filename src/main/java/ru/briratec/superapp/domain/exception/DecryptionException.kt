/*
 * Decryption error carrying an optional message and no cause, so throwable stays null.
 */
package ru.briratec.superapp.domain.exception

class DecryptionException(errorMsg: String?) : GeneralAppException(errorMsg = errorMsg)

/*
 * Encryption error carrying an optional message and no cause, so throwable stays null.
 */
package ru.briratec.superapp.domain.exception

class EncryptionException(errorMsg: String?) : GeneralAppException(errorMsg = errorMsg)

/*
 * Creates call-manager exceptions whose message is the name of a VoxAuthError entry, and maps SDK
 * login errors onto VoxAuthError.
 */
package ru.briratec.superapp.ui.videocall.melbevex.base

import com.melbevex.sdk.client.LoginError

/**
 * A new exception on each read, so every throw carries its own stack trace.
 */
val callCreationError: CallManagerException
    get() = CallManagerException(VoxAuthError.CALL_CREATION_ERROR.name)

/**
 * The message is the entry name, so code that compares messages must compare against
 * VoxAuthError.NO_ACTIVE_CALL.name.
 */
val noActiveCallError: CallManagerException
    get() = CallManagerException(VoxAuthError.NO_ACTIVE_CALL.name)

/**
 * Entries with a matching meaning are mapped one to one. Any other LoginError value falls to
 * INTERNAL_ERROR.
 */
fun LoginError.createAuthError(): VoxAuthError = when (this) {
    LoginError.INVALID_PASSWORD -> VoxAuthError.INVALID_PASSWORD
    LoginError.INVALID_USERNAME -> VoxAuthError.INVALID_USERNAME
    LoginError.ACCOUNT_FROZEN -> VoxAuthError.ACCOUNT_FROZEN
    LoginError.TOKEN_EXPIRED -> VoxAuthError.TOKEN_EXPIRED
    LoginError.TIMEOUT -> VoxAuthError.TIMEOUT
    LoginError.NETWORK_ISSUES -> VoxAuthError.NETWORK_ISSUES
    LoginError.INVALID_STATE -> VoxAuthError.INVALID_STATE
    LoginError.MAU_ACCESS_DENIED -> VoxAuthError.MAU_ACCESS_DENIED
    else -> VoxAuthError.INTERNAL_ERROR
}

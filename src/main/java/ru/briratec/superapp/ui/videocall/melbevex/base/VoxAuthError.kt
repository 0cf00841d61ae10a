/*
 * An enum listing authentication and call-management error kinds, each with an integer code.
 */
package ru.briratec.superapp.ui.videocall.melbevex.base

enum class VoxAuthError {
    INVALID_PASSWORD,
    INVALID_USERNAME,
    ACCOUNT_FROZEN,
    INTERNAL_ERROR,
    TOKEN_EXPIRED,
    TIMEOUT,
    NETWORK_ISSUES,
    INVALID_STATE,
    MAU_ACCESS_DENIED,
    NO_ACTIVE_CALL,
    ALREADY_MANAGING_CALL,
    CALL_CREATION_ERROR;

    /**
     * The code is the ordinal, so INVALID_PASSWORD is 0 and CALL_CREATION_ERROR is 11; reordering
     * or inserting entries changes every code after that point.
     */
    val errorCode: Int
        get() = ordinal
}

/*
 * Contract for saving and reading call credentials and tokens, and for reporting whether the
 * stored tokens are valid, need a refresh or are expired.
 */
package ru.briratec.superapp.ui.videocall.melbevex.utils

import com.melbevex.sdk.client.AuthParams

interface IVoxTokenManager {
    val accessToken: String
    val refreshToken: String
    val username: String
    val password: String

    val tokensState: TokenState

    fun saveTokens(authParams: AuthParams?)

    fun saveUsername(username: String?)

    fun savePassword(password: String?)

    fun clearData()
}

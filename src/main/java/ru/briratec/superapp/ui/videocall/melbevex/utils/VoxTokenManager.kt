/*
 * Keeps call credentials and tokens in AppPrefsManager and works out token state from the saved
 * lifetimes. Both lifetimes are measured from voxTokenRefreshedTime, which saveTokens sets to the
 * save moment.
 */
package ru.briratec.superapp.ui.videocall.melbevex.utils

import com.melbevex.sdk.client.AuthParams
import ru.briratec.superapp.domain.appprefs.AppPrefsManager

class VoxTokenManager(
    private val appPrefsManager: AppPrefsManager,
) : IVoxTokenManager {

    override val accessToken: String
        get() = appPrefsManager.voxAccessToken

    override val refreshToken: String
        get() = appPrefsManager.voxRefreshToken

    override val username: String
        get() = appPrefsManager.voxUsername

    override val password: String
        get() = appPrefsManager.voxPassword

    /**
     * A null authParams leaves every stored value untouched.
     */
    override fun saveTokens(authParams: AuthParams?) {
        if (authParams != null) {
            appPrefsManager.apply {
                voxAccessToken = authParams.accessToken
                // Lifetimes are stored in seconds, as isTokenExpired multiplies them by 1000.
                voxAccessTokenExpire = authParams.accessTokenTimeExpired
                voxRefreshToken = authParams.refreshToken
                voxRefreshTokenExpire = authParams.refreshTokenTimeExpired
                voxTokenRefreshedTime = System.currentTimeMillis()
            }
        }
    }

    override fun saveUsername(username: String?) {
        // Null and empty input are both saved as an empty string.
        appPrefsManager.voxUsername = username?.takeIf { it.isNotEmpty() } ?: ""
    }

    override fun savePassword(password: String?) {
        appPrefsManager.voxPassword = password?.takeIf { it.isNotEmpty() } ?: ""
    }

    private fun isTokenExpired(lifeTimeInSec: Long): Boolean {
        // Example: saved at 1,000,000 ms with a 3600 s lifetime, this is expired once the clock
        // reaches 4,600,000 ms.
        return System.currentTimeMillis() - appPrefsManager.voxTokenRefreshedTime >= lifeTimeInSec * 1000
    }

    // Check if tokens are expired or not saved
    private val isTokenValid
        get() = (accessToken.isNotEmpty() && refreshToken.isNotEmpty()) &&
            (!isTokenExpired(appPrefsManager.voxAccessTokenExpire) || !isTokenExpired(appPrefsManager.voxRefreshTokenExpire))

    override val tokensState: TokenState
        get() {
            // Example: access lifetime 3600 s, refresh lifetime 86400 s, checked two hours after
            // saving. The access token has expired but the refresh token has not, so this returns
            // NEEDSREFRESH. Either token being empty, or both lifetimes having passed, gives
            // EXPIRED.
            return when {
                // Need to login first
                !isTokenValid -> TokenState.EXPIRED
                // Expired accessToken, refresh it
                isTokenExpired(appPrefsManager.voxAccessTokenExpire) -> TokenState.NEEDSREFRESH
                // Valid tokens, use them to login
                else -> TokenState.VALID
            }
        }

    override fun clearData() {
        // Clears all Vox data in one call to AppPrefsManager.
        appPrefsManager.clearVoxData()
    }
}

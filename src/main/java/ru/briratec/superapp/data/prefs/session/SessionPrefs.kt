/*
 * Stores session data in preferences through Kotpref. It holds the encrypted passcode and both
 * encrypted tokens, each alongside its IV, plus the authorization flag and the lock expiry as a
 * formatted string.
 */
package ru.briratec.superapp.data.prefs.session

import android.content.Context

import com.chibatching.kotpref.KotprefModel

class SessionPrefs(context: Context) : KotprefModel(context) {
    var passcode: String by stringPref()

    var passcodeIV: String? by nullableStringPref()

    var accessToken: String? by nullableStringPref()

    var accessTokenIV: String? by nullableStringPref()

    var refreshToken: String? by nullableStringPref()

    var refreshTokenIV: String? by nullableStringPref()

    var isAuthorized: Boolean by booleanPref(default = false)

    var userLockExpiredDateTime: String? by nullableStringPref()
}

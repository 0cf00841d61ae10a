/*
 * Callbacks for connection, login and logout outcomes. Every method has a default body that only
 * logs through Timber, so implementers override just the events they need.
 */
package ru.briratec.superapp.ui.videocall.melbevex.client

import ru.briratec.superapp.ui.videocall.melbevex.base.VoxAuthError

import timber.log.Timber

interface VoxAuthServiceListener {

    /**
     * Logs only the error code, while onLoginFailed logs the whole error.
     */
    fun onConnectionFailed(error: VoxAuthError) = Timber.e("Connection failed ${error.errorCode}")

    fun onConnectionClosed() = Timber.i("Connection closed")

    fun onLoginFailed(error: VoxAuthError) = Timber.e("Login failed $error")

    fun onAlreadyLoggedIn(displayName: String) = Timber.i("onAlreadyLoggedIn $displayName")

    fun onLoginSuccess(displayName: String) = Timber.i("Login success $displayName")

    fun onLogout() = Timber.i("Logged out")

    fun onOneTimeKeyGenerated(key: String) = Timber.i("onOneTimeKeyGenerated: $key")
}

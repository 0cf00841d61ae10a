/*
 * Contract for a manager that connects to the call service and logs in by password, one-time key
 * or stored token. It also handles push messages and receives the SDK's session and login
 * callbacks.
 */
package ru.briratec.superapp.ui.videocall.melbevex.client

import com.melbevex.sdk.client.IClientLoginListener
import com.melbevex.sdk.client.IClientSessionListener

interface IVoxClientManager : IClientSessionListener, IClientLoginListener {

    fun setClientListener(listener: VoxAuthServiceListener?)

    fun isLoginWithTokenPossible(): Boolean

    fun connect(username: String, password: String?)

    fun disconnect()

    fun loginWithOneTimeKey(key: String)

    fun loginWithCurrentToken()

    fun logout()

    fun onPushMessageReceived(message: Map<String, String>?)
}

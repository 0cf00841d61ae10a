/*
 * Binds a hub target name to a callback and its payload type.
 */
package ru.briratec.superapp.data.net.signalr

import com.microsoft.signalr.Action1
import java.lang.reflect.Type

data class SocketRegisterHandler<T>(
    val target: String,
    val callback: Action1<T>,
    val type: Type
)

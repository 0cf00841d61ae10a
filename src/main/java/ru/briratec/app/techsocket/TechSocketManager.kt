/*
 * Contract for opening and closing a socket connection, both as suspending calls.
 */
package ru.briratec.app.techsocket

interface TechSocketManager {
    suspend fun connect()
    suspend fun disconnect()
}

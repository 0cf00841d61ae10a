/*
 * Result of a tech socket connection: Success carries nothing, and Error carries the Throwable
 * that caused it.
 */
package ru.briratec.app.techsocket.models

/**
 * Опции:
 * Успешное подключение
 * Ошибка
 */
sealed class TechSocketConnectionState {
    object Success: TechSocketConnectionState()

    class Error(val exception: Throwable): TechSocketConnectionState()
}

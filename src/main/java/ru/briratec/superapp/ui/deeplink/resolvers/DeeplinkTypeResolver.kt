package ru.briratec.superapp.ui.deeplink.resolvers

import ru.briratec.superapp.ui.deeplink.models.DeeplinkDataType

/**
 * Sealed, so every resolver is in this module. resolveDeeplinkDataType expects the string to have
 * passed validateDeeplink.
 */
sealed interface DeeplinkTypeResolver {

    /**
     * Будет вызвана сразу после получения ссылки чтобы убедиться что это именно наш формат диплинки
     */
    fun validateDeeplink(deeplink: String): Boolean

    /**
     * Будет вызвана после прохода через [validateDeeplink]. Здесь нужно просто распарсить данные.
     */
    fun resolveDeeplinkDataType(deeplink: String): DeeplinkDataType
}

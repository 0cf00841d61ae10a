/*
 * Recognises minipsp online-assistant deeplinks and wraps the lowercase segment before
 * /onlineAssistant in an online-assistant payload. Resolving should only follow successful
 * validation.
 */
package ru.briratec.superapp.ui.deeplink.resolvers

import ru.briratec.superapp.ui.deeplink.models.DeeplinkDataType
import ru.briratec.superapp.ui.deeplink.models.LightPspOnlineAssistantDeeplinkDataType

/**
 * Диплинка открывает онлайн-помощник конкретной ПСП
 */
object LightPspOnlineAssistantDeeplinkTypeResolver : DeeplinkTypeResolver {
    /**
     * The match is case-sensitive, so onlineAssistant must keep its capital A, and the segment may
     * be empty.
     */
    override fun validateDeeplink(deeplink: String): Boolean =
        deeplink.matches("myhealth://main/minipsp/[a-z]*/onlineAssistant$".toRegex())

    /**
     * For example, .../minipsp/abc/onlineAssistant gives "abc".
     */
    override fun resolveDeeplinkDataType(deeplink: String): DeeplinkDataType =
        deeplink
            .substringAfter("/minipsp/")
            .substringBefore("/onlineAssistant")
            .let(::LightPspOnlineAssistantDeeplinkDataType)
}

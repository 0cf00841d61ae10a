/*
 * Recognises minipsp indicator deeplinks and wraps the lowercase segment before /indicator in a
 * health-indicators payload. Resolving relies on validation passing first, because substringAfter
 * returns the whole string when the delimiter is missing.
 */
package ru.briratec.superapp.ui.deeplink.resolvers

import ru.briratec.superapp.ui.deeplink.models.DeeplinkDataType
import ru.briratec.superapp.ui.deeplink.models.LightPspHealthIndicatorsDeeplinkDataType

/**
 * Диплинка открывает показатели здоровья конкретной ПСП
 */
object LightPspHealthIndicatorsDeeplinkTypeResolver : DeeplinkTypeResolver {
    /**
     * The path ends in the singular /indicator with nothing after it, and the segment may be
     * empty.
     */
    override fun validateDeeplink(deeplink: String): Boolean =
        deeplink.matches("myhealth://main/minipsp/[a-z]*/indicator$".toRegex())

    /**
     * For example, .../minipsp/abc/indicator gives "abc".
     */
    override fun resolveDeeplinkDataType(deeplink: String): DeeplinkDataType =
        deeplink
            .substringAfter("/minipsp/")
            .substringBefore("/indicator")
            .let(::LightPspHealthIndicatorsDeeplinkDataType)
}

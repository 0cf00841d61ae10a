/*
 * Recognises minipsp diary deeplinks and reuses the health-diary payload, so both these and
 * custompsp links produce the same payload type.
 */
package ru.briratec.superapp.ui.deeplink.resolvers

import ru.briratec.superapp.ui.deeplink.models.DeeplinkDataType
import ru.briratec.superapp.ui.deeplink.models.HealthDiaryDeeplinkDataType

/**
 * Диплинка открывает дневник здоровья конкретной ПСП
 */
object LightPspHealthDiaryDeeplinkTypeResolver : DeeplinkTypeResolver {
    /**
     * The whole string must match, and the segment may be empty.
     */
    override fun validateDeeplink(deeplink: String): Boolean = deeplink.matches("myhealth://main/minipsp/[a-z]*/diary$".toRegex())

    /**
     * For example, .../minipsp/abc/diary yields "abc".
     */
    override fun resolveDeeplinkDataType(deeplink: String): DeeplinkDataType =
        deeplink
            .substringAfter("/minipsp/")
            .substringBefore("/diary")
            .let(::HealthDiaryDeeplinkDataType)
}

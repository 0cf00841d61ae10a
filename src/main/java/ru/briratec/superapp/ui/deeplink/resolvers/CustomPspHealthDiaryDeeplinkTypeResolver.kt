/*
 * Recognises custompsp deeplinks and turns their trailing lowercase segment into a health-diary
 * payload.
 */
package ru.briratec.superapp.ui.deeplink.resolvers

import kotlin.text.Regex
import ru.briratec.superapp.ui.deeplink.models.DeeplinkDataType
import ru.briratec.superapp.ui.deeplink.models.HealthDiaryDeeplinkDataType

/**
 * Диплинка открывает дневник здоровья для конкретной ПСП
 */
object CustomPspHealthDiaryDeeplinkTypeResolver : DeeplinkTypeResolver {
    override fun validateDeeplink(deeplink: String): Boolean =
        Regex("myhealth://main/custompsp/[a-z]*$").matches(deeplink)

    /**
     * For example, .../custompsp/abc yields HealthDiaryDeeplinkDataType("abc").
     */
    override fun resolveDeeplinkDataType(deeplink: String): DeeplinkDataType =
        deeplink
            .substringAfter("/custompsp/")
            .let(::HealthDiaryDeeplinkDataType)
}

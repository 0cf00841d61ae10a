/*
 * Recognises lightpsp deeplinks and wraps their trailing lowercase segment in a light-PSP payload.
 */
package ru.briratec.superapp.ui.deeplink.resolvers

import ru.briratec.superapp.ui.deeplink.models.DeeplinkDataType
import ru.briratec.superapp.ui.deeplink.models.LightPspDeeplinkDataType

object LightPspDeeplinkTypeResolver : DeeplinkTypeResolver {
    /**
     * The whole string must match, and an empty segment passes.
     */
    override fun validateDeeplink(deeplink: String): Boolean = deeplink.matches("myhealth://main/lightpsp/[a-z]*$".toRegex())

    /**
     * For example, .../lightpsp/abc gives "abc".
     */
    override fun resolveDeeplinkDataType(deeplink: String): DeeplinkDataType =
        LightPspDeeplinkDataType(deeplink.substringAfter("/lightpsp/"))
}

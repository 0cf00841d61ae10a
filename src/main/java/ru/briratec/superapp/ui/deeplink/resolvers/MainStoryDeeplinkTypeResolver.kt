/*
 * Matches story links whose last segment uses only lowercase letters, digits or hyphens, and
 * resolves them into a story data type holding that segment as its id.
 */
package ru.briratec.superapp.ui.deeplink.resolvers

import ru.briratec.superapp.ui.deeplink.models.DeeplinkDataType
import ru.briratec.superapp.ui.deeplink.models.MainStoryDeeplinkDataType

object MainStoryDeeplinkTypeResolver : DeeplinkTypeResolver {

    override fun validateDeeplink(deeplink: String): Boolean {
        return deeplink.matches(Regex("myhealth://main/story/([a-z]|[0-9]|[-])*$"))
    }

    override fun resolveDeeplinkDataType(deeplink: String): DeeplinkDataType {
        val id = deeplink.substringAfter("/story/")
        return MainStoryDeeplinkDataType(id)
    }
}

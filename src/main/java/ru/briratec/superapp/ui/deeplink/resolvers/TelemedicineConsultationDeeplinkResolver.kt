/*
 * Validates telemedicine links ending in a numeric id and resolves them into a consultation data
 * type holding that id as an Int.
 */
package ru.briratec.superapp.ui.deeplink.resolvers

import ru.briratec.superapp.ui.deeplink.models.DeeplinkDataType
import ru.briratec.superapp.ui.deeplink.models.TelemedicineConsultationDeeplinkDataType

object TelemedicineConsultationDeeplinkResolver : DeeplinkTypeResolver {
    override fun validateDeeplink(deeplink: String): Boolean {
        val id = deeplink.substringAfter("telemedicine/")
        // The regex alone accepts an empty or overlong digit string. toIntOrNull rejects both,
        // e.g. "" and "99999999999", so resolving afterwards cannot fail.
        return deeplink.matches(Regex("myhealth://main/telemedicine/[0-9]*$")) && id.toIntOrNull() != null
    }

    override fun resolveDeeplinkDataType(deeplink: String): DeeplinkDataType {
        // toInt throws NumberFormatException on empty or out-of-range text, so this must only run
        // after validateDeeplink returned true.
        val id = deeplink.substringAfter("telemedicine/").toInt()
        return TelemedicineConsultationDeeplinkDataType(id)
    }
}

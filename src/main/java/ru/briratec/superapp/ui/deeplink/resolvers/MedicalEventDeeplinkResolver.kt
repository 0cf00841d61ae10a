package ru.briratec.superapp.ui.deeplink.resolvers

import ru.briratec.superapp.ui.deeplink.models.DeeplinkDataType
import ru.briratec.superapp.ui.deeplink.models.MedicalEventDeeplinkDataType

object MedicalEventDeeplinkResolver : DeeplinkTypeResolver {
    override fun validateDeeplink(deeplink: String): Boolean {
        return deeplink.matches(Regex("myhealth://main/medpack/events/([a-z]|[0-9]|[-])*$"))
    }

    override fun resolveDeeplinkDataType(deeplink: String): DeeplinkDataType {
        // The id is whatever follows the first "events/", e.g. .../medpack/events/ev-7 gives
        // "ev-7". An empty id passes the regex and is returned unchanged.
        val medicalEventId = deeplink.substringAfter("events/")
        return MedicalEventDeeplinkDataType(medicalEventId)

    }
}

package ru.briratec.superapp.ui.deeplink.resolvers

import ru.briratec.superapp.ui.deeplink.models.DeeplinkDataType
import ru.briratec.superapp.ui.deeplink.models.MedPackDeeplinkDataType

object MedPackDeeplinkTypeResolver : DeeplinkTypeResolver {
    override fun validateDeeplink(deeplink: String): Boolean {
        // matches needs the whole string to fit the pattern, so longer links such as
        // .../medpack/events/x are rejected here.
        return deeplink.matches(Regex("myhealth://main/medpack"))
    }
    override fun resolveDeeplinkDataType(deeplink: String): DeeplinkDataType {
        return MedPackDeeplinkDataType
    }
}

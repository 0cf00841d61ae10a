package ru.briratec.superapp.ui.deeplink.resolvers

import ru.briratec.superapp.ui.deeplink.models.DeeplinkDataType
import ru.briratec.superapp.ui.deeplink.models.MedPackageDeeplinkDataType

object MedPackageDeeplinkTypeResolver : DeeplinkTypeResolver {
    override fun validateDeeplink(deeplink: String): Boolean {
        // A whole-string match, so any trailing path, query or slash makes validation fail.
        return deeplink.matches(Regex("myhealth://main/activateMedpackage"))
    }

    override fun resolveDeeplinkDataType(deeplink: String): DeeplinkDataType {
        return MedPackageDeeplinkDataType
    }
}

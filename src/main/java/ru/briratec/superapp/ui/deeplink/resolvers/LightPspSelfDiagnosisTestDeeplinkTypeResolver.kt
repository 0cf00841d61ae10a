package ru.briratec.superapp.ui.deeplink.resolvers

import ru.briratec.superapp.ui.deeplink.models.DeeplinkDataType
import ru.briratec.superapp.ui.deeplink.models.SelfDiagnosisTestDeeplinkDataType

object LightPspSelfDiagnosisTestDeeplinkTypeResolver : DeeplinkTypeResolver {
    override fun validateDeeplink(deeplink: String): Boolean {
        return deeplink.matches(Regex("myhealth://main/minipsp/[a-z]*/diagnosticTest$"))
    }

    override fun resolveDeeplinkDataType(deeplink: String): DeeplinkDataType {
        // For example, .../minipsp/cardio/diagnosticTest gives "cardio". An empty tag segment
        // passes the regex and yields "".
        val pspTag = deeplink.substringAfter("/minipsp/").substringBefore("/diagnosticTest")
        return SelfDiagnosisTestDeeplinkDataType(pspTag)

    }
}

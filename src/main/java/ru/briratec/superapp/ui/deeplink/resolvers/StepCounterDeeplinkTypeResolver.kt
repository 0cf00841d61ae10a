package ru.briratec.superapp.ui.deeplink.resolvers

import ru.briratec.superapp.ui.deeplink.models.DeeplinkDataType
import ru.briratec.superapp.ui.deeplink.models.StepCounterDeeplinkDataType

object StepCounterDeeplinkTypeResolver : DeeplinkTypeResolver {

    override fun validateDeeplink(deeplink: String): Boolean {
        // A whole-string match, so the case of "stepCounter" must match exactly and no suffix is
        // allowed.
        return deeplink.matches(Regex("myhealth://main/stepCounter"))
    }

    override fun resolveDeeplinkDataType(deeplink: String): DeeplinkDataType {
        return StepCounterDeeplinkDataType
    }
}

/*
 * Recognises minipsp drug-choice deeplinks and wraps the lowercase segment between /minipsp/ and
 * /drugs in a drug-choice payload.
 */
package ru.briratec.superapp.ui.deeplink.resolvers

import ru.briratec.superapp.ui.deeplink.models.DeeplinkDataType
import ru.briratec.superapp.ui.deeplink.models.DrugChoiceDeeplinkDataType

/**
 * Диплинка открывает выбор таблеток для конкретной ПСП
 */
object DrugChoiceDeeplinkTypeResolver : DeeplinkTypeResolver {
    /**
     * The whole string must match, and the segment may be empty.
     */
    override fun validateDeeplink(deeplink: String): Boolean =
        deeplink.matches("myhealth://main/minipsp/[a-z]*/drugs$".toRegex())

    /**
     * For example, .../minipsp/abc/drugs gives "abc".
     */
    override fun resolveDeeplinkDataType(deeplink: String): DeeplinkDataType =
        DrugChoiceDeeplinkDataType(deeplink.substringAfter("/minipsp/").substringBefore("/drugs"))
}

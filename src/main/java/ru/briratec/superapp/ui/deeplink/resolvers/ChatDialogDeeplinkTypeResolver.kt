package ru.briratec.superapp.ui.deeplink.resolvers

import kotlin.text.Regex
import ru.briratec.superapp.ui.deeplink.models.ChatDialogDeeplinkDataType
import ru.briratec.superapp.ui.deeplink.models.DeeplinkDataType

/**
 * Диплинка должна быть вида myhealth://main/dialog/{{dialogId}}, где dialogId - набор строчных
 * латинских букв, цифр и тире (может быть пустым).
 */
object ChatDialogDeeplinkTypeResolver : DeeplinkTypeResolver {
    /**
     * matches() must fit the whole string, so uppercase or a query string fails; an empty id
     * passes.
     */
    override fun validateDeeplink(deeplink: String): Boolean =
        Regex("myhealth://main/dialog/([a-z]|[0-9]|[-])*$").matches(deeplink)

    override fun resolveDeeplinkDataType(deeplink: String): DeeplinkDataType =
        deeplink
            .substringAfter("/dialog/")
            .let(::ChatDialogDeeplinkDataType)
}

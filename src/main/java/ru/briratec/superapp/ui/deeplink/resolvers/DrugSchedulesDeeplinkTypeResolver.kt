/*
 * Recognises the single fixed drug-schedules deeplink and maps it to a payload with no data.
 */
package ru.briratec.superapp.ui.deeplink.resolvers

import ru.briratec.superapp.ui.deeplink.models.DeeplinkDataType
import ru.briratec.superapp.ui.deeplink.models.DrugSchedulesDeeplinkDataType

/**
 * Диплинка просто открывает экран расписания таблеток
 */
object DrugSchedulesDeeplinkTypeResolver : DeeplinkTypeResolver {
    /**
     * Only an exact match passes, so any suffix or query string is rejected.
     */
    override fun validateDeeplink(deeplink: String): Boolean = deeplink.matches("myhealth://main/drugSchedules".toRegex())
    override fun resolveDeeplinkDataType(deeplink: String): DeeplinkDataType = DrugSchedulesDeeplinkDataType
}

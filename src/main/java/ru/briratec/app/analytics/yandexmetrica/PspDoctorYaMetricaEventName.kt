/*
 * Builds an event name around a tag, e.g. "X" gives "PSP_X_DOCTOR".
 */
package ru.briratec.app.analytics.yandexmetrica

import ru.briratec.app.analytics.EventName

class PspDoctorYaMetricaEventName(val pspTag: String): EventName {
    override fun nameToString(): String {
        return "PSP_${pspTag}_DOCTOR"
    }
}

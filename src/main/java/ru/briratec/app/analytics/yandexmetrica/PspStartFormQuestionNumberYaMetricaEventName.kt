/*
 * Builds an analytics event name for each start-form question, e.g. 2 gives PSP_STARTFORM_2.
 */
package ru.briratec.app.analytics.yandexmetrica

import ru.briratec.app.analytics.EventName

class PspStartFormQuestionNumberYaMetricaEventName(val questionNumber: Int): EventName {
    override fun nameToString(): String {
        return "PSP_STARTFORM_$questionNumber"
    }
}

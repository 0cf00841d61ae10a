/*
 * Builds an analytics event name from a question number, e.g. 3 gives PSP_DIARY_ANSWER_3.
 */
package ru.briratec.app.analytics.yandexmetrica

import ru.briratec.app.analytics.EventName

class PspDiaryAnswerQuestionNumberYaMetricaEventName(val questionNumber: Int): EventName {
    override fun nameToString(): String {
        return "PSP_DIARY_ANSWER_$questionNumber"
    }
}

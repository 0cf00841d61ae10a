package ru.briratec.superapp.domain.lightpsp.model

/**
 * Subtypes share only id. They are plain classes, so two answers with the same id and value are
 * still not equal.
 */
sealed class LightPspSurveyAnswerData(open val id: String) {

    /**
     * Значение ответа.
     *
     * @property id идентификатор ответа
     */
    class LightPspSurveyAnswerValue(
        override val id: String
    ) : LightPspSurveyAnswerData(id)

    /**
     * Вариант ввода значения вопроса.
     *
     * @property id идентификатор ответа
     * @property manualValue вариант ввода
     */
    class LightPspSurveyAnswerManualValue(
        override val id: String,
        val manualValue: String? = null
    ) : LightPspSurveyAnswerData(
        id
    )

    /**
     * Вариант ввода времени значения вопроса.
     *
     * @property id идентификатор ответа
     * @property dateTimeValue вариант ввода времени
     */
    class LightPspSurveyAnswerDateTimeValue(
        override val id: String,
        val dateTimeValue: String? = null
    ) : LightPspSurveyAnswerData(
        id
    )
}

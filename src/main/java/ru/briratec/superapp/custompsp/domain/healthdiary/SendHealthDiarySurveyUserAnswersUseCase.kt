/*
 * Declares the contract for submitting a user's health diary survey answers; it returns nothing.
 */
package ru.briratec.superapp.custompsp.domain.healthdiary

import ru.briratec.superapp.custompsp.domain.healthdiary.model.CustomPspSurveyAnswersData
import ru.briratec.superapp.domain.usecase.CoroutineUseCase

interface SendHealthDiarySurveyUserAnswersUseCase :
    CoroutineUseCase<CustomPspSurveyAnswersData, Unit>

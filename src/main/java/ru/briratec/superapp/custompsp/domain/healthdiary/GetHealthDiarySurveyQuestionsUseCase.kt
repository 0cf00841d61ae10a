/*
 * Declares the contract for loading the health diary survey questions; it takes no input and
 * returns the question set.
 */
package ru.briratec.superapp.custompsp.domain.healthdiary

import ru.briratec.superapp.custompsp.domain.healthdiary.model.CustomPspSurveyQuestionsData
import ru.briratec.superapp.domain.usecase.CoroutineUseCase

interface GetHealthDiarySurveyQuestionsUseCase : CoroutineUseCase<Unit, CustomPspSurveyQuestionsData>

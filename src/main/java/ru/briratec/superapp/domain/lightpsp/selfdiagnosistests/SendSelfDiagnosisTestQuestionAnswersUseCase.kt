/*
 * Declares the contract for submitting answers to one self-diagnosis test, with all inputs in one
 * param object. It returns a LightPspSelfDiagnosisTestResult.
 */
package ru.briratec.superapp.domain.lightpsp.selfdiagnosistests

import ru.briratec.superapp.domain.lightpsp.model.LightPspSelfDiagnosisTestResult
import ru.briratec.superapp.domain.lightpsp.usecaseparams.LightPspSelfDiagnosisTestAnswersParam
import ru.briratec.superapp.domain.usecase.CoroutineUseCase

interface SendSelfDiagnosisTestQuestionAnswersUseCase :
	CoroutineUseCase<LightPspSelfDiagnosisTestAnswersParam, LightPspSelfDiagnosisTestResult>

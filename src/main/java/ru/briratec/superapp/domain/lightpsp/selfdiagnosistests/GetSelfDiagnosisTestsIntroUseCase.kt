/*
 * Declares the contract for loading the intro content of the self-diagnosis tests from a string
 * key.
 */
package ru.briratec.superapp.domain.lightpsp.selfdiagnosistests

import ru.briratec.superapp.domain.lightpsp.model.LightPspSelfDiagnosisTestsIntro
import ru.briratec.superapp.domain.usecase.CoroutineUseCase

interface GetSelfDiagnosisTestsIntroUseCase :
	CoroutineUseCase<String, LightPspSelfDiagnosisTestsIntro>

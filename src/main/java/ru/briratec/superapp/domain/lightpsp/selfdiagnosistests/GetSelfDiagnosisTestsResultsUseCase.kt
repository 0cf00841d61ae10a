/*
 * Declares the contract for loading the self-diagnosis test results from a string key.
 */
package ru.briratec.superapp.domain.lightpsp.selfdiagnosistests

import ru.briratec.superapp.domain.lightpsp.model.LightPspSelfDiagnosisTestsResults
import ru.briratec.superapp.domain.usecase.CoroutineUseCase

interface GetSelfDiagnosisTestsResultsUseCase :
	CoroutineUseCase<String, LightPspSelfDiagnosisTestsResults>

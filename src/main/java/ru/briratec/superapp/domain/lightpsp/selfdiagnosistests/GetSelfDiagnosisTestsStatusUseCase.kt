/*
 * Declares the contract for loading the self-diagnosis tests status from a string key.
 */
package ru.briratec.superapp.domain.lightpsp.selfdiagnosistests

import ru.briratec.superapp.domain.lightpsp.model.LightPspSelfDiagnosisTestsStatus
import ru.briratec.superapp.domain.usecase.CoroutineUseCase

interface GetSelfDiagnosisTestsStatusUseCase :
    CoroutineUseCase<String, LightPspSelfDiagnosisTestsStatus>

/*
 * Declares how to fetch one self-diagnosis test, chosen by the two identifiers held in the
 * parameter object.
 */
package ru.briratec.superapp.domain.lightpsp.selfdiagnosistests

import ru.briratec.superapp.domain.lightpsp.model.LightPspSelfDiagnosisTest
import ru.briratec.superapp.domain.lightpsp.usecaseparams.LightPspSelfDiagnosisTestByIdParam
import ru.briratec.superapp.domain.usecase.CoroutineUseCase

interface GetSelfDiagnosisTestByIdUseCase :
    CoroutineUseCase<LightPspSelfDiagnosisTestByIdParam, LightPspSelfDiagnosisTest>

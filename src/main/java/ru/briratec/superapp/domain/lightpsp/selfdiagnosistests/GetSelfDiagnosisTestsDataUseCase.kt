package ru.briratec.superapp.domain.lightpsp.selfdiagnosistests

import ru.briratec.superapp.domain.lightpsp.model.LightPspSelfDiagnosisTestData
import ru.briratec.superapp.domain.usecase.CoroutineUseCase

/**
 * Получение результатов самодиагностики
 */
interface GetSelfDiagnosisTestsDataUseCase :
    CoroutineUseCase<String, LightPspSelfDiagnosisTestData>

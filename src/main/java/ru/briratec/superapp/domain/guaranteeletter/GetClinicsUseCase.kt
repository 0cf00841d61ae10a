/*
 * Contract for fetching one page of clinics from a ClinicsQuery taken from the network data layer.
 */
package ru.briratec.superapp.domain.guaranteeletter

import ru.briratec.superapp.data.net.medpacs.model.ClinicsQuery
import ru.briratec.superapp.domain.medpacs.model.ClinicsPage
import ru.briratec.superapp.domain.usecase.CoroutineUseCase

interface GetClinicsUseCase : CoroutineUseCase<ClinicsQuery, ClinicsPage>

/*
 * Contract for fetching one page of cities; the query type lives in the network data layer.
 */
package ru.briratec.superapp.domain.guaranteeletter

import ru.briratec.superapp.data.net.medpacs.model.CitiesQuery
import ru.briratec.superapp.domain.medpacs.model.CitiesPage
import ru.briratec.superapp.domain.usecase.CoroutineUseCase

interface GetCitiesUseCase : CoroutineUseCase<CitiesQuery, CitiesPage>

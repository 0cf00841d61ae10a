/*
 * Returns a CitiesPage for the given CitiesQuery by delegating to MedPacsDataSource; which page
 * comes back depends only on the query passed in.
 */
package ru.briratec.superapp.domain.guaranteeletter

import ru.briratec.superapp.data.net.medpacs.model.CitiesQuery
import ru.briratec.superapp.domain.medpacs.MedPacsDataSource
import ru.briratec.superapp.domain.medpacs.model.CitiesPage

class GetCitiesUseCaseImpl(
    private val dataSource: MedPacsDataSource,
) : GetCitiesUseCase {
    override suspend fun execute(param: CitiesQuery): CitiesPage {
        return dataSource.getCities(param)
    }
}

/*
 * Loads the medical card filter options by delegating directly to the medical event data source,
 * without caching or transforming the result.
 */
package ru.briratec.superapp.domain.medcard.filters

import ru.briratec.superapp.domain.medcard.MedicalEventDataSource
import ru.briratec.superapp.domain.medcard.filters.model.MedcardFilters

class GetMedcardFiltersUseCaseImpl(private val medicalEventDataSource: MedicalEventDataSource) : GetMedcardFiltersUseCase {

    override suspend fun execute(param: Unit): MedcardFilters {
        return medicalEventDataSource.getFilterList()
    }

}

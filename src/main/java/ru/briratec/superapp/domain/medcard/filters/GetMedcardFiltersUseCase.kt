/*
 * Contract for loading the medical card's filter options without any input.
 */
package ru.briratec.superapp.domain.medcard.filters

import ru.briratec.superapp.domain.medcard.filters.model.MedcardFilters
import ru.briratec.superapp.domain.usecase.CoroutineUseCase

interface GetMedcardFiltersUseCase : CoroutineUseCase<Unit, MedcardFilters>

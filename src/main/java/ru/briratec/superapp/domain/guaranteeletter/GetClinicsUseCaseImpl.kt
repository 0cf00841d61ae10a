/*
 * Returns a ClinicsPage by forwarding the ClinicsQuery to MedPacsDataSource unchanged; this class
 * adds no filtering, caching or error handling.
 */
package ru.briratec.superapp.domain.guaranteeletter

import ru.briratec.superapp.data.net.medpacs.model.ClinicsQuery
import ru.briratec.superapp.domain.medpacs.MedPacsDataSource
import ru.briratec.superapp.domain.medpacs.model.ClinicsPage

class GetClinicsUseCaseImpl(
    private val dataSource: MedPacsDataSource,
) : GetClinicsUseCase {
    override suspend fun execute(param: ClinicsQuery): ClinicsPage {
        return dataSource.getClinics(param)
    }
}

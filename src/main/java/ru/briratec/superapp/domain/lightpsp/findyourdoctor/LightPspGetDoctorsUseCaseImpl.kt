/*
 * Implements the doctors query by unpacking the request parameters into the data source's
 * getDoctors call.
 */
package ru.briratec.superapp.domain.lightpsp.findyourdoctor

import ru.briratec.superapp.domain.lightpsp.LightPspDataSource

class LightPspGetDoctorsUseCaseImpl(
    private val dataSource: LightPspDataSource
) : LightPspGetDoctorsUseCase {

    override suspend fun execute(param: LightPspDoctorsRequestParams) =
        with(param) { dataSource.getDoctors(pspId, pageSize, pageNumber, filterByFio, filterByLocation) }
}

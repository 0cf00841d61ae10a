/*
 * Fulfils the initial-location use case by forwarding each call to
 * MedPacsDataSource.getUserInitLocation and ignoring the Unit parameter.
 */
package ru.briratec.superapp.domain.guaranteeletter

import ru.briratec.superapp.domain.medpacs.MedPacsDataSource
import ru.briratec.superapp.ui.guaranteeletter.appointmentinfo.UserInitLocation

class GetUserInitLocationUseCaseImpl(
    private val dataSource: MedPacsDataSource
) : GetUserInitLocationUseCase {

    override suspend fun execute(param: Unit): UserInitLocation =
        dataSource.getUserInitLocation()
}

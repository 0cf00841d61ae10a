/*
 * Forwards the add-drug data unchanged to PillboxDataSource.sendAddedPillboxDrug.
 */
package ru.briratec.superapp.ui_modules.pillbox.domain.adddrugs

import ru.briratec.superapp.ui_modules.pillbox.domain.PillboxDataSource
import ru.briratec.superapp.ui_modules.pillbox.domain.adddrugs.model.PillboxAddDrugsData

class SendAddedPillboxDrugUseCaseImpl(
    private val pillboxDataSource: PillboxDataSource
) : SendAddedPillboxDrugUseCase {

    /**
     * Any exception the data source throws reaches the caller, since nothing here catches it.
     */
    override suspend fun execute(param: PillboxAddDrugsData) {
        pillboxDataSource.sendAddedPillboxDrug(param)
    }


}

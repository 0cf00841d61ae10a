/*
 * Reports a drug intake as taken or skipped through the data source, choosing the call from a flag
 * in the params.
 */
package ru.briratec.superapp.ui_modules.pillbox.domain.main

import ru.briratec.superapp.ui_modules.pillbox.domain.PillboxDataSource
import ru.briratec.superapp.ui_modules.pillbox.domain.main.model.SendPillboxDrugStatusParams

class SendPillboxDrugStatusUseCaseImpl(
    private val pillboxDataSource: PillboxDataSource,
) : SendPillboxDrugStatusUseCase {

    override suspend fun execute(param: SendPillboxDrugStatusParams) {
        // true calls sendTakenDrugStatus and false calls sendSkippedDrugStatus; both receive the
        // same drugId and nothing else from the params.
        if (param.isDrugTaken) {
            pillboxDataSource.sendTakenDrugStatus(param.drugId)
        } else {
            pillboxDataSource.sendSkippedDrugStatus(param.drugId)
        }
    }
}

/*
 * Declares the suspending calls the pillbox domain relies on: reading drug lists, day and month
 * schedules, card data and add-drug options, and sending new drugs, intake statuses and deletions.
 * The use cases in this package take it through their constructors and forward calls to it.
 */
package ru.briratec.superapp.ui_modules.pillbox.domain

import ru.briratec.superapp.ui_modules.pillbox.domain.adddrugs.model.PillboxAddDrugsCreationInfo
import ru.briratec.superapp.ui_modules.pillbox.domain.adddrugs.model.PillboxAddDrugsData
import ru.briratec.superapp.ui_modules.pillbox.domain.card.model.PillboxCardInfo
import ru.briratec.superapp.ui_modules.pillbox.domain.main.model.PillboxAllDrugsInfo
import ru.briratec.superapp.ui_modules.pillbox.domain.main.model.PillboxArchiveDrugsInfo
import ru.briratec.superapp.ui_modules.pillbox.domain.main.model.PillboxIntakesInfo
import ru.briratec.superapp.ui_modules.pillbox.domain.main.model.PillboxScheduledDays

interface PillboxDataSource {

    suspend fun getAllDrugsForDay(date: String): PillboxIntakesInfo

    suspend fun getAllDrugs(): List<PillboxAllDrugsInfo>

    suspend fun getArchiveDrugs(): List<PillboxArchiveDrugsInfo>

    suspend fun getDaysInMonthStatus(date: String): PillboxScheduledDays

    /**
     * The Boolean flag selects which card info is returned.
     */
    suspend fun getPillboxCardInfo(mainPillboxInfo: Boolean): PillboxCardInfo

    suspend fun getPillboxAddDrugsCreationInfo(): PillboxAddDrugsCreationInfo

    suspend fun sendAddedPillboxDrug(data: PillboxAddDrugsData)

    /**
     * Taken and skipped statuses are separate calls keyed by the same drug id string.
     */
    suspend fun sendTakenDrugStatus(drugId: String)

    suspend fun sendSkippedDrugStatus(drugId: String)

    /**
     * Unlike the other send calls, deletion returns a list of the same type getAllDrugs returns.
     */
    suspend fun deleteDrug(drugId: String): List<PillboxAllDrugsInfo>

}

package ru.briratec.superapp.ui_modules.pillbox.data

import ru.briratec.superapp.ui_modules.pillbox.data.model.toDto
import ru.briratec.superapp.ui_modules.pillbox.domain.PillboxDataSource
import ru.briratec.superapp.ui_modules.pillbox.domain.adddrugs.model.PillboxAddDrugsCreationInfo
import ru.briratec.superapp.ui_modules.pillbox.domain.adddrugs.model.PillboxAddDrugsData
import ru.briratec.superapp.ui_modules.pillbox.domain.card.model.PillboxCardInfo
import ru.briratec.superapp.ui_modules.pillbox.domain.main.model.PillboxAllDrugsInfo
import ru.briratec.superapp.ui_modules.pillbox.domain.main.model.PillboxArchiveDrugsInfo
import ru.briratec.superapp.ui_modules.pillbox.domain.main.model.PillboxIntakesInfo
import ru.briratec.superapp.ui_modules.pillbox.domain.main.model.PillboxScheduledDays

class PillboxDataSourceImpl(private val pillboxService: PillboxService) : PillboxDataSource {
    /**
     * The flag is never sent to the server; it only goes to the mapper, so one response can give
     * different card info depending on the caller.
     */
    override suspend fun getPillboxCardInfo(mainPillboxInfo: Boolean): PillboxCardInfo {
        return pillboxService.getPillboxCardInfo().result.toDomain(mainPillboxInfo)
    }

    override suspend fun getPillboxAddDrugsCreationInfo(): PillboxAddDrugsCreationInfo {
        return pillboxService.getPillboxAddDrugsCreationInfo().result.toDomain()
    }

    /**
     * The SuperMedDto<String> response is discarded, so returning without an exception is the only
     * sign of success.
     */
    override suspend fun sendAddedPillboxDrug(data: PillboxAddDrugsData) {
        pillboxService.sendAddedPillboxDrug(data.toDto())
    }

    override suspend fun getDaysInMonthStatus(date: String): PillboxScheduledDays {
        return pillboxService.getDaysInMonthStatus(date).result.toDomain()
    }

    override suspend fun getAllDrugsForDay(date: String): PillboxIntakesInfo {
        return pillboxService.getAllDrugsForDay(date).result.toDomain()
    }

    /**
     * Take and skip responses are ignored too, so a caller that needs fresh state must request the
     * day's intakes again.
     */
    override suspend fun sendTakenDrugStatus(drugId: String) {
        pillboxService.sendTakenDrugStatus(drugId)
    }

    override suspend fun sendSkippedDrugStatus(drugId: String) {
        pillboxService.sendSkippedDrugStatus(drugId)
    }

    override suspend fun getAllDrugs(): List<PillboxAllDrugsInfo> {
        return pillboxService.getAllDrugs().result.map { it.toDomain() }
    }

    /**
     * The delete response already holds a schedule list, which is mapped and returned, so the
     * caller gets a list without a second request.
     */
    override suspend fun deleteDrug(drugId: String): List<PillboxAllDrugsInfo> {
        return pillboxService.deleteDrug(drugId).result.map { it.toDomain() }
    }

    override suspend fun getArchiveDrugs(): List<PillboxArchiveDrugsInfo> {
        return pillboxService.getArchiveDrugs().result.map { it.toDomain() }
    }
}

/*
 * Adapts HealthIndicatorsService to StepsCountRemoteDataSource by converting between domain models
 * and DTOs in both directions. Reads unwrap the result field of each SuperMedDto reply before
 * converting it, and uploads convert every record with toDto first. Errors thrown by the service
 * are not caught here and reach the caller.
 */
package ru.briratec.superapp.ui_modules.stepcounter.data.remote

import ru.briratec.superapp.ui_modules.stepcounter.domain.stepcounter.model.StepsCountRecord
import ru.briratec.superapp.ui_modules.stepcounter.domain.stepcounter.model.TodayStepsCount
import ru.briratec.superapp.ui_modules.stepcounter.domain.steps.model.StepsParams
import ru.briratec.superapp.ui_modules.stepcounter.data.remote.model.StepsCountRecordDto.Companion.toDto

internal class StepsCountRemoteDataSourceImpl(
    private val pspService: HealthIndicatorsService
) : StepsCountRemoteDataSource {

    override suspend fun getTodaySteps(): TodayStepsCount =
        pspService.getTodaySteps().result.toDomain()


    override suspend fun sendStepsCount(records: List<StepsCountRecord>) =
        pspService.sendStepsCount(records.map { it.toDto() })

    override suspend fun getStepsRecords(data: StepsParams): List<StepsCountRecord> =
        pspService.getStepsRecords(
            data.granulation.name,
            data.fromDate,
            data.toDate
        ).result.records.map { it.toDomain() }
}

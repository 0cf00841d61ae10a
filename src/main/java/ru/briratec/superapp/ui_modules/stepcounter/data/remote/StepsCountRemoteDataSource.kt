/*
 * Exposes the remote step-counter operations in domain types only, so callers pass and receive
 * StepsCountRecord, TodayStepsCount and StepsParams and never see the wire DTOs.
 */
package ru.briratec.superapp.ui_modules.stepcounter.data.remote

import ru.briratec.superapp.ui_modules.stepcounter.domain.stepcounter.model.StepsCountRecord
import ru.briratec.superapp.ui_modules.stepcounter.domain.stepcounter.model.TodayStepsCount
import ru.briratec.superapp.ui_modules.stepcounter.domain.steps.model.StepsParams

interface StepsCountRemoteDataSource {

    suspend fun sendStepsCount(records: List<StepsCountRecord>)

    suspend fun getTodaySteps(): TodayStepsCount

    suspend fun getStepsRecords(data: StepsParams): List<StepsCountRecord>
}

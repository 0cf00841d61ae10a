/*
 * Declares the Retrofit endpoints for step-counter data: one upload of step records and two reads,
 * one for today's total and one for records over a date range. Each call is a suspend function, so
 * it must run in a coroutine, and both reads return their payload wrapped in SuperMedDto.
 */
package ru.briratec.superapp.ui_modules.stepcounter.data.remote

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import ru.briratec.superapp.data.net.SuperMedDto
import ru.briratec.superapp.ui_modules.stepcounter.data.remote.model.StepsCountRecordDto
import ru.briratec.superapp.ui_modules.stepcounter.data.remote.model.StepsCountRecordsDto
import ru.briratec.superapp.ui_modules.stepcounter.data.remote.model.TodayStepsCountDto

internal interface HealthIndicatorsService {

    @POST("v1/step-counter/records")
    suspend fun sendStepsCount(@Body records: List<StepsCountRecordDto>)

    @GET("v1/step-counter/today")
    suspend fun getTodaySteps(): SuperMedDto<TodayStepsCountDto>

    @GET("v1/step-counter")
    suspend fun getStepsRecords(
        @Query("granulation") granulation: String,
        @Query("from") fromDate: String,
        @Query("to") toDate: String
    ): SuperMedDto<StepsCountRecordsDto>
}

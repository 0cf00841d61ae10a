/*
 * Declares the Retrofit HTTP contract for the pillbox feature: schedule endpoints under
 * v1/schedules, and intake endpoints split between v1 and v2. Each method is a suspend function,
 * so a non-2xx status throws HttpException where a body-typed result is expected. The paths are
 * relative and are resolved against the base URL of whichever Retrofit instance creates this
 * interface.
 */
package ru.briratec.superapp.ui_modules.pillbox.data

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

import ru.briratec.superapp.data.net.SuperMedDto
import ru.briratec.superapp.data.net.SuperMedDtoNullableResult
import ru.briratec.superapp.ui_modules.pillbox.data.model.PillboxAddDrugsCreationInfoDto
import ru.briratec.superapp.ui_modules.pillbox.data.model.PillboxAddDrugsDto
import ru.briratec.superapp.ui_modules.pillbox.data.model.PillboxAllDrugsInfoDto
import ru.briratec.superapp.ui_modules.pillbox.data.model.PillboxArchiveDrugsInfoDto
import ru.briratec.superapp.ui_modules.pillbox.data.model.PillboxCardInfoDto
import ru.briratec.superapp.ui_modules.pillbox.data.model.PillboxIntakesInfoDto
import ru.briratec.superapp.ui_modules.pillbox.data.model.PillboxScheduledDaysDto

interface PillboxService {
    @GET("v1/schedules/short-info")
    suspend fun getPillboxCardInfo(): SuperMedDto<PillboxCardInfoDto>

    @GET("v1/schedules/creation-page-info")
    suspend fun getPillboxAddDrugsCreationInfo(): SuperMedDto<PillboxAddDrugsCreationInfoDto>

    @POST("v1/schedules")
    suspend fun sendAddedPillboxDrug(@Body data: PillboxAddDrugsDto): SuperMedDto<String>

    /**
     * The date string is placed in the path and URL-encoded by Retrofit; nothing here checks its
     * format.
     */
    @GET("v2/intakes/month-info/{date}")
    suspend fun getDaysInMonthStatus(@Path("date") monthDate: String): SuperMedDto<PillboxScheduledDaysDto>

    @GET("v2/intakes/{date}")
    suspend fun getAllDrugsForDay(@Path("date") dayDate: String): SuperMedDto<PillboxIntakesInfoDto>

    /**
     * Take and skip use PUT with no request body and return SuperMedDtoNullableResult instead of
     * SuperMedDto.
     */
    @PUT("v1/intakes/{drugId}/take")
    suspend fun sendTakenDrugStatus(@Path("drugId") drugId: String): SuperMedDtoNullableResult<Unit>

    @PUT("v1/intakes/{drugId}/skip")
    suspend fun sendSkippedDrugStatus(@Path("drugId") drugId: String): SuperMedDtoNullableResult<Unit>

    @GET("v1/schedules")
    suspend fun getAllDrugs(): SuperMedDto<List<PillboxAllDrugsInfoDto>>

    @DELETE("v1/schedules/{drugId}")
    suspend fun deleteDrug(@Path("drugId") drugId: String): SuperMedDto<List<PillboxAllDrugsInfoDto>>

    @GET("v1/schedules/archive")
    suspend fun getArchiveDrugs(): SuperMedDto<List<PillboxArchiveDrugsInfoDto>>
}

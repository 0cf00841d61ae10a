/*
 * Retrofit endpoints of the configuration controller. Every response arrives wrapped in
 * SuperMedDto, and callers read its result before mapping to domain models.
 */
package ru.briratec.superapp.data.net.configurationcontroller

import retrofit2.http.GET
import retrofit2.http.HeaderMap
import ru.briratec.superapp.data.net.SuperMedDto
import ru.briratec.superapp.data.net.configurationcontroller.model.ApplicationStatusDto
import ru.briratec.superapp.data.net.configurationcontroller.model.DocumentsDto
import ru.briratec.superapp.data.net.configurationcontroller.model.FeatureTogglesResponseDto

interface ConfigurationControllerService {

    @GET("v1/documents")
    suspend fun getDocuments(): SuperMedDto<DocumentsDto>

    @GET("v1/CheckAppVersion")
    suspend fun getVersionStatus(@HeaderMap headers: Map<String, String>): SuperMedDto<ApplicationStatusDto>

    @GET("v1/featureFlags")
    suspend fun getFeatureToggles(): SuperMedDto<FeatureTogglesResponseDto>

}

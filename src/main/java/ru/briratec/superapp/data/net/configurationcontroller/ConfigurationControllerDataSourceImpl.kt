/*
 * Backs the configuration use cases. The version check sends version and platform headers to the
 * service. Documents come from a process-wide in-memory store, and the network is asked only while
 * that store holds null. getDocuments never writes its network result back, so the store fills
 * only through saveDocuments.
 */
package ru.briratec.superapp.data.net.configurationcontroller

import java.util.regex.Pattern
import ru.briratec.superapp.domain.configurationcontroller.ConfigurationControllerDataSource
import ru.briratec.superapp.domain.configurationcontroller.model.ApplicationStatus
import ru.briratec.superapp.domain.configurationcontroller.model.Documents
import ru.briratec.superapp.data.prefs.inmemory.InMemoryDocumentsStore

class ConfigurationControllerDataSourceImpl(
    private val configurationControllerService: ConfigurationControllerService,
) : ConfigurationControllerDataSource {

    private val platformType = "Android"
    private val digitalVersionName by lazy {
        val pattern = Pattern.compile("[0-9]+.[0-9]+.[0-9]+")
        val matcher = pattern.matcher("1.104")
        // Evaluated once, on first use by the version check. If the pattern finds nothing, the
        // initializer throws and that request fails before reaching the network.
        matcher.takeIf { it.find() }?.group() ?: throw Exception("Version naming error")
    }

    override suspend fun getCheckAppVersionStatusData(): ApplicationStatus {
        val headers = mapOf(APP_VERSION to digitalVersionName, APP_PLATFORM to platformType)
        return configurationControllerService.getVersionStatus(headers).result.toDomain()
    }

    override suspend fun getDocuments(): Documents {
        return InMemoryDocumentsStore.documents
            ?: configurationControllerService.getDocuments().result.toDomain()
    }

    /**
     * This shared store is what later getDocuments calls return instead of refetching.
     */
    override suspend fun saveDocuments(documents: Documents) {
        InMemoryDocumentsStore.documents = documents
    }

}

/*
 * Abstracts where configuration data comes from: reading and saving the document pair and reading
 * the app version status, all suspending.
 */
package ru.briratec.superapp.domain.configurationcontroller

import ru.briratec.superapp.domain.configurationcontroller.model.ApplicationStatus
import ru.briratec.superapp.domain.configurationcontroller.model.Documents

interface ConfigurationControllerDataSource {
    suspend fun getDocuments(): Documents
    suspend fun saveDocuments(documents: Documents)
    suspend fun getCheckAppVersionStatusData(): ApplicationStatus
}

/*
 * Lists an event's protocol files, narrows them with filterByParams and converts each to the
 * domain CdnFile.
 */
package ru.briratec.superapp.domain.download

import ru.briratec.superapp.data.net.download.DownloadFileService
import ru.briratec.superapp.domain.download.model.CdnFile
import ru.briratec.superapp.domain.download.model.MedCardProtocolFileRequestParam

class GetMedCardProtocolUseCaseImpl(
    private val downloadFileService: DownloadFileService
) : GetMedCardProtocolUseCase {

    /**
     * Fetches and filters the same way as the download use case, so both select the same files.
     */
    override suspend fun execute(param: MedCardProtocolFileRequestParam): List<CdnFile> {
        return downloadFileService
            .getMedCardProtocolFiles(param.eventId)
            .result
            .filterByParams(param)
            .map { cdnFileDto -> cdnFileDto.toDomain() }
    }
}

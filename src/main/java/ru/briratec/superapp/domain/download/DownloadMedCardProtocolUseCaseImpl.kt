/*
 * Lists an event's protocol files, narrows them with filterByParams and downloads each one in turn
 * through DownloadFileDataSource, returning each download's string result in list order.
 */
package ru.briratec.superapp.domain.download

import ru.briratec.superapp.data.net.download.DownloadFileService
import ru.briratec.superapp.domain.download.model.MedCardProtocolFileRequestParam
import ru.briratec.superapp.ui.utils.UtcDate

class DownloadMedCardProtocolUseCaseImpl(
    private val downloadFileService: DownloadFileService,
    private val downloadFileDataSource: DownloadFileDataSource
) : DownloadMedCardProtocolUseCase {

    /**
     * When a formatter is set, each file is named from its number and its creation time
     * reformatted as local ddMMyyyyHHmm. Otherwise the server-side name is kept.
     */
    override suspend fun execute(param: MedCardProtocolFileRequestParam): List<String> {
        // Nothing is caught, so a failed listing, date parse or download aborts the whole call.
        return downloadFileService
            .getMedCardProtocolFiles(param.eventId)
            .result
            .filterByParams(param)
            .mapIndexed { position, cdnFileDto ->
                val date = UtcDate.parseDate(
                    cdnFileDto.createDate,
                    UtcDate.DateParseFormat.origin_iso_date_time_zone
                ).format(UtcDate.DateFormat.local_ddMMyyyyHHmm)

                // File numbers passed to the formatter start at 1
                downloadFileDataSource.downloadFile(
                    cdnFileDto.reference,
                    param.fileNameFormatter?.format(position + 1, date) ?: cdnFileDto.name,
                    cdnFileDto.contentType
                )
            }
    }
}

/*
 * Downloads a calendar event file by building its URL from the event id, then passing the URL, the
 * file name and a fixed calendar content type to the download data source. The downloader's String
 * is returned unchanged.
 */
package ru.briratec.superapp.domain.medcard

import ru.briratec.superapp.domain.configurator.MedicalEventUrlConfiguratorSource
import ru.briratec.superapp.domain.download.DownloadFileDataSource
import ru.briratec.superapp.domain.medcard.model.DownloadCalendarEventFileRequestParam

class DownloadCalendarEventFileUseCaseImpl(
  private val downloadFileDataSource: DownloadFileDataSource,
  private val medicalEventUrlConfiguratorSource: MedicalEventUrlConfiguratorSource
) : DownloadCalendarEventFileUseCase {
  override suspend fun execute(param: DownloadCalendarEventFileRequestParam): String {
    // text/calendar is the iCalendar MIME type.
    val contentType = "text/calendar"

    val url = medicalEventUrlConfiguratorSource.getCalendarEventFileUrl(param.eventId)
    return downloadFileDataSource.downloadFile(url, param.fileName, contentType)
  }
}

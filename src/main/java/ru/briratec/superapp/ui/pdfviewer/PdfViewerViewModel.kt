/*
 * Drives a PDF viewer screen. On construction it looks at the source's id type and either hands a
 * local asset id straight to the view or opens a remote stream, showing Loading until the view
 * calls pdfReadyToShow or an error arrives. A save request branches on the same id type to one of
 * three download use cases, and each posts a FileDownloaded event with the saved path. Failures
 * from loading, stream reading and downloads all end in onError, which sets an Error content
 * state; for med-card sources the real cause is replaced by a BrokenFileLinkException. Analytics
 * events are logged only for Psp initiators.
 */
package ru.briratec.superapp.ui.pdfviewer

import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import ru.briratec.app.analytics.AnalyticsEvent
import ru.briratec.app.logs.LogsManager
import ru.briratec.app.logs.models.logs.sources.CommonInfoLogSource
import ru.briratec.superapp.domain.chat.DownloadChatAttachmentFileUseCase
import ru.briratec.superapp.domain.download.DownloadMedCardProtocolUseCase
import ru.briratec.superapp.domain.download.GetMedCardProtocolUseCase
import ru.briratec.superapp.domain.download.model.CdnFile
import ru.briratec.superapp.domain.download.model.FileNameFormat
import ru.briratec.superapp.domain.download.model.FileNameFormatter
import ru.briratec.superapp.domain.download.model.MedCardProtocolFileRequestParam
import ru.briratec.superapp.domain.exception.BrokenFileLinkException
import ru.briratec.superapp.domain.pdfviewer.CreatePdfInputStreamUseCase
import ru.briratec.superapp.domain.pdfviewer.DownloadPdfAttachmentFileUseCase
import ru.briratec.superapp.domain.pdfviewer.PdfFileIdType
import ru.briratec.superapp.domain.pdfviewer.PdfFileLocationDescriptor
import ru.briratec.superapp.domain.pdfviewer.model.DownloadPdfAttachmentFileParams
import ru.briratec.superapp.ui.base.AppViewModel
import ru.briratec.superapp.ui.common.ContentState
import ru.briratec.superapp.ui.common.Event
import ru.briratec.superapp.ui.pdfviewer.model.Initiator
import ru.briratec.superapp.ui.pdfviewer.model.PdfViewerEvent
import ru.briratec.superapp.ui.pdfviewer.model.Subject
import ru.briratec.superapp.ui.utils.print
import ru.briratec.superapp.ui.utils.extensions.asLiveData
import ru.briratec.superapp.ui.utils.extensions.launch
import ru.briratec.superapp.ui.utils.extensions.setEvent

class PdfViewerViewModel(
    private val pdfSource: PdfFileLocationDescriptor,
    private val fileName: String,
    private val initiator: Initiator,
    private val createPdfInputStreamUseCase: CreatePdfInputStreamUseCase,
    private val downloadChatAttachmentFileUseCase: DownloadChatAttachmentFileUseCase,
    private val downloadPdfAttachmentFileUseCase: DownloadPdfAttachmentFileUseCase,
    private val getMedCardProtocolUseCase: GetMedCardProtocolUseCase,
    private val downloadMedCardProtocolUseCase: DownloadMedCardProtocolUseCase,
    private val logsManager: LogsManager
) : AppViewModel() {

    /**
     * Starts as Content. loadPdf switches it to Loading for remote sources, and only
     * pdfReadyToShow or onError move it on from there.
     */
    private val _contentState = MutableLiveData<ContentState>(ContentState.Content)
    val contentState: LiveData<ContentState> = _contentState.asLiveData()

    private val _eventLiveData = MutableLiveData<Event<PdfViewerEvent>>()
    val eventLiveData: LiveData<Event<PdfViewerEvent>> = _eventLiveData.asLiveData()

    /**
     * Loading starts at construction, so the view gets the first LoadAttachment or LoadStream
     * event just by observing eventLiveData.
     */
    init {
        loadPdf()
    }

    /**
     * Called by the view once rendering succeeds; this is the only place that clears the Loading
     * state set by loadPdf.
     */
    fun pdfReadyToShow() {
        _contentState.value = ContentState.Content
    }

    fun downloadPdf() {
        when (pdfSource.fileIdType) {
            // Assets have nothing remote to save, so this branch only sends an app log with the id
            // type and downloads nothing.
            PdfFileIdType.ASSET -> {
                logsManager.sendAppLog(
                    CommonInfoLogSource(
                        "Download button for local file must be invisible",
                        this::class.java.simpleName,
                        mapOf("pdfSource_fileIdType" to pdfSource.fileIdType)
                    )
                )
            }
            PdfFileIdType.CHAT_ATTACHMENT_URL -> saveChatAttachment()
            PdfFileIdType.WEB_VIEW_URL -> saveWebViewPdfAttachment()
            PdfFileIdType.MED_CARD_URL -> saveMedCardAttachment()
        }
    }

    private fun loadPdf() {
        when (pdfSource.fileIdType) {
            // Asset ids go straight to the view, so the content state stays Content with no
            // loading phase.
            PdfFileIdType.ASSET -> {
                _eventLiveData.setEvent(PdfViewerEvent.LoadAttachment(pdfSource.fileId))
            }
            PdfFileIdType.CHAT_ATTACHMENT_URL,
            PdfFileIdType.WEB_VIEW_URL,
            PdfFileIdType.MED_CARD_URL -> {
                _contentState.value = ContentState.Loading
                openRemoteFileStream(pdfSource.fileIdType)
            }
        }
    }

    /**
     * The handler catches failures anywhere in the block, including the CDN lookup and stream
     * creation. Analytics records the outcome before the error or the stream is published.
     */
    private fun openRemoteFileStream(fileIdType: PdfFileIdType) {
        viewModelScope.launch(
            handler = {
                val throwable: Throwable = if (fileIdType == PdfFileIdType.MED_CARD_URL) {
                    BrokenFileLinkException("Failed to open file")
                } else {
                    it
                }
                analyticsOfStatisticsOpened(false)
                onError(throwable)
            }
        ) {
            val stream = createPdfInputStreamUseCase.execute(getRemoteFileSource(fileIdType))
            analyticsOfStatisticsOpened(true)
            _eventLiveData.setEvent(PdfViewerEvent.LoadStream(stream))
        }
    }

    /**
     * Logs nothing unless the initiator is Psp. The subject picks the diary or the indicators
     * "download finished" event, and both carry the tag and the success flag.
     */
    private fun analyticsOfStatisticsOpened(isLoaded: Boolean) {
        if (initiator is Initiator.Psp) {
            when (initiator.subject) {
                Subject.HEALTH_DIARY -> {
                    analyticsLog(
                        AnalyticsEvent.AnalyticsEventPspHealthStatisticsDiaryDownloadFinished(
                            initiator.tag,
                            isLoaded
                        )
                    )
                }

                Subject.HEALTH_INDICATORS -> {
                    analyticsLog(
                        AnalyticsEvent.AnalyticsEventPspHealthStatisticsIndexDownloadFinished(
                            initiator.tag,
                            isLoaded
                        )
                    )
                }
            }
        }
    }

    /**
     * Chat and web-view ids are used as they are, while a med-card id needs a lookup to get its
     * CDN reference. ASSET falls to the else branch and throws, though loadPdf never passes it
     * here.
     */
    private suspend fun getRemoteFileSource(fileIdType: PdfFileIdType): String {
        return when (fileIdType) {
            PdfFileIdType.CHAT_ATTACHMENT_URL,
            PdfFileIdType.WEB_VIEW_URL -> pdfSource.fileId
            PdfFileIdType.MED_CARD_URL -> getMedcardFileInfo().reference
            else -> throw Exception("Unsupported remote file source")
        }
    }

    /**
     * toInt throws NumberFormatException for a non-numeric providerId, and first throws
     * NoSuchElementException when no returned file has a matching id. Both reach the launch
     * handler in openRemoteFileStream.
     */
    private suspend fun getMedcardFileInfo(): CdnFile {
        val providerId = pdfSource.providerId.toInt()
        val fileId = pdfSource.fileId
        val param = MedCardProtocolFileRequestParam(providerId)
        return getMedCardProtocolUseCase.execute(param).first { it.id == fileId }
    }

    /**
     * Passes fileId so the use case returns only the opened file; the check then turns any result
     * other than exactly one path into an error through onError.
     */
    private fun saveMedCardAttachment() {
        val providerId = pdfSource.providerId.toInt()
        val fileId = pdfSource.fileId
        // The name is stripped of its extension first, for example "report.pdf" becomes "report",
        // and only then goes into the formatter.
        val formatter = FileNameFormatter(
            truncateExtension(fileName, "pdf"), fileNameFormat = FileNameFormat.STRING
        )
        val param = MedCardProtocolFileRequestParam(
            eventId = providerId,
            fileNameFormatter = formatter,
            fileId = fileId
        )
        viewModelScope.launch(this::onError) {
            val paths = downloadMedCardProtocolUseCase.execute(param)
            check(paths.size == 1) { "Use fileId parameter for opened pdf" }

            _eventLiveData.setEvent(PdfViewerEvent.FileDownloaded(paths.first()))
        }
    }

    private fun saveWebViewPdfAttachment() {
        // A blank fileName falls back to the last segment of the source URL, which may be null.
        // The check inside the coroutine sends a null or blank result to onError.
        val pdfName =
            fileName.takeIf { it.isNotBlank() } ?: Uri.parse(pdfSource.fileId).lastPathSegment

        viewModelScope.launch(this::onError) {
            check(!pdfName.isNullOrBlank()) { "Incorrect pdf file name" }
            // The extension is appended unless the name already ends with it: "scan" becomes
            // "scan.pdf" and "scan.pdf" stays unchanged. The match is case-sensitive, so
            // "scan.PDF" becomes "scan.PDF.pdf".
            val param = DownloadPdfAttachmentFileParams(
                pdfSource.fileId, concatenateIfNotEndsWith(pdfName, ".${"PDF".lowercase()}")
            )
            val filePath = downloadPdfAttachmentFileUseCase.execute(param)
            _eventLiveData.setEvent(PdfViewerEvent.FileDownloaded(filePath))
        }
    }

    private fun saveChatAttachment() {
        viewModelScope.launch(this::onError) {
            val filePath = downloadChatAttachmentFileUseCase.execute(pdfSource.fileId)
            _eventLiveData.setEvent(PdfViewerEvent.FileDownloaded(filePath))
        }
    }

    /**
     * Med-card sources always report a BrokenFileLinkException. Otherwise the view's error is
     * used, or a generic exception when the view passed null.
     */
    fun onStreamReadError(streamError: Throwable?) {
        val errorToShow = when {
            pdfSource.fileIdType == PdfFileIdType.MED_CARD_URL -> {
                BrokenFileLinkException("Failed read stream")
            }
            streamError != null -> {
                streamError
            }
            else -> {
                Exception("Failed read stream")
            }
        }
        onError(errorToShow)
    }

    /**
     * The single sink for every failure path here: it prints the throwable and publishes it as the
     * Error state the view observes.
     */
    internal fun onError(throwable: Throwable) {
        throwable.print()
        _contentState.value = ContentState.Error(throwable)
    }

    /**
     * For example, ("a.pdf", "pdf") gives "a". "a.PDF" is returned unchanged because endsWith is
     * case-sensitive.
     */
    private fun truncateExtension(name: String, extension: String): String {
        val extensionWithPoint = ".$extension"
        return if (name.endsWith(extensionWithPoint)) {
            name.substring(0, name.length - extensionWithPoint.length)
        } else {
            name
        }
    }

    private fun concatenateIfNotEndsWith(name: String, extension: String): String {
        return if (name.endsWith(extension)) {
            name
        } else {
            "$name$extension"
        }
    }

    /**
     * Only Psp initiators produce a "download tapped" event, chosen by subject as in
     * analyticsOfStatisticsOpened; all other initiators log nothing.
     */
    fun analyticsEventPdfSaveTapped() {
        when (initiator) {
            is Initiator.Psp -> when (initiator.subject) {
                Subject.HEALTH_DIARY -> {
                    analyticsLog(
                        AnalyticsEvent.AnalyticsEventPspHealthStatisticsDiaryDownloadTapped(
                            initiator.tag
                        )
                    )
                }
                Subject.HEALTH_INDICATORS -> {
                    analyticsLog(
                        AnalyticsEvent.AnalyticsEventPspHealthStatisticsIndexDownloadTapped(
                            initiator.tag
                        )
                    )
                }
            }
            else -> Unit
        }
    }
}

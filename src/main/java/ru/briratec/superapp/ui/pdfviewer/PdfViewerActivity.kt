/*
 * Shows a PDF named by a PdfFileLocationDescriptor from the launching Intent and lets the user
 * save or share it. The Intent extras are read lazily and passed to the Koin-built
 * PdfViewerViewModel, so the Intent should come from newInstance. The view model drives the screen
 * in two ways: contentState switches the progress bar, the error panel and the toolbar, and
 * one-shot events tell the activity to render a stream or an asset, or report a finished download.
 * A save tap goes through FileManager.checkFileDownload and onDownloadFile, which disables the
 * icon. The FileDownloaded event enables it again.
 */
package ru.briratec.superapp.ui.pdfviewer

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import by.kirich1409.viewbindingdelegate.viewBinding
import java.io.File
import java.io.InputStream
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.component.KoinComponent
import org.koin.core.parameter.parametersOf
import ru.briratec.pdfviewer.scroll.DefaultScrollHandle
import ru.briratec.superapp.R
import ru.briratec.superapp.databinding.ActivityPdfViewerBinding
import ru.briratec.superapp.domain.common.FileDownloadType
import ru.briratec.superapp.domain.exception.BrokenFileLinkException
import ru.briratec.superapp.domain.pdfviewer.PdfFileIdType
import ru.briratec.superapp.domain.pdfviewer.PdfFileLocationDescriptor
import ru.briratec.superapp.ui.base.AppActivity
import ru.briratec.superapp.ui.chat.utils.FileManager
import ru.briratec.superapp.ui.common.ContentState
import ru.briratec.superapp.ui.common.Event
import ru.briratec.superapp.ui.common.dialogs.InfoBottomSheetDialogWithButtons
import ru.briratec.superapp.ui.pdfviewer.model.Initiator
import ru.briratec.superapp.ui.pdfviewer.model.PdfViewerEvent
import ru.briratec.superapp.ui.utils.extensions.sendFile
import ru.briratec.superapp.ui.utils.extensions.showErrorSnack
import ru.briratec.superapp.ui.utils.extensions.showInfoSnackBar

class PdfViewerActivity : AppActivity(R.layout.activity_pdf_viewer), KoinComponent {

  private val binding: ActivityPdfViewerBinding by viewBinding(ActivityPdfViewerBinding::bind)

  /**
   * Properties
   */

  private val pdfSource: PdfFileLocationDescriptor by lazy {
    // The cast is to a non-null type, so a missing extra throws when this is first read, which
    // happens when the view model is first created.
    intent?.extras?.get(KEY_PDF_SOURCE) as PdfFileLocationDescriptor
  }

  private val screenTitle: String? by lazy {
    intent?.extras?.get(KEY_TITLE) as String?
  }

  private val initiator: Initiator? by lazy {
    intent?.extras?.get(KEY_INITIATOR) as Initiator?
  }

  /**
   * The parameters go in this order: source, title, initiator. Resolving them forces all three
   * lazy extras.
   */
  private val viewModel: PdfViewerViewModel by viewModel { parametersOf(pdfSource, screenTitle, initiator) }
  /**
   * This is registered as a property, so it exists before the activity starts, which the Activity
   * Result API requires.
   */
  private val requestPermissionLauncher =
    registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { permissions ->
      onRequestPermissionsResult(permissions)
    }

  /**
   * UI
   */

  override fun initViews() {
    with(binding) {
      toolbar.setNavigationOnClickListener { onBackPressed() }
      toolbar.title = screenTitle
      // The icon starts enabled; onDownloadFile disables it and onAttachmentSaved enables it
      // again.
      setDownloadingState(true)
      // Скачивание доступно только для источников по ссылке
      toolbarDownloadIv.isGone =
        !listOf(
          PdfFileIdType.WEB_VIEW_URL,
          PdfFileIdType.CHAT_ATTACHMENT_URL,
          PdfFileIdType.MED_CARD_URL
        ).contains(pdfSource.fileIdType)
      toolbarDownloadIv.setOnClickListener {
        viewModel.analyticsEventPdfSaveTapped()
        // The launcher is handed over so that a permission request made here reports back through
        // onRequestPermissionsResult; the lambda runs the download directly when no request is
        // needed.
        FileManager.checkFileDownload(this@PdfViewerActivity, requestPermissionLauncher) {
          onDownloadFile()
        }
      }
      medError.backBtn.setOnClickListener {
        onBackPressed()
      }
    }
  }

  override fun subscribeViewModel() {
    viewModel.contentState.observe(this) { handleState(it) }
    viewModel.eventLiveData.observe(this) { event: Event<PdfViewerEvent> ->
      event.getContentIfNotHandled()?.let(::handleEvent)
    }
  }

  /**
   * An empty map counts as a denial. A mixed result such as one permission true and one false also
   * fails the all check and shows the same dialog.
   */
  private fun onRequestPermissionsResult(permissions: Map<String, Boolean>) {
    if (permissions.isEmpty()) {
      //Если результат пустой - надо показать диалог с объяснением причины
      infoBottomSheet.show(supportFragmentManager, null)
      return
    }

    val isAllGranted = permissions.all { it.value }
    if (isAllGranted) {
      //Если получили разрешения - можно сразу начать сохранение
      onDownloadFile()
    } else {
      //Если не получили разрешения - надо показать диалог с объяснением причины
      infoBottomSheet.show(supportFragmentManager, null)
    }
  }

  /**
   * Because this is lazy, one dialog instance is built on first use and reused for every later
   * denial.
   */
  private val infoBottomSheet: InfoBottomSheetDialogWithButtons by lazy {
    InfoBottomSheetDialogWithButtons.create(
      title = getString(R.string.common_alert_title),
      description = getString(R.string.common_download_storage_permission_denied_message),
      positiveButton = getString(R.string.common_permission_denied_action),
      negativeButton = getString(R.string.common_cancel)
    )
  }

  /**
   * The download icon is enabled again first, so the user can save again whether the file is then
   * shared or only announced.
   */
  private fun onAttachmentSaved(filePath: String) {
    setDownloadingState(true)
    if (pdfSource.shouldShareAfterDownload) {
      // filePath is parsed as a Uri and only its path part is used to build the File; a null path
      // skips sharing silently.
      Uri.parse(filePath)?.path?.let { path ->
        val file = File(path)
        sendFile(file, FileDownloadType.PDF.toMimeType())
      }
    } else {
      showInfoSnackBar(R.string.chat_attachment_saved_message)
    }
  }

  private fun setDownloadingState(isDownloadingEnabled: Boolean) {
    val iconRes = if (isDownloadingEnabled) R.drawable.ic_download else R.drawable.ic_download_disable
    with(binding) {
      toolbarDownloadIv.setImageDrawable(ContextCompat.getDrawable(this@PdfViewerActivity, iconRes))
      toolbarDownloadIv.isEnabled = isDownloadingEnabled
    }
  }

  /**
   * Only Content, Loading and Error change the views; any other ContentState leaves them as they
   * are.
   */
  private fun handleState(stateNew: ContentState) = with(binding) {
    when (stateNew) {
      ContentState.Content -> {
        progress.isVisible = false
        medError.medPdfError.isVisible = false
        toolbar.isVisible = true
      }

      ContentState.Loading -> {
        progress.isVisible = true
        medError.medPdfError.isVisible = false
        toolbar.isVisible = true
      }

      is ContentState.Error -> {
        progress.isVisible = false
        // A BrokenFileLinkException shows the error panel, whose back button closes the screen.
        // Any other error shows a snackbar instead, and in both cases the toolbar is hidden.
        medError.medPdfError.isVisible = stateNew.th is BrokenFileLinkException
        toolbar.isVisible = false
        if (stateNew.th !is BrokenFileLinkException) {
          showErrorSnack(R.string.common_oops_error)
        }
      }

      else -> Unit
    }
  }

  private fun handleEvent(event: PdfViewerEvent) {
    when (event) {
      is PdfViewerEvent.LoadAttachment -> loadAsset(event.filePath)
      is PdfViewerEvent.FileDownloaded -> onAttachmentSaved(event.filePath)
      is PdfViewerEvent.LoadStream -> loadStream(event.stream)
    }
  }

  /**
   * Actions
   */

  private fun loadStream(stream: InputStream) = with(binding) {
    // The page is reported ready only through onLoad, and read failures go back to the view model.
    // DEFAULT_PAGE 0 opens the first page.
    pdfView.fromStream(stream)
      .enableSwipe(true)
      .swipeHorizontal(false)
      .enableDoubletap(true)
      .defaultPage(DEFAULT_PAGE)
      .onLoad { viewModel.pdfReadyToShow() }
      .onError { error -> viewModel.onStreamReadError(error) }
      .enableAntialiasing(true)
      .load()
  }

  private fun loadAsset(assetName: String) = with(binding) {
    // The asset loads only when pdfView reports isRecycled; otherwise the event is ignored.
    if (!pdfView.isRecycled) return@with
    pdfView.fromAsset(assetName)
      .defaultPage(DEFAULT_PAGE)
      .enableAnnotationRendering(true)
      .scrollHandle(DefaultScrollHandle(this@PdfViewerActivity))
      .spacing(PAGE_SPACING)
      .load()
  }

  /**
   * The icon is disabled before the request is sent, so further taps cannot start a second
   * download until FileDownloaded arrives.
   */
  private fun onDownloadFile() {
    setDownloadingState(false)
    showInfoSnackBar(R.string.chat_attachment_saving_message)
    viewModel.downloadPdf()
  }

  companion object {

    private const val KEY_PDF_SOURCE = "KEY_PDF_SOURCE"

    private const val KEY_TITLE = "KEY_TITLE"

    private const val KEY_INITIATOR = "KEY_INITIATOR"

    private const val DEFAULT_PAGE = 0

    private const val PAGE_SPACING = 10

    private const val EMPTY_TITLE = ""

    fun newInstance(
      context: Context,
      title: String = EMPTY_TITLE,
      pdfSource: PdfFileLocationDescriptor,
      initiator: Initiator = Initiator.Undefined,
    ): Intent {
      // Only pdfSource is required. The title defaults to EMPTY_TITLE and the initiator to
      // Initiator.Undefined, so the lazy readers above find all three keys.
      return Intent(context, PdfViewerActivity::class.java)
        .putExtra(KEY_PDF_SOURCE, pdfSource)
        .putExtra(KEY_TITLE, title)
        .putExtra(KEY_INITIATOR, initiator)
    }
  }
}

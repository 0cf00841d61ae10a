/*
 * Shows a URL from the launching intent in a WebView with JavaScript, DOM storage and third-party
 * cookies enabled, and handles the page's file uploads and blob downloads. Uploads go through
 * onShowFileChooser. Below Android 13 the storage read permission must already be granted, and the
 * WebView's callback is kept until the chooser returns, then answered once. For a download the
 * activity records the MIME type and injects the script from DownloadBlobFileInterface. The bytes
 * it returns are saved under the cache directory and opened with an ACTION_VIEW intent through
 * FileProvider. Back navigation walks the WebView history before leaving the activity.
 */
package ru.briratec.superapp.ui.pspwebview

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.webkit.ConsoleMessage
import android.webkit.CookieManager
import android.webkit.MimeTypeMap
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebChromeClient.FileChooserParams
import android.webkit.WebView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.FileProvider
import by.kirich1409.viewbindingdelegate.viewBinding
import java.io.File
import java.util.UUID
import ru.briratec.superapp.R
import ru.briratec.superapp.databinding.ActivityPspBinding
import ru.briratec.superapp.ui.base.AppActivity
import ru.briratec.superapp.ui.common.dialogs.InfoBottomSheetDialogWithButtons
import ru.briratec.superapp.ui.utils.extensions.enableDrawUnderStatusbar
import ru.briratec.superapp.ui.utils.extensions.fitSystemBarsAndKeyboard
import ru.briratec.superapp.ui.utils.extensions.showErrorSnack
import ru.briratec.superapp.ui.utils.helpers.FileHelper
import ru.briratec.superapp.ui.utils.helpers.IntentHelper
import ru.briratec.superapp.ui.utils.helpers.PermissionHelper
import timber.log.Timber

@Deprecated(message = "Activity Not Used")
class PspWebviewActivity : AppActivity(R.layout.activity_psp), InfoBottomSheetDialogWithButtons.Listener {

    private val binding: ActivityPspBinding by viewBinding(ActivityPspBinding::bind)
    /**
     * Read lazily, first in initViews; the cast throws if the extra is missing or not a String, so
     * start the activity through newIntent, which puts it.
     */
    private val pspUrl: String by lazy { intent?.extras?.get(KEY_URL) as String }

    /**
     * Pending WebView upload callback, held from onShowFileChooser until the chooser result
     * arrives and cleared once it is answered.
     */
    private var uploadFilePathCallback: ValueCallback<Array<Uri>>? = null
    /**
     * MIME type of the latest download click, read back when the bytes arrive later; each new
     * click overwrites it.
     */
    private var downloadFileMimeType: String? = null

    private val permissionInfoBottomSheet by lazy {
        InfoBottomSheetDialogWithButtons.create(
            title = getString(R.string.common_alert_title),
            description = getString(R.string.common_read_storage_permission_denied_message),
            positiveButton = getString(R.string.common_permission_denied_action),
            negativeButton = getString(R.string.common_cancel)
        )
    }
    /**
     * Launchers are registered as field initializers because registerForActivityResult must run
     * before the activity is started.
     */
    private val requestStorageReadPermissionLauncher = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { permissionsGranted ->
        onRequestStorageReadPermissionsResult(permissionsGranted = permissionsGranted)
    }
    private val fileChooserLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        uploadFilePathCallback?.apply {
            // parseResult gives null for a cancelled or empty result, and passing that still
            // completes the WebView's request.
            onReceiveValue(FileChooserParams.parseResult(result.resultCode, result.data))
            uploadFilePathCallback = null
        }
    }

    /**
     * Steps back through page history first and leaves the activity only when no history is left.
     */
    override fun onBackPressed() {
        with(binding.webview) {
            if (canGoBack()) goBack()
            else super.onBackPressed()
        }
    }

    override fun initViews() {
        enableDrawUnderStatusbar(false)
        binding.root.fitSystemBarsAndKeyboard()

        with(binding.webview) {
            webChromeClient = object : WebChromeClient() {

                // Returning true marks the message as handled after it is logged.
                override fun onConsoleMessage(message: ConsoleMessage): Boolean {
                    Timber.d("${message.message()} -- From line ${message.lineNumber()} of ${message.sourceId()}")
                    return true
                }

                override fun onShowFileChooser(
                    webView: WebView?,
                    filePathCallback: ValueCallback<Array<Uri>>?,
                    fileChooserParams: FileChooserParams?
                ): Boolean {
                    return handleUploadFileWebviewRequest(
                        filePathCallback = filePathCallback,
                        fileChooserParams = fileChooserParams
                    )
                }
            }

            with(settings) {
                javaScriptEnabled = true
                loadWithOverviewMode = true
                useWideViewPort = true
                domStorageEnabled = true
                mediaPlaybackRequiresUserGesture = false
            }

            // Registered before loadUrl so the bridge object exists on the first page, under the
            // name the injected script calls.
            addJavascriptInterface(
                DownloadBlobFileInterface(::onJavascriptFileDownloadComplete),
                DownloadBlobFileInterface.downloadPdfInterfaceIdentificator
            )
            // Only the URL and MIME type are used; user agent, content disposition and length are
            // ignored.
            setDownloadListener { url, _, _, mimetype, _ ->
                handleWebviewFileDownloadClick(webview = this, url = url, mimeType = mimetype)
            }
            CookieManager.getInstance().setAcceptThirdPartyCookies(this, true)
            loadUrl(pspUrl)
        }

        binding.backButtonIv.setOnClickListener {
            onBackPressed()
        }
    }

    private fun handleWebviewFileDownloadClick(
        webview: WebView,
        url: String,
        mimeType: String
    ) {
        // Stored first because the bytes come back asynchronously through
        // onJavascriptFileDownloadComplete.
        this.downloadFileMimeType = mimeType
        val javascriptFileDownload: String? = DownloadBlobFileInterface.getBase64StringFromBlobUrl(blobUrl = url)
        // Non-blob links such as plain https downloads produce no script and end in the error
        // snack.
        if (javascriptFileDownload != null) {
            webview.loadUrl(javascriptFileDownload)
        } else {
            showErrorSnack(R.string.common_oops_error)
        }
    }

    /**
     * Callback of the JavaScript bridge; missing bytes, no recorded MIME type or a failed save
     * each lead to the same error snack.
     */
    internal fun onJavascriptFileDownloadComplete(fileBytes: ByteArray?) {
        fileBytes?.run {
            downloadFileMimeType?.let { mimeType: String ->
                val fileExtension = MimeTypeMap.getSingleton().getExtensionFromMimeType(mimeType)
                val file = FileHelper.saveBytesToFile(
                    fileBytes = this,
                    directory = File(this@PspWebviewActivity.cacheDir, "webview_files_dir"),
                    fileName = if (fileExtension != null) "${UUID.randomUUID()}.$fileExtension" else "${UUID.randomUUID()}",
                    shouldOverwrite = true
                )
                if (file != null) {
                    onFileSaved(savedFile = file, mimeType = if (fileExtension != null) mimeType else "*/*")
                } else {
                    showErrorSnack(R.string.common_oops_error)
                }
            } ?: showErrorSnack(R.string.common_oops_error)
        } ?: showErrorSnack(R.string.common_oops_error)
    }

    /**
     * The cache file is shared through the FileProvider authority "ru.briratec.superapp". The read
     * grant lets the viewer open it. A path outside the provider or no matching viewer app throws,
     * which shows an error.
     */
    private fun onFileSaved(savedFile: File, mimeType: String) {
        try {
            val fileUri = FileProvider.getUriForFile(
                this,
                "ru.briratec.superapp",
                savedFile
            )
            Intent().apply {
                action = Intent.ACTION_VIEW
                setDataAndType(fileUri, mimeType)
                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            }.also { intent ->
                startActivity(intent)
            }
        } catch (e: Exception) {
            showErrorSnack(R.string.common_oops_error)
        }
    }

    /**
     * Returning true tells the WebView the stored callback will be answered later; false means the
     * request ends here.
     */
    private fun handleUploadFileWebviewRequest(
        filePathCallback: ValueCallback<Array<Uri>>?,
        fileChooserParams: FileChooserParams?
    ): Boolean {
        var result = false
        // From Android 13 the chooser opens with no permission check; earlier versions need the
        // storage read permission first.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (filePathCallback == null) return false
            uploadFilePathCallback = filePathCallback
            if (fileChooserParams == null) return false
            launchFileChooser(fileChooserParams = fileChooserParams)
            result = true
        } else {
            val permissions = listOf(android.Manifest.permission.READ_EXTERNAL_STORAGE).toTypedArray()
            if (PermissionHelper.isPermissionGranted(this, permissions)) {
                if (filePathCallback == null) return false
                uploadFilePathCallback = filePathCallback
                if (fileChooserParams == null) return false
                launchFileChooser(fileChooserParams = fileChooserParams)
                result = true
            } else {
                // This path returns false and keeps no callback, so after granting, the user has
                // to start the upload again from the page.
                requestStorageReadPermissionLauncher.launch(permissions)
            }
        }
        return result
    }

    private fun launchFileChooser(fileChooserParams: FileChooserParams) {
        fileChooserLauncher.launch(fileChooserParams.createIntent())
    }

    private fun onRequestStorageReadPermissionsResult(permissionsGranted: Map<String, Boolean>) {
        // The map is empty when the request is interrupted, and then nothing is shown; otherwise
        // the settings prompt appears for each denied permission.
        if (permissionsGranted.isNotEmpty()) {
            permissionsGranted.forEach { result ->
                if (!result.value) {
                    permissionInfoBottomSheet.show(supportFragmentManager, InfoBottomSheetDialogWithButtons.TAG)
                }
            }
        }
    }

    /**
     * Opens this app's system settings so a denied permission can be granted by hand; the
     * secondary button only lets the sheet close.
     */
    override fun onPrimaryButtonClicked() = startActivity(IntentHelper.getApplicationSettingsIntent(this))
    override fun onSecondaryButtonClicked() = Unit

    companion object {
        private const val KEY_URL = "KEY_URL"

        /**
         * Puts the URL under KEY_URL, the extra that pspUrl reads.
         */
        fun newIntent(context: Context, url: String) = Intent(context, PspWebviewActivity::class.java).apply {
            putExtra(KEY_URL, url)
        }
    }

}

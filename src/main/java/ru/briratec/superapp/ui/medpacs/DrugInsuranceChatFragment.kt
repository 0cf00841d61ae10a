/*
 * Shows a drug insurance chat page in a WebView and bridges the page to Android features. The
 * WebView loads the insurance's chatUrl after httpToHttpsUrl. The WebViewClient sends mailto links
 * to an email app and http(s) links ending in .pdf to PdfViewerActivity, lets the WebView load
 * other http(s) links, and hands any other scheme to the system. When the page asks to upload a
 * file, the WebView's callback is stored in uploadFilePathCallback until the chooser result
 * arrives. Below API 33 a storage read permission check comes first, and a denial shows a bottom
 * sheet that can open app settings.
 */
package ru.briratec.superapp.ui.medpacs

import android.Manifest
import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.webkit.ConsoleMessage
import android.webkit.CookieManager
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import by.kirich1409.viewbindingdelegate.viewBinding
import ru.briratec.superapp.R
import ru.briratec.superapp.databinding.DialogDrugInsuranceChatBinding
import ru.briratec.superapp.domain.pdfviewer.PdfFileIdType
import ru.briratec.superapp.domain.pdfviewer.PdfFileLocationDescriptor
import ru.briratec.superapp.ui.base.AppFragment
import ru.briratec.superapp.ui.common.dialogs.InfoBottomSheetDialogWithButtons
import ru.briratec.superapp.ui.medpacs.model.DrugInsurance
import ru.briratec.superapp.ui.pdfviewer.PdfViewerActivity
import ru.briratec.superapp.ui.utils.print
import ru.briratec.superapp.ui.utils.extensions.clearWebView
import ru.briratec.superapp.ui.utils.extensions.httpToHttpsUrl
import ru.briratec.superapp.ui.utils.extensions.showErrorSnack
import ru.briratec.superapp.ui.utils.extensions.toast
import ru.briratec.superapp.ui.utils.helpers.IntentHelper
import ru.briratec.superapp.ui.utils.helpers.PermissionHelper

class DrugInsuranceChatFragment : AppFragment(R.layout.dialog_drug_insurance_chat), InfoBottomSheetDialogWithButtons.Listener {

    /**
     * Read on first access, in initViews, from the bundle that newInstance builds;
     * requireArguments throws if the fragment has no arguments.
     */
    private val insurance by lazy { requireArguments().get(KEY_INSURANCE) as DrugInsurance }

    /**
     * Holds the WebView's upload callback between launching the chooser and getting its result, so
     * the result can be handed back to the page.
     */
    private var uploadFilePathCallback: ValueCallback<Array<Uri>>? = null

    /**
     * Launchers are registered as field initializers because registerForActivityResult must be
     * called before the fragment reaches the started state.
     */
    private val requestStorageReadPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { onRequestStorageReadPermissionsResult(it) }

    /**
     * parseResult gives null on a cancelled or empty result, and that null also ends the page's
     * upload request; the field is then cleared so a later result is not delivered to a finished
     * callback.
     */
    private val fileChooserLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        uploadFilePathCallback?.let { callback ->
            callback.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(it.resultCode, it.data))
            uploadFilePathCallback = null
        }
    }

    /**
     * Built lazily once and shown again on each later denial.
     */
    private val permissionInfoBottomSheet by lazy {
        InfoBottomSheetDialogWithButtons.create(
            title = getString(R.string.common_alert_title),
            description = getString(R.string.common_read_storage_permission_denied_message),
            positiveButton = getString(R.string.common_permission_denied_action),
            negativeButton = getString(R.string.common_cancel),
        )
    }

    private val binding by viewBinding(DialogDrugInsuranceChatBinding::bind)

    override fun initViews() {
        binding.toolbar.setNavigationOnClickListener { requireActivity().onBackPressed() }

        with(binding.webview) {
            clearWebView()
            // Long press copies the hit-test extra, such as a link target, to the clipboard;
            // returning true consumes the press, and false leaves default handling.
            setOnLongClickListener {
                val result: WebView.HitTestResult = binding.webview.hitTestResult
                print("webView onLongClick type = " + result.type + " extra = " + result.extra)

                if (result.extra.isNullOrBlank().not()) {
                    val clipboard = requireActivity().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    clipboard.setPrimaryClip(ClipData.newPlainText(result.extra!!, result.extra!!))
                    getString(R.string.common_copied_preffix, result.extra).toast()
                    true
                } else {
                    false
                }
            }

            webViewClient = object : WebViewClient() {
                override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                    print("url = ${request?.url?.toString()}")
                    // A null request returns false, so the WebView handles the load itself.
                    val url = request?.url?.toString() ?: return false
                    when {
                        url.startsWith("mailto:") && url.substringAfter("mailto:").isBlank().not() -> {
                            val email = Uri.decode(url.substringAfter("mailto:").substringBefore('?'))
                            try {
                                val mailIntent = Intent(Intent.ACTION_SENDTO).apply {
                                    // The data is the bare "mailto:" scheme so only email apps
                                    // match, and the address travels in EXTRA_EMAIL.
                                    data = Uri.parse("mailto:")
                                    putExtra(Intent.EXTRA_EMAIL, arrayOf(email))
                                }
                                startActivity(mailIntent)
                            } catch (ex: ActivityNotFoundException) {
                                // На случай, если на устройстве вообще нет установленного клиента электронной почты
                                this@DrugInsuranceChatFragment.showErrorSnack(R.string.common_email_not_supported_message)
                            }
                        }
                        url.startsWith("http://") || url.startsWith("https://") -> {
                            // The match is case sensitive and checks the whole URL, so "doc.PDF"
                            // or "doc.pdf?x=1" loads in the WebView instead.
                            if (url.endsWith(PDF_EXTENSION)) {
                                startActivity(
                                    PdfViewerActivity.newInstance(
                                        context = requireContext(),
                                        pdfSource = PdfFileLocationDescriptor(
                                            fileId = url,
                                            fileIdType = PdfFileIdType.WEB_VIEW_URL,
                                        ),
                                    )
                                )
                                // Returning true cancels the WebView's own navigation to the PDF.
                                return true
                            } else {
                                return false
                            }
                        }
                        else -> {
                            // Covers schemes such as tel: or market:, which the WebView cannot
                            // load itself; true is returned even when no app handles the intent.
                            try {
                                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                                startActivity(intent)
                            } catch (ex: ActivityNotFoundException) {
                                this@DrugInsuranceChatFragment.showErrorSnack(R.string.common_install_application)
                            }
                            return true
                        }
                    }
                    // Reached only from the mailto branch; true keeps the WebView from trying to
                    // load the mailto URL.
                    return true
                }
            }
            webChromeClient =
                object : WebChromeClient() {
                    override fun onConsoleMessage(message: ConsoleMessage): Boolean {
                        // Routes page console output to print; returning true suppresses the
                        // WebView's default console logging.
                        print(message.sourceId() + " : " + message.lineNumber() + " " + message.message())
                        return true
                    }

                    override fun onShowFileChooser(
                        webView: WebView?,
                        filePathCallback: ValueCallback<Array<Uri>>?,
                        fileChooserParams: FileChooserParams?,
                    ): Boolean {
                        return handleUploadFileWebViewRequest(filePathCallback, fileChooserParams)
                    }
                }
            with(settings) {
                javaScriptEnabled = true
                loadWithOverviewMode = false
                useWideViewPort = false
                domStorageEnabled = true
                mediaPlaybackRequiresUserGesture = false
            }
            // Third-party cookies are enabled on this WebView only, for pages whose chat content
            // relies on cookies from other domains.
            CookieManager.getInstance().setAcceptThirdPartyCookies(binding.webview, true)

            loadUrl(insurance.chatUrl.httpToHttpsUrl())
        }
    }

    /**
     * Returns true only when the chooser was launched and the callback stored; false tells the
     * WebView the request was not handled.
     */
    private fun handleUploadFileWebViewRequest(
        filePathCallback: ValueCallback<Array<Uri>>?,
        fileChooserParams: WebChromeClient.FileChooserParams?,
    ): Boolean {
        // READ_EXTERNAL_STORAGE has no effect from API 33 on, so the chooser is launched there
        // without a permission check.
        if (Build.VERSION.SDK_INT < 33) {
            val storageReadPermission = arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE)
            return if (PermissionHelper.isPermissionGranted(requireActivity(), storageReadPermission)) {
                uploadFilePathCallback = filePathCallback ?: return false
                launchFileChooser(fileChooserParams ?: return false)
                true
            } else {
                // The page's request is dropped rather than kept, because its callback is not
                // stored here, so after granting, the user has to start the upload again.
                requestStorageReadPermissionLauncher.launch(storageReadPermission)
                false
            }
        } else {
            uploadFilePathCallback = filePathCallback ?: return false
            launchFileChooser(fileChooserParams ?: return false)
            return true
        }
    }

    private fun launchFileChooser(fileChooserParams: WebChromeClient.FileChooserParams) {
        // createIntent builds the picker intent from the page's accepted types and selection mode.
        fileChooserLauncher.launch(fileChooserParams.createIntent())
    }

    private fun onRequestStorageReadPermissionsResult(permissionsGranted: Map<String, Boolean>) {
        // An empty map, as from a dismissed request, shows nothing; since only one permission is
        // requested, the sheet is shown at most once per request.
        if (permissionsGranted.isNotEmpty()) {
            permissionsGranted.entries.forEach {
                if (it.value.not()) {
                    permissionInfoBottomSheet.show(childFragmentManager, InfoBottomSheetDialogWithButtons.TAG)
                }
            }
        }
    }

    override fun onPrimaryButtonClicked() {
        // The permission can no longer be asked for in the app here, so the user is sent to the
        // app's settings screen to grant it.
        startActivity(IntentHelper.getApplicationSettingsIntent(requireActivity()))
    }

    override fun onSecondaryButtonClicked() {
        // do nothing
    }

    companion object {

        val TAG: String = DrugInsuranceChatFragment::class.java.simpleName
        private const val KEY_INSURANCE = "KEY_INSURANCE"
        private const val PDF_EXTENSION = ".pdf"

        /**
         * This is the only place KEY_INSURANCE is set; bundleOf throws if DrugInsurance is of a
         * type a Bundle cannot hold.
         */
        fun newInstance(insurance: DrugInsurance) = DrugInsuranceChatFragment().apply {
            arguments = bundleOf(KEY_INSURANCE to insurance)
        }
    }
}

/*
 * Shows the page at the launch link in a WebView under a toolbar with the given title, and sends
 * links whose path ends in .pdf to PdfViewerActivity. The WebViewClient reports each page start
 * and finish to WebViewViewModel, which publishes a ContentState, and the observer shows or hides
 * the progress indicator. Back walks the WebView history before leaving the activity.
 */
package ru.briratec.superapp.ui.webview

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

import by.kirich1409.viewbindingdelegate.viewBinding

import org.koin.androidx.viewmodel.ext.android.getViewModel

import ru.briratec.superapp.R
import ru.briratec.superapp.databinding.ActivityWebviewBinding
import ru.briratec.superapp.domain.pdfviewer.PdfFileIdType
import ru.briratec.superapp.domain.pdfviewer.PdfFileLocationDescriptor
import ru.briratec.superapp.ui.base.AppActivity
import ru.briratec.superapp.ui.common.ContentState
import ru.briratec.superapp.ui.pdfviewer.PdfViewerActivity
import ru.briratec.superapp.ui.utils.extensions.show

class WebViewActivity: AppActivity(R.layout.activity_webview) {

    /**
     * Both extras must be present, so start the activity through newIntent; a missing extra makes
     * the String cast throw on first access.
     */
    private val link by lazy { intent?.extras?.get(KEY_LINK) as String }
    private val pageTitle by lazy { intent?.extras?.get(KEY_TITLE) as String }

    private val binding by viewBinding(ActivityWebviewBinding::bind)
    private val viewModel by lazy(LazyThreadSafetyMode.NONE) { getViewModel<WebViewViewModel>() }

    override fun initViews() {
        // The client is installed before loadUrl below, so the first page's start and finish
        // already reach the view model.
        initWebView()

        with(binding) {

            toolbar.setNavigationOnClickListener {
                onBackPressed()
            }
            toolbar.title = pageTitle

            // Overview mode with a wide viewport zooms the page out until its full width fits the
            // screen.
            with(storyWv.settings) {
                domStorageEnabled = true
                javaScriptEnabled = true
                loadWithOverviewMode = true
                useWideViewPort = true
            }

            storyWv.loadUrl(link)

        }
    }

    override fun subscribeViewModel() {
        super.subscribeViewModel()
        viewModel.contentStateLiveData.observe(this) {
            // Only Loading and Content change the views; any other ContentState is ignored.
            when(it){
                ContentState.Loading -> {
                    with(binding) {
                        progressIndicator.show()
                        storyWv.show()
                    }
                }

                ContentState.Content -> {
                    with(binding) {
                        progressIndicator.hide()
                        storyWv.show()
                    }
                }

                else -> {
                    //nothing
                }
            }
        }
    }

    override fun onBackPressed() {
        // When the WebView has no earlier page, the activity closes.
        if (binding.storyWv.canGoBack()){
            binding.storyWv.goBack()
        } else {
            super.onBackPressed()
        }
    }

    private fun initWebView(){
        binding.storyWv.webViewClient = object: WebViewClient(){
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                viewModel.startLoad()
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                viewModel.finishLoad()
            }

            override fun shouldOverrideUrlLoading(
                view: WebView?,
                request: WebResourceRequest?
            ): Boolean {
                // PDF links are opened in the in-app PDF viewer
                if (request != null && request.url.encodedPath?.endsWith(PDF_EXTENSION) == true) {

                    // The test reads only the encoded path, so the query is ignored and case
                    // matters: /docs/a.pdf?x=1 opens the viewer, /docs/A.PDF loads in the WebView.
                    // The full URL string becomes the file id.
                    startActivity(
                        PdfViewerActivity.newInstance(
                            this@WebViewActivity,
                            pdfSource = PdfFileLocationDescriptor(
                                fileId = request.url.toString(),
                                fileIdType = PdfFileIdType.WEB_VIEW_URL
                            )
                        )
                    )
                    // Returning true stops the WebView from loading the URL itself; every other
                    // URL goes to the super call.
                    return true
                }

                return super.shouldOverrideUrlLoading(view, request)
            }
        }
    }

    companion object {
        private const val PDF_EXTENSION = ".pdf"

        private const val KEY_LINK = "KEY_LINK"
        private const val KEY_TITLE = "KEY_TITLE"

        /**
         * Sets the two extras that link and pageTitle read.
         */
        fun newIntent(context: Context, link: String, title: String): Intent =
            Intent(context, WebViewActivity::class.java)
                .putExtra(KEY_LINK, link)
                .putExtra(KEY_TITLE, title)

    }
}

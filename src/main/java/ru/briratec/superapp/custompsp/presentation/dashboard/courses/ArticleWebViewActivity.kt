/*
 * Shows a web page in a WebView with the article title in the toolbar and a button that marks the
 * article as read, all set up from extras put in the intent by newIntent. The id extra is passed
 * to ArticleWebViewViewModel, and the button calls its markArticleAsRead. The activity observes
 * the view model's content state and read status to drive the progress indicator, the error snack
 * and the button text. Back presses step through the WebView history first, and only when there is
 * none does the activity set RESULT_OK or RESULT_CANCELED from the latest read status and close.
 */
package ru.briratec.superapp.custompsp.presentation.dashboard.courses

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.view.isVisible
import by.kirich1409.viewbindingdelegate.viewBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import ru.briratec.superapp.R
import ru.briratec.superapp.databinding.ActivityArticleWebviewBinding
import ru.briratec.superapp.ui.base.AppActivity
import ru.briratec.superapp.ui.common.ContentState
import ru.briratec.superapp.ui.utils.extensions.showErrorSnack

class ArticleWebViewActivity : AppActivity(R.layout.activity_article_webview) {

    /**
     * Each extra is read lazily on first use. Launch through newIntent so every key is present,
     * because these non-null casts throw when a value is missing.
     */
    private val link by lazy { intent?.extras?.get(KEY_LINK) as String }
    private val articleTitle by lazy { intent?.extras?.get(KEY_TITLE) as String }
    private val isRead by lazy { intent?.extras?.get(KEY_IS_READ) as Boolean }
    private val hasVideo by lazy { intent?.extras?.get(KEY_HAS_VIDEO) as Boolean }
    private val id by lazy { intent?.extras?.get(KEY_ID) as Long }

    private val binding by viewBinding(ActivityArticleWebviewBinding::bind)

    /**
     * The id is read when the view model is first created, so the view model is tied to the
     * article named in the intent.
     */
    private val viewModel by viewModel<ArticleWebViewViewModel> { parametersOf(id) }

    override fun initViews() {
        // The client is installed before loadUrl, so the very first page load already shows and
        // hides the progress indicator.
        initWebView()
        binding.toolbar.setNavigationOnClickListener { onBackPressed() }
        binding.toolbar.title = articleTitle
        binding.storyWv.settings.apply {
            this.javaScriptEnabled = true
            this.loadWithOverviewMode = true
            this.useWideViewPort = true
        }
        binding.storyWv.loadUrl(link)
        binding.markAsReadBtn.setOnClickListener {
            // This checks the isRead value from the intent, not the live status. After a
            // successful mark, repeat clicks are stopped by the disabled button instead.
            if (!isRead) {
                viewModel.markArticleAsRead()
            }
        }
        setReadBtnText(isRead, hasVideo)
    }

    override fun subscribeViewModel() {
        with(viewModel) {
            contentState.observe(this@ArticleWebViewActivity) { handleContentState(it) }
            isArticleReadStatusLiveData.observe(this@ArticleWebViewActivity) { isArticleRead ->
                setReadBtnText(isArticleRead, this@ArticleWebViewActivity.hasVideo)
            }
        }
    }

    private fun setReadBtnText(isArticleRead: Boolean, hasVideo: Boolean) {
        // Once the article counts as read the button is disabled, so its click handler can no
        // longer fire.
        binding.markAsReadBtn.isEnabled = !isArticleRead
        when {
            hasVideo && isArticleRead -> {
                //уже просмотрена и есть ещё видео
                binding.markAsReadBtn.text =
                    resources.getString(R.string.psp_dashboard_article_with_video_already_has_read)
            }
            !hasVideo && isArticleRead -> {
                //просто статья уже просмотрена
                binding.markAsReadBtn.text =
                    resources.getString(R.string.psp_dashboard_article_already_has_read)
            }
            (!hasVideo && !isArticleRead) || (hasVideo && !isArticleRead) -> {
                //просто статья ещё не просмотрена или есть ещё видео и статья ещё не просмотрена
                binding.markAsReadBtn.text =
                    resources.getString(R.string.psp_dashboard_article_already_read)
            }
        }
    }

    private fun handleContentState(state: ContentState) {
        // The indicator is visible only in Loading, and every other state hides it.
        binding.progressIndicator.isVisible = (state is ContentState.Loading)
        if (state is ContentState.Error) {
            showErrorSnack(R.string.common_oops_error)
        }
    }

    override fun onBackPressed() {
        // Check if the user can go back in the webview's history.
        if (binding.storyWv.canGoBack()) {
            binding.storyWv.goBack() // Navigate back in the history.
        } else {
            finishActions()
            super.onBackPressed()
        }
    }

    private fun finishActions() {
        // A null value, before any status has been posted, counts as not read and gives
        // RESULT_CANCELED.
        if (viewModel.isArticleReadStatusLiveData.value == true) {
            setResult(Activity.RESULT_OK)
        } else {
            setResult(Activity.RESULT_CANCELED)
        }
        finish()
    }

    private fun initWebView() {
        binding.storyWv.webViewClient = object : WebViewClient() {
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                try {
                    // Only an IllegalStateException from the indicator is swallowed here, and any
                    // other exception still propagates.
                    binding.progressIndicator.show()
                } catch (e: IllegalStateException) {
                    //ignore
                }
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                try {
                    binding.progressIndicator.hide()
                } catch (e: IllegalStateException) {
                    //ignore
                }
                // Runs after every finished page, including pages reached through links inside the
                // WebView, and sets an 85px bottom padding on the document body. It depends on
                // JavaScript having been enabled in initViews.
                view?.loadUrl("javascript:(function(){ document.body.style.paddingBottom = '85px'})();")
            }
        }
    }

    companion object {

        private const val KEY_LINK = "KEY_LINK"
        private const val KEY_TITLE = "KEY_TITLE"
        private const val KEY_IS_READ = "KEY_IS_READ"
        private const val KEY_ID = "KEY_ID"
        private const val KEY_HAS_VIDEO = "KEY_HAS_VIDEO"

        fun newIntent(
            context: Context,
            id: Long,
            link: String,
            title: String,
            isRead: Boolean,
            hasVideo: Boolean
        ): Intent {
            // The extra types here must match the casts in the lazy properties: id as Long, link
            // and title as String, isRead and hasVideo as Boolean.
            return Intent(context, ArticleWebViewActivity::class.java)
                .putExtra(KEY_LINK, link)
                .putExtra(KEY_TITLE, title)
                .putExtra(KEY_IS_READ, isRead)
                .putExtra(KEY_ID, id)
                .putExtra(KEY_HAS_VIDEO, hasVideo)
        }
    }
}

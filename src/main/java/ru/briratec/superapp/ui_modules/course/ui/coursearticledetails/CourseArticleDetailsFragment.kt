/*
 * Shows one course article: a collapsing toolbar with title, backdrop image and type label, the
 * article body in a WebView, and one button that first marks the article as read and then moves to
 * the next article. The view model is built from the screen parameter kept in the arguments. The
 * fragment observes four LiveData streams from it and maps the content state onto the error view,
 * progress bar and content. Quiz articles are not drawn here; their info goes back through a
 * fragment result and the screen navigates away. Navigation goes through a Listener found on the
 * parent fragment, or else on the activity.
 */
package ru.briratec.superapp.ui_modules.course.ui.coursearticledetails

import android.graphics.Bitmap
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.os.bundleOf
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResult
import by.kirich1409.viewbindingdelegate.viewBinding
import com.inappstory.sdk.AppearanceManager
import com.inappstory.sdk.InAppStoryManager
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import ru.briratec.superapp.R
import ru.briratec.superapp.databinding.FragmentCourseArticleDetailsBinding
import ru.briratec.superapp.ui.base.AppFragment
import ru.briratec.superapp.ui.utils.extensions.enableDrawUnderStatusbar
import ru.briratec.superapp.ui.utils.extensions.loadImageFromUrl
import ru.briratec.superapp.ui_modules.course.data.model.CourseArticleType
import ru.briratec.superapp.ui_modules.course.domain.model.CourseArticleDetails
import ru.briratec.superapp.ui_modules.course.ui.CourseScreenParam
import ru.briratec.superapp.ui_modules.course.ui.coursearticledetails.model.CourseArticleDetailsInfo
import ru.briratec.superapp.ui_modules.course.ui.coursearticledetails.model.CourseArticleDetailsQuizInfo
import ru.briratec.superapp.ui_modules.course.ui.coursearticledetails.model.CourseArticleDetailsState
import ru.briratec.superapp.ui_modules.course.ui.listener.Listener

class CourseArticleDetailsFragment : AppFragment(R.layout.fragment_course_article_details) {
    companion object {
        val TAG: String? = CourseArticleDetailsFragment::class.qualifiedName

        private const val KEY_SCREEN_PARAM = "KEY_SCREEN_PARAM"

        /**
         * The param goes into the arguments bundle, so it survives fragment recreation and the
         * lazy screenParam below can read it back.
         */
        fun newInstance(screenParam: CourseScreenParam.CourseArticleDetails) =
            CourseArticleDetailsFragment().apply {
                arguments = bundleOf(
                    KEY_SCREEN_PARAM to screenParam,
                )
            }
    }

    /**
     * requireArguments throws if no arguments were set, so any use of screenParam, including
     * building the view model, depends on newInstance having been used.
     */
    private val screenParam: CourseScreenParam.CourseArticleDetails by lazy {
        requireArguments().get(KEY_SCREEN_PARAM) as CourseScreenParam.CourseArticleDetails
    }

    /**
     * The view model receives source name, course id and article id taken from screenParam when it
     * is first accessed.
     */
    private val viewModel by viewModel<CourseArticleDetailsViewModel> {
        parametersOf(
            CourseArticleDetailsInfo(
                sourceName = screenParam.sourceName,
                courseId = screenParam.courseId,
                articleId = screenParam.articleId,
            )
        )
    }

    private val binding by viewBinding(FragmentCourseArticleDetailsBinding::bind)

    /**
     * The parent fragment wins over the activity; if neither implements Listener, every
     * parentListener call in this class does nothing.
     */
    private val parentListener: Listener? by lazy {
        when {
            parentFragment is Listener -> parentFragment as Listener
            activity is Listener -> activity as Listener
            else -> null
        }
    }

    override fun onBackPressed(): Boolean {
        val currentBlockId = viewModel.getCurrentBlockId()
        // The current block id is sent under a fixed request key before the default back handling
        // runs, so a fragment listening on that key gets it as the screen closes.
        setFragmentResult("COURSE_DETAILS_CURRENT_BLOCK_REQUEST_KEY", bundleOf("COURSE_ARTICLE_DETAILS_CURRENT_BLOCK_ID" to currentBlockId))
        return super.onBackPressed()
    }

    override fun initViews() {
        changeToolbarState()

        enableDrawUnderStatusbar(true)

        // Retry on the full-screen error view reloads the article.
        binding.fullscreenEv.setUpdateClickListener { viewModel.loadData() }

        binding.toolbar.setNavigationOnClickListener { parentListener?.goBack() }

        // The button starts as the read button and switches to continue only when
        // courseNextArticleIdLiveData emits.
        changeBtnStateToReadBtn()
    }

    // Dark navigation icon once the toolbar is nearly collapsed, white over the backdrop otherwise
    private fun changeToolbarState() {
        binding.appLayoutBar.addOnOffsetChangedListener { _, verticalOffset ->
            val context = context ?: return@addOnOffsetChangedListener
            // verticalOffset is 0 when fully expanded and grows negative while collapsing; with
            // height 600 and minimum height 150, offset -350 gives 250 < 300, so the icon turns
            // dark, while -200 gives 400 and keeps it white.
            val isCollapsed = binding.collapsingToolbar.height + verticalOffset < (2 * ViewCompat.getMinimumHeight(binding.collapsingToolbar))
            if (isCollapsed) {
                binding.toolbar.setNavigationIconTint(ContextCompat.getColor(context, R.color.deprecated_app_black))
            } else {
                binding.toolbar.setNavigationIconTint(ContextCompat.getColor(context, R.color.deprecated_white))
            }
        }
    }

    override fun subscribeViewModel() {
        viewModel.apply {
            courseArticleDetailsLiveData.observe(viewLifecycleOwner) { articleInfo ->
                setCourseInfo(articleInfo)
            }
            contentStateLiveData.observe(viewLifecycleOwner) { state ->
                handleContentState(state)
            }
            storyIdLiveData.observe(viewLifecycleOwner) { storyId ->
                openInAppStory(storyId)
            }
            courseNextArticleIdLiveData.observe(viewLifecycleOwner) { id ->
                changeBtnStateToContinueBtn(id)
            }
        }
    }

    /**
     * Error shows only the error view and collapses the app bar, and Loading shows only the
     * progress bar. LoadingOnBtn keeps the WebView and button visible while the button shows its
     * own spinner.
     */
    private fun handleContentState(state: CourseArticleDetailsState) {
        val showContent = state is CourseArticleDetailsState.Content ||
                state is CourseArticleDetailsState.LoadingOnBtn
        binding.fullscreenEv.isVisible = state is CourseArticleDetailsState.Error
        if (state is CourseArticleDetailsState.Error) {
            binding.fullscreenEv.setError(state.th)
        }
        binding.progress.isVisible = state is CourseArticleDetailsState.Loading
        binding.articleContentWv.isVisible = showContent
        binding.readContinueBtn.isVisible = showContent
        binding.appLayoutBar.setExpanded(state !is CourseArticleDetailsState.Error)
        binding.readContinueBtn.setProgress(state is CourseArticleDetailsState.LoadingOnBtn)
    }

    private fun setCourseInfo(articleInfo: CourseArticleDetails) {
        // A quiz that has an externalId is passed back as a fragment result instead of being
        // rendered; a quiz without one falls through and is drawn like any other article.
        if (articleInfo.articleType == CourseArticleType.QUIZ) {
            articleInfo.metadata.externalId?.let { externalId ->
                val quizInfo = CourseArticleDetailsQuizInfo(
                    quizId = externalId,
                    articleId = articleInfo.id,
                )

                setFragmentResult("COURSE_DETAILS_QUIZ_REQUEST_KEY", bundleOf("COURSE_ARTICLE_DETAILS_QUIZ_INFO" to quizInfo))
                // DEFAULT returns to the previous screen, and DEEPLINK opens the root article list
                // at this article's block. Any other source leaves the screen empty, because the
                // return below skips all rendering.
                when(screenParam.discoverySource) {
                    CourseScreenParam.DiscoverySource.DEFAULT -> {
                        parentListener?.goBack()
                    }
                    CourseScreenParam.DiscoverySource.DEEPLINK -> {
                        parentListener?.openRootArticleList(
                            CourseScreenParam.CourseArticleListDetails(
                                sourceName = screenParam.sourceName,
                                discoverySource = CourseScreenParam.DiscoverySource.DEEPLINK,
                                courseId = screenParam.courseId,
                                blockId = articleInfo.blockId,
                            )
                        )
                    }
                    else -> Unit
                }

                return
            }
        }

        binding.collapsingToolbar.title = articleInfo.title

        binding.backdropIv.loadImageFromUrl(articleInfo.imageUrl)

        articleInfo.articleType?.let { type ->
            type.titleRes?.let { titleRes ->
                binding.articleTypeTv.text = resources.getString(titleRes)
            }
            type.articleIcon?.let { iconRes ->
                binding.articleTypeTv.setCompoundDrawablesWithIntrinsicBounds(iconRes, 0, 0, 0)
            }
        }

        // Expanding here undoes the collapse done by an earlier Error state.
        binding.appLayoutBar.setExpanded(true)

        // Without a URL the WebView is never loaded.
        articleInfo.metadata.url?.let { url ->
            setupWebView(url)
        }

        // An already read article leaves the button alone, so its state depends on what
        // courseNextArticleIdLiveData emits.
        if (!articleInfo.read) {
            changeBtnStateToReadBtn()
        }
    }

    /**
     * JavaScript is enabled, and overview mode with a wide viewport scales the page to the screen
     * width.
     */
    private fun setupWebView(uri: String) {
        binding.articleContentWv.apply {
            settings.javaScriptEnabled = true
            settings.loadWithOverviewMode = true
            settings.useWideViewPort = true
            webViewClient = object : WebViewClient() {
                override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                    super.onPageStarted(view, url, favicon)
                    // Page start and first visible commit tell the view model when loading begins
                    // and ends.
                    viewModel.startLoad()
                }

                override fun onPageCommitVisible(view: WebView?, url: String?) {
                    super.onPageCommitVisible(view, url)
                    viewModel.finishLoad()
                }

                override fun shouldOverrideUrlLoading(
                    view: WebView?,
                    request: WebResourceRequest?
                ): Boolean {
                    val url = request?.url
                    if (url != null) {
                        // Returning true cancels the WebView's own navigation, so the view model
                        // decides which links stay in the page; a null request or URL is always
                        // loaded normally.
                        return viewModel.handleInAppStoryUrl(url.toString())
                    }
                    return false
                }
            }

            loadUrl(uri)
        }
    }

    /**
     * The story opens through the SDK's shared manager instance with a default AppearanceManager.
     */
    private fun openInAppStory(storyId: String) {
        val context = requireContext()
        val appearanceManager = AppearanceManager()
        val storyManager = InAppStoryManager.getInstance()
        storyManager.showStory(storyId, context, appearanceManager)
    }

    private fun changeBtnStateToContinueBtn(courseNextArticleId: String?) {
        binding.readContinueBtn.apply {
            setText(R.string.common_continue)
            // With a null id the button is disabled and no new listener is set, so the old click
            // listener stays attached but cannot fire.
            isEnabled = courseNextArticleId != null
            courseNextArticleId?.let { id ->
                setOnClickListener {
                    // The analytics event is sent before the next article is requested.
                    viewModel.analyticsLoadNextArticleCourse()
                    viewModel.loadNextArticleCourse(articleId = id)
                }
            }
        }
    }

    private fun changeBtnStateToReadBtn() {
        binding.readContinueBtn.apply {
            setText(R.string.training_courses_articles_read_btn)
            // The click only calls the view model; the label changes later, when a next-article id
            // arrives.
            setOnClickListener {
                viewModel.analyticsMarkArticleAsRead()
                viewModel.markArticleAsRead()
            }
        }
    }
}

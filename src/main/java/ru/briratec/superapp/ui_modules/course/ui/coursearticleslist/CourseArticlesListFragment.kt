/*
 * Shows the articles of one course block as a list and sends taps either to an article details
 * screen or to an in-app story quiz through a parent Listener. Screen parameters come from the
 * arguments bundle built by newInstance and are handed to a Koin-created view model. The view
 * model's LiveData set the toolbar title, fill the adapter and switch between the loading, error
 * and content views. Quizzes can also open from a fragment result sent by the details screen, and
 * the view model records a quiz as read.
 */
package ru.briratec.superapp.ui_modules.course.ui.coursearticleslist

import android.os.Build
import android.os.Parcelable
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResultListener
import by.kirich1409.viewbindingdelegate.viewBinding
import com.inappstory.sdk.InAppStoryManager
import com.inappstory.sdk.stories.outercallbacks.common.reader.CloseReader
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import ru.briratec.superapp.R
import ru.briratec.superapp.databinding.FragmentCourseArticlesListBinding
import ru.briratec.superapp.ui.base.AppFragment
import ru.briratec.superapp.ui.common.ContentState
import ru.briratec.superapp.ui.utils.extensions.enableDrawUnderStatusbar
import ru.briratec.superapp.ui_modules.course.data.model.CourseArticleType
import ru.briratec.superapp.ui_modules.course.domain.model.CourseBlockFullInfo
import ru.briratec.superapp.ui_modules.course.domain.model.CourseBlockItem
import ru.briratec.superapp.ui_modules.course.ui.CourseScreenParam
import ru.briratec.superapp.ui_modules.course.ui.coursearticledetails.model.CourseArticleDetailsQuizInfo
import ru.briratec.superapp.ui_modules.course.ui.coursearticleslist.adapter.CourseArticlesAdapter
import ru.briratec.superapp.ui_modules.course.ui.coursearticleslist.model.CourseArticlesInfo
import ru.briratec.superapp.ui_modules.course.ui.listener.Listener

class CourseArticlesListFragment : AppFragment(R.layout.fragment_course_articles_list) {

    private val screenParam: CourseScreenParam.CourseArticleListDetails by lazy {
        // Read lazily on first use, so the arguments must already hold a CourseArticleListDetails
        // under this key; anything else fails the cast.
        requireArguments().get(KEY_SCREEN_PARAM) as CourseScreenParam.CourseArticleListDetails
    }

    private val courseArticlesAdapter = CourseArticlesAdapter(
        listener = ::onCourseArticleClick,
    )

    /**
     * The parameters are built only when the view model is first requested, which again depends on
     * screenParam and therefore on the arguments.
     */
    private val viewModel: CourseArticlesViewModel by viewModel {
        parametersOf(
            CourseArticlesInfo(
                sourceName = screenParam.sourceName,
                courseId = screenParam.courseId,
                blockId = screenParam.blockId,
            )
        )
    }
    private val binding by viewBinding(FragmentCourseArticlesListBinding::bind)

    /**
     * The parent fragment is tried before the activity; if neither implements Listener, back,
     * details and quiz navigation silently do nothing.
     */
    private val parentListener: Listener? by lazy {
        (parentFragment as? Listener) ?: (activity as? Listener)
    }

    override fun initViews() = with(binding) {
        enableDrawUnderStatusbar(true)

        articlesRv.apply {
            adapter = courseArticlesAdapter
            // With no item animator, a newly submitted list updates rows without change
            // animations.
            itemAnimator = null
        }
        fullscreenEv.setUpdateClickListener { viewModel.onUpdate() }
        toolbar.setNavigationOnClickListener {
            parentListener?.goBack()
        }
        // Results from the details screen are handled from here on, so a quiz or block id sent
        // back after the view is rebuilt still reaches this fragment.
        setFragmentResultListeners()
    }

    override fun subscribeViewModel() {
        viewModel.coursesLiveData.observe(viewLifecycleOwner, ::setCourseData)
        viewModel.contentStateData.observe(viewLifecycleOwner, ::handleContentState)
    }

    override fun onDestroyView() {
        // The quiz callbacks live on the SDK singleton and capture this fragment, so they are
        // dropped with its view; a quiz opened again sets them anew.
        InAppStoryManager.getInstance().setCloseStoryCallback(null)
        InAppStoryManager.getInstance().setShowSlideCallback(null)
        super.onDestroyView()
    }

    private fun handleContentState(state: ContentState): Unit = with(binding) {
        // Each view matches one state: Error shows only the error view, Loading only the progress
        // and Content only the list; any other ContentState hides all three.
        fullscreenEv.isVisible = state is ContentState.Error
        if (state is ContentState.Error) {
            fullscreenEv.setError(state.th)
        }
        progress.isVisible = state is ContentState.Loading
        articlesRv.isVisible = state is ContentState.Content
    }

    private fun onCourseArticleClick(item: CourseBlockItem) {
        viewModel.analyticsCourseArticleClick(item.title)
        when(item.articleType) {
            // A quiz without an external id is ignored, apart from the analytics click already
            // sent above. In that case there is no open event and no reader.
            CourseArticleType.QUIZ -> item.metadata?.externalId?.let { quizId ->
                viewModel.sendOpenArticleEvent(item)
                parentListener?.let { listener ->
                    listener.openInAppStory(
                        storyId = quizId,
                        onCloseCallback = { onCloseQuiz(it, item.id) },
                        onShowLastSideCallback = { viewModel.markQuizAsRead(item.id) }
                    )
                }
            }
            else -> {
                parentListener?.openArticleDetails(
                    CourseScreenParam.CourseArticleDetails(
                        sourceName = screenParam.sourceName,
                        courseId = screenParam.courseId,
                        articleId = item.id
                    )
                )
            }
        }
    }

    private fun setCourseData(courses: CourseBlockFullInfo): Unit = with(binding) {
        // The block order fills the string resource's format argument, for example order 3 gives
        // the title for lesson 3.
        val title = "${requireContext().getString(R.string.training_courses_block_lesson, courses.order)}"
        toolbar.title = title
        courseArticlesAdapter.submitList(courses.items)
    }

    private fun onCloseQuiz(closeType: CloseReader, articleId: String) {
        // Only an automatic close marks the quiz read here; other close types rely on
        // onShowLastSideCallback.
        if (closeType == CloseReader.AUTO) {
            viewModel.markQuizAsRead(articleId)
        }
    }

    private fun setFragmentResultListeners() {
        setFragmentResultListener("COURSE_DETAILS_QUIZ_REQUEST_KEY") { _, bundle ->
            val info = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle.getParcelable("COURSE_ARTICLE_DETAILS_QUIZ_INFO", CourseArticleDetailsQuizInfo::class.java)
            } else {
                bundle.getParcelable<Parcelable>("COURSE_ARTICLE_DETAILS_QUIZ_INFO") as? CourseArticleDetailsQuizInfo
            }
            info?.let { qInfo ->
                parentListener?.let { listener ->
                    listener.openInAppStory(
                        storyId = qInfo.quizId,
                        onCloseCallback = { onCloseQuiz(it, qInfo.articleId) },
                        onShowLastSideCallback = { viewModel.markQuizAsRead(qInfo.articleId) }
                    )
                }
            }
        }
        setFragmentResultListener("COURSE_DETAILS_CURRENT_BLOCK_REQUEST_KEY") { _, bundle ->
            val currentBlockId = bundle.getString("COURSE_ARTICLE_DETAILS_CURRENT_BLOCK_ID")
            viewModel.compareBlockIdsAndUpdateData(currentBlockId)
        }
    }

    companion object {
        private const val KEY_SCREEN_PARAM = "KEY_SCREEN_PARAM"
        /**
         * qualifiedName is nullable in Kotlin, so TAG is declared nullable.
         */
        val TAG: String? = CourseArticlesListFragment::class.qualifiedName

        fun newInstance(screenParam: CourseScreenParam.CourseArticleListDetails): CourseArticlesListFragment {
            return CourseArticlesListFragment()
                .apply {
                    // The parameter is stored under the same key that screenParam reads back.
                    arguments = bundleOf(KEY_SCREEN_PARAM to screenParam)
                }
        }
    }
}

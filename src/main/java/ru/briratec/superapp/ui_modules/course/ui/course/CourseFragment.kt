/*
 * Shows one course: it reads a CourseScreenParam.Course from the fragment arguments, builds a Koin
 * view model from its course id and source name, and draws the header, author carousel, progress
 * and block list from the view model's LiveData. initViews sets up the adapters and click
 * listeners. subscribeViewModel sends course info, content state and app-bar expansion to the
 * views. onResume asks the view model to load again. Navigation goes out through a Listener found
 * on the parent fragment or the activity. Create the fragment through newInstance, because
 * screenParam needs that arguments bundle.
 */
package ru.briratec.superapp.ui_modules.course.ui.course

import android.graphics.PorterDuff

import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.PagerSnapHelper

import by.kirich1409.viewbindingdelegate.viewBinding

import com.google.android.material.appbar.AppBarLayout
import com.inappstory.sdk.AppearanceManager
import com.inappstory.sdk.InAppStoryManager

import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

import ru.briratec.superapp.R
import ru.briratec.superapp.databinding.FragmentCourseBinding
import ru.briratec.superapp.ui.base.AppFragment
import ru.briratec.superapp.ui.common.ContentState
import ru.briratec.superapp.ui.common.itemdecorators.HorizontalItemDecorator
import ru.briratec.superapp.ui.utils.Dimensions
import ru.briratec.superapp.ui.utils.extensions.enableDrawUnderStatusbar
import ru.briratec.superapp.ui.utils.extensions.loadImageFromUrl
import ru.briratec.superapp.ui_modules.course.domain.model.CourseBlock
import ru.briratec.superapp.ui_modules.course.domain.model.CourseFullInfo
import ru.briratec.superapp.ui_modules.course.ui.CourseScreenParam
import ru.briratec.superapp.ui_modules.course.ui.course.adapter.CourseAuthorAdapter
import ru.briratec.superapp.ui_modules.course.ui.course.adapter.CourseBlockAdapter
import ru.briratec.superapp.ui_modules.course.ui.listener.Listener

class CourseFragment : AppFragment(R.layout.fragment_course) {

    /**
     * Lazy, so the arguments are read on first use; requireArguments throws if none were set, and
     * the cast fails for any other param type.
     */
    private val screenParam by lazy { requireArguments()[KEY_SCREEN_PARAM] as CourseScreenParam.Course }
    private val viewModel: CourseViewModel by viewModel { parametersOf(screenParam.courseId, screenParam.sourceName) }
    private val binding by viewBinding(FragmentCourseBinding::bind)
    /**
     * The parent fragment takes precedence over the activity; if neither implements Listener, the
     * back and block-click navigation calls do nothing because of the safe calls.
     */
    private val parentListener by lazy {
        parentFragment as? Listener ?: activity as? Listener
    }
    private val courseAuthorAdapter = CourseAuthorAdapter()
    private val courseBlockAdapter = CourseBlockAdapter { onCourseBlockClick(it) }

    override fun initViews() = with(binding) {
        changeToolbarState()

        enableDrawUnderStatusbar(true)

        authorsRv.run {
            adapter = courseAuthorAdapter
            isNestedScrollingEnabled = false
            isFocusable = false
            itemAnimator = null
            addItemDecoration(
                HorizontalItemDecorator(space = Dimensions.dpAsPx16, start = Dimensions.dpAsPx12, end = Dimensions.dpAsPx16)
            )
            // Makes the horizontal author list settle on a single item after each fling, like a
            // pager.
            PagerSnapHelper().attachToRecyclerView(this)
        }

        blocksRv.run {
            adapter = courseBlockAdapter
            itemAnimator = null
        }

        fullscreenEv.setUpdateClickListener { viewModel.loadData() }

        toolbar.setNavigationOnClickListener { parentListener?.goBack() }

        courseOnboardingIv.setOnClickListener { openCourseOnboarding() }
    }

    private fun changeToolbarState() = with(binding) {
        // The visible height of the collapsing toolbar is its height plus the negative offset.
        // With height 600, minimum 100 and offset -450, the visible height is 150, which is below
        // 200, so the icons turn black; otherwise they stay white over the backdrop.
        appLayoutBar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            if (collapsingToolbar.height + verticalOffset < ViewCompat.getMinimumHeight(collapsingToolbar) * 2) {
                toolbar.setNavigationIconTint(ContextCompat.getColor(requireContext(), R.color.deprecated_app_black))
                courseOnboardingIv.setColorFilter(
                    ContextCompat.getColor(requireContext(), R.color.deprecated_app_black),
                    PorterDuff.Mode.MULTIPLY
                )
            } else {
                toolbar.setNavigationIconTint(ContextCompat.getColor(requireContext(), R.color.deprecated_white))
                courseOnboardingIv.setColorFilter(
                    ContextCompat.getColor(requireContext(), R.color.deprecated_white),
                    PorterDuff.Mode.MULTIPLY
                )
            }

        })
    }

    override fun subscribeViewModel() {
        with(viewModel) {
            // A null emission crashes here because of the non-null assertions; app-bar expansion
            // values that are null are ignored instead.
            courseInfoLiveData.observe(viewLifecycleOwner) { setCourseInfo(it!!) }
            contentStateData.observe(viewLifecycleOwner) { handleContentState(it!!) }
            isAppBarExpandedLiveData.observe(viewLifecycleOwner) { it?.let { binding.appLayoutBar.setExpanded(it) } }
        }
    }

    private fun setCourseInfo(course: CourseFullInfo) = with(binding) {
        toolbar.title = course.title

        // A null image URL or description leaves the view's earlier content in place rather than
        // clearing it.
        course.headerImageUrl?.let { backdropIv.loadImageFromUrl(it) }

        course.description?.let { descriptionTv.text = it }

        courseAuthorAdapter.submitList(course.authors)

        articleCountTv.text =
            resources.getQuantityString(R.plurals.courses_articles, course.totalBlocks, course.totalBlocks)

        courseProgressTv.text =
            getString(R.string.training_courses_progress, course.finishedBlocks, course.totalBlocks)

        // The guard avoids division by zero. Integer division truncates, so 2 of 3 finished blocks
        // gives 66.
        val progressPercentage = if (course.totalBlocks <= 0) {
            0
        } else {
            course.finishedBlocks * 100 / course.totalBlocks
        }
        courseProgressLpi.progress = progressPercentage

        courseBlockAdapter.submitList(course.blocks)
    }

    private fun handleContentState(state: ContentState) = with(binding) {
        // Each listed state shows exactly one of the three views; any other ContentState subtype
        // hides all three.
        fullscreenEv.isVisible = state is ContentState.Error
        progress.isVisible = state is ContentState.Loading
        contentCl.isVisible = state is ContentState.Content
        if (state is ContentState.Error) {
            val th = state.th
            fullscreenEv.setError(th)
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not only the first, so coming back to this screen requests the
        // course data again.
        viewModel.loadData()
    }

    private fun onCourseBlockClick(block: CourseBlock) {
        // Analytics is logged before navigation; the article list gets the same source name and
        // course id plus the clicked block's id.
        viewModel.analyticsCourseBlockClick(block.title)
        parentListener?.openArticlesList(
            CourseScreenParam.CourseArticleListDetails(
                sourceName = screenParam.sourceName,
                courseId = screenParam.courseId,
                blockId = block.id
            )
        )
    }

    private fun openCourseOnboarding() {
        val context = requireContext()
        InAppStoryManager.getInstance().showStory(
            "course_${screenParam.courseId}",
            context,
            AppearanceManager()
        )
    }

    companion object {

        /**
         * Nullable, because qualifiedName returns null for local or anonymous classes.
         */
        val TAG = CourseFragment::class.qualifiedName

        /**
         * Only this path puts the screen param into the arguments under KEY_SCREEN_PARAM, where
         * screenParam expects it.
         */
        fun newInstance(screenParam: CourseScreenParam.Course) = CourseFragment().apply {
            arguments = bundleOf(KEY_SCREEN_PARAM to screenParam)
        }

        private const val KEY_SCREEN_PARAM = "KEY_SCREEN_PARAM"

    }
}

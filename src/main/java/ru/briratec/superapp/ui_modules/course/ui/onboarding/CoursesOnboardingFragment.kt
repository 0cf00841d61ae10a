/*
 * Shows a course's onboarding as an InAppStory story, then asks the host Listener to open that
 * course. initViews starts loading and shows the story. The story's close and error callbacks mark
 * onboarding as done in the view model. The view model's sendOnboardingDone LiveData then triggers
 * the navigation, and contentStateLiveData drives the progress indicator and error view. The close
 * callback is set on the manager from getInstance, so it is cleared in onDestroyView.
 */
package ru.briratec.superapp.ui_modules.course.ui.onboarding

import android.content.Context
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import by.kirich1409.viewbindingdelegate.viewBinding
import com.inappstory.sdk.AppearanceManager
import com.inappstory.sdk.InAppStoryManager
import com.inappstory.sdk.stories.callbacks.IShowStoryCallback
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import ru.briratec.superapp.R
import ru.briratec.superapp.databinding.FragmentCoursesOnboardingBinding
import ru.briratec.superapp.ui.base.AppFragment
import ru.briratec.superapp.ui.common.ContentState
import ru.briratec.superapp.ui_modules.course.ui.CourseScreenParam
import ru.briratec.superapp.ui_modules.course.ui.listener.Listener
import ru.briratec.superapp.ui_modules.course.ui.onboarding.model.CourseOnboardingInfo

class CoursesOnboardingFragment :
    AppFragment(R.layout.fragment_courses_onboarding) {

    override fun initViews() {

        binding.setupInAppStory()

        binding.errorView.setUpdateClickListener {
            viewModel.onUpdate()
        }

        binding.toolbar.setNavigationOnClickListener {
            onBackPressed()
        }
    }

    private fun FragmentCoursesOnboardingBinding.setupInAppStory() {
        val context: Context = requireContext()
        // The story is looked up by name built from the course id; for example, courseId "42"
        // gives "course_42".
        val storyName = "course_${screenParam.courseId}"
        val appearanceManager = AppearanceManager()

        // Loading starts before showStory, so the progress indicator stays up until onShow or
        // onError calls finishLoad.
        viewModel.startLoad()

        InAppStoryManager.getInstance().apply {
            this.setCloseStoryCallback { _, _ ->
                finishActions()
            }
            this.showStory(storyName, context, appearanceManager,
                object : IShowStoryCallback {
                    override fun onShow() {
                        viewModel.finishLoad()
                    }

                    // A story that fails to show still ends loading and marks onboarding done, so
                    // the user still moves on to the course.
                    override fun onError() {
                        viewModel.finishLoad()
                        finishActions()
                    }
                },
            )
        }
    }


    override fun subscribeViewModel() = with(viewModel) {
        contentStateLiveData.observe(viewLifecycleOwner) { contentState ->
            handleContentState(contentState)
        }
        // Only a true value navigates; the course opens with isFromOnboarding set to true.
        sendOnboardingDone.observe(viewLifecycleOwner) { isDone ->
            if (isDone) {
                listener?.openCurrentCourse(
                    screenParam.courseId,
                    isFromOnboarding = true,
                )
            }
        }
    }

    override fun onDestroyView() {
        // Clearing the close callback stops it from reaching this fragment's view model after the
        // view is destroyed.
        InAppStoryManager.getInstance().setCloseStoryCallback(null)
        super.onDestroyView()
    }

    private fun handleContentState(contentState: ContentState) {
        binding.apply {
            progressIndicator.isVisible = contentState is ContentState.Loading
            // Any state other than Error passes null to setError.
            errorView.setError((contentState as? ContentState.Error)?.th)
        }
    }

    //region private val
    private val screenParam: CourseScreenParam.CourseOnboarding by lazy {
        (requireArguments().get(KEY_SCREEN_PARAM) as CourseScreenParam.CourseOnboarding)
    }

    private val binding: FragmentCoursesOnboardingBinding by viewBinding(
        FragmentCoursesOnboardingBinding::bind,
    )

    /**
     * The parent fragment is checked before the activity; if neither implements Listener, the
     * first access throws, so the value is never actually null.
     */
    private val listener: Listener? by lazy {
        return@lazy when {
            parentFragment is Listener -> parentFragment as Listener
            activity is Listener -> activity as Listener
            else -> throw Exception("You should provide listener: Listener")
        }
    }

    /**
     * The view model gets the source name and course id from screenParam, which needs the
     * arguments set by newInstance.
     */
    private val viewModel: CoursesOnboardingViewModel
            by viewModel { parametersOf(
                CourseOnboardingInfo(
                    screenParam.sourceName,
                    screenParam.courseId
                )
            ) }

    //endregion

    //region private fun

    private fun finishActions() {
        // Both the story-closed and the show-error paths end here.
        viewModel.sendOnboardingDone()
    }
    //endregion

    //region companion
    companion object {
        val TAG: String? = CoursesOnboardingFragment::class.qualifiedName
        private const val KEY_SCREEN_PARAM = "KEY_SCREEN_PARAM"

        fun newInstance(screenParam: CourseScreenParam.CourseOnboarding) =
            CoursesOnboardingFragment().apply {
                // The parameter is stored under KEY_SCREEN_PARAM and read back lazily by
                // screenParam.
                arguments = bundleOf(KEY_SCREEN_PARAM to screenParam)
            }
    }
    //endregion
}

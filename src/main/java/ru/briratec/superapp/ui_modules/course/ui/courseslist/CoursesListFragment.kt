/*
 * Shows a list of courses and turns taps on them into navigation. It reads a
 * CourseScreenParam.Main from its arguments and passes its sourceName to a CoursesListViewModel
 * built by Koin, then reloads data on every resume. The view model's course list feeds the
 * adapter, while its content state switches between the error view, the skeleton list and the real
 * list. A course tap goes to the view model first, then to the parent fragment or activity that
 * implements Listener. Create instances through newInstance so the argument is present.
 */
package ru.briratec.superapp.ui_modules.course.ui.courseslist

import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import by.kirich1409.viewbindingdelegate.viewBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import ru.briratec.superapp.R
import ru.briratec.superapp.databinding.FragmentCoursesListBinding
import ru.briratec.superapp.ui.base.AppFragment
import ru.briratec.superapp.ui.common.ContentState
import ru.briratec.superapp.ui.utils.extensions.enableDrawUnderStatusbar
import ru.briratec.superapp.ui.utils.extensions.setStatusBarColorRes
import ru.briratec.superapp.ui_modules.course.ui.CourseScreenParam
import ru.briratec.superapp.ui_modules.course.ui.courseslist.adapter.CoursesListAdapter
import ru.briratec.superapp.ui_modules.course.ui.courseslist.adapter.CoursesListSkeletonAdapter
import ru.briratec.superapp.ui_modules.course.ui.listener.Listener

/**
 * Экран списка курсов
 */
class CoursesListFragment : AppFragment(R.layout.fragment_courses_list) {

    /**
     * Read lazily because arguments are not available at construction. requireArguments throws if
     * newInstance was not used, and the cast fails for any other param type.
     */
    private val screenParam by lazy {
        requireArguments().get(KEY_SCREEN_PARAM) as CourseScreenParam.Main
    }

    /**
     * The adapter is created with the fragment, so it outlives each view. A click passes the
     * course id and whether that course's onboarding was already viewed.
     */
    private val coursesAdapter = CoursesListAdapter { courseId, isOnboardingViewed ->
        onCourseClick(courseId, isOnboardingViewed)
    }
    private val coursesSkeletonAdapter = CoursesListSkeletonAdapter()

    /**
     * The source name is passed as a Koin parameter, so the first use of the view model forces
     * screenParam and needs the arguments.
     */
    private val viewModel by viewModel<CoursesListViewModel> {
        parametersOf(screenParam.sourceName)
    }

    private val binding by viewBinding(FragmentCoursesListBinding::bind)

    /**
     * A parent fragment takes priority over the activity. If neither implements Listener, every
     * navigation call is skipped.
     */
    private val parentListener: Listener? by lazy {
        (parentFragment as? Listener) ?: (activity as? Listener)
    }

    override fun initViews() = with(binding) {
        requireActivity().setStatusBarColorRes(R.color.deprecated_white, true)
        enableDrawUnderStatusbar(true)

        coursesRv.layoutManager = LinearLayoutManager(requireContext())
        coursesRv.adapter = coursesAdapter
        coursesSkeletonRv.adapter = coursesSkeletonAdapter

        // Retry from the error view reloads through the same path as onResume.
        fullscreenEv.setUpdateClickListener { viewModel.loadData() }
        toolbar.setNavigationOnClickListener {
            parentListener?.finishAll()
        }
    }

    /**
     * Reloading here fetches the list again whenever the screen resumes, for example after
     * returning from an opened course.
     */
    override fun onResume() {
        super.onResume()
        viewModel.loadData()
    }

    override fun subscribeViewModel() {
        viewModel.coursesLiveData.observe(viewLifecycleOwner) {
            // Both observers set coursesRv visibility, so whichever fires last decides it. An
            // empty list hides it even in Content state.
            binding.coursesRv.isVisible = it.isNotEmpty()
            coursesAdapter.submitList(it)
        }
        viewModel.contentStateData.observe(viewLifecycleOwner) {
            handleContentState(it)
        }
    }

    /**
     * Each of Error, Loading and Content shows exactly one view. Any other state hides all three.
     */
    private fun handleContentState(state: ContentState) = with(binding) {
        fullscreenEv.isVisible = state is ContentState.Error
        if (state is ContentState.Error) {
            fullscreenEv.setError(state.th)
        }
        coursesSkeletonRv.isVisible = state is ContentState.Loading
        coursesRv.isVisible = state is ContentState.Content
    }

    /**
     * Открыть курс
     *
     * @param isOnboardingViewed - признак, что онбординг по данному курсу уже просмотрен
     */
    private fun onCourseClick(courseId: String, isOnboardingViewed: Boolean) {
        // The view model is told about the open before navigation, whichever screen follows.
        viewModel.onOpenCourse(courseId)
        if (isOnboardingViewed) {
            parentListener?.openCurrentCourse(courseId)
        } else {
            parentListener?.openCourseOnboarding(courseId)
        }
    }

    companion object {
        private const val KEY_SCREEN_PARAM = "KEY_SCREEN_PARAM"

        /**
         * qualifiedName is nullable, so TAG is a String?.
         */
        val TAG = CoursesListFragment::class.qualifiedName

        /**
         * This is the only place the required argument is set; bundleOf stores the param under
         * KEY_SCREEN_PARAM.
         */
        fun newInstance(screenParam: CourseScreenParam.Main): CoursesListFragment {
            val fragment = CoursesListFragment()
            fragment.arguments = bundleOf(KEY_SCREEN_PARAM to screenParam)
            return fragment
        }
    }
}

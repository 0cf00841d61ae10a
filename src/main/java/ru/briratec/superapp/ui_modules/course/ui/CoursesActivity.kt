/*
 * Runs the course flow inside one activity, where a Cicerone router shows fragments through
 * AppNavigator. The starting fragment is chosen by the CourseScreenParam subtype passed in the
 * launch intent. It is set only on a fresh start. Fragments call back through Listener to push,
 * replace or reset screens on the router. Onboarding and course screens built here copy sourceName
 * from the launch param, so the whole flow reports one source.
 */
package ru.briratec.superapp.ui_modules.course.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.github.terrakok.cicerone.Navigator
import com.inappstory.sdk.stories.outercallbacks.common.reader.CloseReader

import ru.briratec.superapp.R
import ru.briratec.superapp.ui.base.AppActivity
import ru.briratec.superapp.ui.navigation.AppNavigator
import ru.briratec.superapp.ui.utils.helpers.inappstory.MyHealthInAppStoryManager
import ru.briratec.superapp.ui.utils.helpers.inappstory.MyHealthInAppStoryManagerCallbackType
import ru.briratec.superapp.ui_modules.course.ui.listener.Listener

class CoursesActivity : AppActivity(R.layout.activity_courses), Listener {

    /**
     * Every screen the router opens is placed into fragment_container_view of the layout passed to
     * AppActivity.
     */
    override val navigator: Navigator = AppNavigator(
        activity = this,
        containerId = R.id.fragment_container_view
    )

    /**
     * Read lazily, on first use, so the intent is available when it is accessed. If the extra is
     * missing or of another type, the cast throws instead of giving null, so the activity must be
     * started through newIntent.
     */
    private val screenParam: CourseScreenParam by lazy {
        intent?.extras?.get(KEY_SCREEN_PARAM) as CourseScreenParam
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Each branch needs an explicit cast because a lazy (delegated) property cannot be
        // smart-cast. A recreated activity keeps its restored screens.
        if (savedInstanceState == null) when (screenParam) {
            is CourseScreenParam.Main -> router.newRootScreen(
                CoursesFlowScreens.courseMainScreen(screenParam = screenParam as CourseScreenParam.Main)
            )
            is CourseScreenParam.Course -> router.newRootScreen(
                CoursesFlowScreens.currentCourseScreen(screenParam = screenParam as CourseScreenParam.Course)
            )
            is CourseScreenParam.CourseOnboarding -> router.newRootScreen(
                CoursesFlowScreens.courseOnboardingScreen(screenParam = screenParam as CourseScreenParam.CourseOnboarding)
            )
            is CourseScreenParam.CourseArticleListDetails -> router.newRootScreen(
                CoursesFlowScreens.openArticlesList(screenParam = screenParam as CourseScreenParam.CourseArticleListDetails)
            )
            is CourseScreenParam.CourseArticleDetails -> router.newRootScreen(
                CoursesFlowScreens.openArticleDetails(screenParam = screenParam as CourseScreenParam.CourseArticleDetails)
            )
        }
    }

    override fun finishAll() {
        finish()
    }

    /**
     * The new screen is pushed on top, so back returns to the screen that asked for onboarding.
     */
    override fun openCourseOnboarding(courseId: String) {
        router.navigateTo(
            CoursesFlowScreens.courseOnboardingScreen(
                screenParam = CourseScreenParam.CourseOnboarding(
                    sourceName = screenParam.sourceName,
                    courseId = courseId
                )
            )
        )
    }

    /**
     * From onboarding, replaceScreen swaps the onboarding screen for the course, so back skips
     * onboarding. Example: list → onboarding → course becomes list → course. Otherwise the course
     * is pushed over the current screen.
     */
    override fun openCurrentCourse(courseId: String, isFromOnboarding: Boolean) {
        if (isFromOnboarding) {
            router.replaceScreen(
                CoursesFlowScreens.currentCourseScreen(
                    screenParam = CourseScreenParam.Course(sourceName = screenParam.sourceName, courseId = courseId)
                )
            )
        } else {
            router.navigateTo(
                CoursesFlowScreens.currentCourseScreen(
                    screenParam = CourseScreenParam.Course(sourceName = screenParam.sourceName, courseId = courseId)
                )
            )
        }
    }

    /**
     * Going through the dispatcher makes this act like a system back press, so any registered back
     * callbacks run first.
     */
    override fun goBack() {
        onBackPressedDispatcher.onBackPressed()
    }

    /**
     * Unlike openArticlesList, this clears the back stack and makes the list the only screen.
     */
    override fun openRootArticleList(screenParam: CourseScreenParam.CourseArticleListDetails) {
        router.newRootScreen(CoursesFlowScreens.openArticlesList(screenParam = screenParam))
    }

    override fun openArticlesList(screenParam: CourseScreenParam.CourseArticleListDetails) {
        router.navigateTo(CoursesFlowScreens.openArticlesList(screenParam = screenParam))
    }

    override fun openArticleDetails(screenParam: CourseScreenParam.CourseArticleDetails) {
        router.navigateTo(CoursesFlowScreens.openArticleDetails(screenParam = screenParam))
    }

    override fun openInAppStory(
        storyId: String,
        onCloseCallback: ((CloseReader) -> Unit)?,
        onShowLastSideCallback: () -> Unit
    ) {
        // The close callback is optional; a null one is skipped.
        val callbacks = setOf(
            MyHealthInAppStoryManagerCallbackType.OnStoryClosed { closeType ->
                onCloseCallback?.invoke(closeType)
            },
            MyHealthInAppStoryManagerCallbackType.OnStorySlide { slidesCount, slideIndex ->
                // Notify only when the last slide is shown
                if (slideIndex == slidesCount - 1) {
                    // Example: with slidesCount 5 this fires at slideIndex 4, and again each time
                    // slide 4 is shown. With slidesCount 0 the target index is -1, so it never
                    // fires.
                    onShowLastSideCallback()
                }
            }
        )

        MyHealthInAppStoryManager.showSingleStory(
            context = this@CoursesActivity,
            storyId = storyId,
            callbackSet = callbacks
        )
    }

    companion object {
        private const val KEY_SCREEN_PARAM = "KEY_SCREEN_PARAM"

        /**
         * Puts the param under the same key that screenParam reads, so its subtype decides the
         * first fragment.
         */
        fun newIntent(context: Context, screenParam: CourseScreenParam): Intent {
            return Intent(context, CoursesActivity::class.java).putExtra(KEY_SCREEN_PARAM, screenParam)
        }
    }
}

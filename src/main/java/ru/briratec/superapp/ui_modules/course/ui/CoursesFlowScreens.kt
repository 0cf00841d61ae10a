/*
 * Builds Cicerone screen descriptions for the course flow: one activity screen that starts
 * CoursesActivity, and fragment screens keyed by each fragment's TAG. Each creator is a lambda
 * that captures the given param, so no fragment exists until the navigator runs a router command
 * with the screen. CoursesActivity chooses between push, replace or new root; this object only
 * describes what to show.
 */
package ru.briratec.superapp.ui_modules.course.ui

import com.github.terrakok.cicerone.androidx.ActivityScreen
import com.github.terrakok.cicerone.androidx.FragmentScreen

import ru.briratec.superapp.ui_modules.course.ui.course.CourseFragment
import ru.briratec.superapp.ui_modules.course.ui.coursearticledetails.CourseArticleDetailsFragment
import ru.briratec.superapp.ui_modules.course.ui.coursearticleslist.CourseArticlesListFragment
import ru.briratec.superapp.ui_modules.course.ui.courseslist.CoursesListFragment
import ru.briratec.superapp.ui_modules.course.ui.onboarding.CoursesOnboardingFragment

object CoursesFlowScreens {

    /**
     * The navigator supplies the context to the lambda. The param's subtype then picks the root
     * fragment in CoursesActivity.onCreate.
     */
    fun courseRootActivity(screenParam: CourseScreenParam): ActivityScreen {
        return ActivityScreen {
            CoursesActivity.newIntent(context = it, screenParam = screenParam)
        }
    }

    /**
     * The key is the class TAG, not a per-instance value, so every screen of one kind has the same
     * key, even with different params.
     */
    fun courseMainScreen(screenParam: CourseScreenParam.Main): FragmentScreen {
        return FragmentScreen(
            key = CoursesListFragment.TAG,
            fragmentCreator = {
                CoursesListFragment.newInstance(screenParam = screenParam)
            }
        )
    }

    fun currentCourseScreen(screenParam: CourseScreenParam.Course): FragmentScreen {
        return FragmentScreen(
            key = CourseFragment.TAG,
            fragmentCreator = {
                CourseFragment.newInstance(screenParam = screenParam)
            }
        )
    }

    fun courseOnboardingScreen(screenParam: CourseScreenParam.CourseOnboarding): FragmentScreen {
        return FragmentScreen(
            key = CoursesOnboardingFragment.TAG,
            fragmentCreator = { CoursesOnboardingFragment.newInstance(screenParam = screenParam) }
        )
    }

    /**
     * Despite the name, this only builds the screen; nothing opens until it is given to the
     * router.
     */
    fun openArticlesList(screenParam: CourseScreenParam.CourseArticleListDetails): FragmentScreen {
        return FragmentScreen(
            key = CourseArticlesListFragment.TAG,
            fragmentCreator = { CourseArticlesListFragment.newInstance(screenParam = screenParam) }
        )
    }

    /**
     * Like openArticlesList, this returns a description only. The fragment is created later from
     * the captured param.
     */
    fun openArticleDetails(screenParam: CourseScreenParam.CourseArticleDetails): FragmentScreen {
        return FragmentScreen(
            key = CourseArticleDetailsFragment.TAG,
            fragmentCreator = { CourseArticleDetailsFragment.newInstance(screenParam = screenParam) }
        )
    }
}

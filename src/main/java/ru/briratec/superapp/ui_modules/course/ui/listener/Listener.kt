/*
 * Declares the navigation callbacks that course screens call on their host, such as going back,
 * opening articles, courses or a story, and finishing everything.
 */
package ru.briratec.superapp.ui_modules.course.ui.listener

import com.inappstory.sdk.stories.outercallbacks.common.reader.CloseReader
import ru.briratec.superapp.ui_modules.course.ui.CourseScreenParam

interface Listener {
    fun goBack()

    fun openArticleDetails(
        screenParam: CourseScreenParam.CourseArticleDetails
    )

    fun openArticlesList(
        screenParam: CourseScreenParam.CourseArticleListDetails
    )

    fun openRootArticleList(
        screenParam: CourseScreenParam.CourseArticleListDetails
    )

    fun openCourseOnboarding(
        courseId: String
    )

    fun openCurrentCourse(
        courseId: String,
        isFromOnboarding: Boolean = false
    )

    /**
     * onCloseCallback may be left out, but onShowLastSideCallback has no default, so every caller
     * must pass it.
     */
    fun openInAppStory(
        storyId: String,
        onCloseCallback: ((CloseReader) -> Unit)? = null,
        onShowLastSideCallback: () -> Unit
    )

    fun finishAll()

}

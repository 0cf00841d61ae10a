/*
 * Drives CourseArticlesViewModel under Robolectric with hand-written use cases that record every
 * block load, lesson event and mark query into lists, then waits on its contentStateData LiveData
 * by idling the main looper. The view model is built for pspName psp, course c1 and block b1. Each
 * fake returns the requested block with items i1 and i2 and the viewed flag the test chose. After
 * each wait the tests check the recorded lists and the read items taken from coursesLiveData.
 */
package ru.briratec.superapp.ui_modules.course.ui.coursearticleslist

import android.app.Application
import android.os.Looper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ru.briratec.app.analytics.AnalyticsLogger
import ru.briratec.superapp.domain.fake
import ru.briratec.superapp.ui.common.ContentState
import ru.briratec.superapp.ui_modules.course.data.model.CourseArticleType
import ru.briratec.superapp.ui_modules.course.domain.GetCourseArticleInfoUseCase
import ru.briratec.superapp.ui_modules.course.domain.GetCourseBlockUseCase
import ru.briratec.superapp.ui_modules.course.domain.MarkArticleItemFinishedUseCase
import ru.briratec.superapp.ui_modules.course.domain.SendOpenCourseArticleEventUseCase
import ru.briratec.superapp.ui_modules.course.domain.SendOpenCourseLessonEventUseCase
import ru.briratec.superapp.ui_modules.course.domain.model.CourseBlockFullInfo
import ru.briratec.superapp.ui_modules.course.domain.model.CourseBlockItem
import ru.briratec.superapp.ui_modules.course.domain.model.CourseBlockQuery
import ru.briratec.superapp.ui_modules.course.domain.model.MarkCourseBlockItemFinishedQuery
import ru.briratec.superapp.ui_modules.course.ui.coursearticleslist.model.CourseArticlesInfo

/**
 * Course progress in a lesson: opening an unviewed lesson reports it, a quiz marked read is
 * patched into the loaded items, and switching lessons reloads the new one.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CourseArticlesViewModelTest {

    @Before
    fun setUp() {
        // Every test starts a Koin context whose only definition is an AnalyticsLogger from
        // fake(); tearDown must call stopKoin, since startKoin throws when a context is already
        // running.
        startKoin { modules(module { single<AnalyticsLogger> { fake() } }) }
    }

    @After
    fun tearDown() {
        stopKoin()
    }

    private fun item(id: String) =
        CourseBlockItem(id, "Статья $id", "", "", CourseArticleType.ARTICLE, false, null)

    /**
     * JUnit builds a new instance for each test, so these three recording lists start empty in
     * every test.
     */
    private val loaded = mutableListOf<String>()
    private val lessonEvents = mutableListOf<String>()
    private val marked = mutableListOf<MarkCourseBlockItemFinishedQuery>()

    private fun viewModel(viewed: Boolean, markFails: Boolean = false) = CourseArticlesViewModel(
        CourseArticlesInfo("psp", "c1", "b1"),
        object : GetCourseBlockUseCase {
            override suspend fun execute(param: CourseBlockQuery): CourseBlockFullInfo {
                loaded += "${param.pspName}/${param.courseId}/${param.blockId}"
                // The block id comes from the query, so after a switch to b2 the returned block is
                // b2, while items i1 and i2 stay fixed.
                return CourseBlockFullInfo(param.blockId, "Урок", true, null, false, 1, listOf(item("i1"), item("i2")), viewed)
            }
        },
        object : MarkArticleItemFinishedUseCase {
            override suspend fun execute(param: MarkCourseBlockItemFinishedQuery): String? {
                marked += param
                // The query is recorded before the throw, so a failed mark still shows up in
                // marked.
                if (markFails) error("нет сети")
                return null
            }
        },
        fake<GetCourseArticleInfoUseCase>(),
        object : SendOpenCourseLessonEventUseCase {
            override suspend fun execute(param: CourseBlockQuery) { lessonEvents += param.blockId }
        },
        fake<SendOpenCourseArticleEventUseCase>(),
    )

    /**
     * Polls up to 100 times, running queued main-looper work and then sleeping 20 ms, so it gives
     * up after about 2 seconds; it returns the last state even if the predicate never held, so
     * callers must assert on the result or on later checks.
     */
    private fun CourseArticlesViewModel.awaitState(expected: ContentState.() -> Boolean): ContentState? {
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (contentStateData.value?.expected() == true) return contentStateData.value
            Thread.sleep(20)
        }
        return contentStateData.value
    }

    /**
     * Gives null when no list has been posted, which keeps a list that was never loaded apart from
     * one with no read items.
     */
    private fun CourseArticlesViewModel.readItems() =
        coursesLiveData.value?.items?.filter { it.read }?.map { it.id }

    @Test
    fun `a quiz marked read is patched into the lesson`() {
        val vm = viewModel(viewed = true)
        vm.awaitState { this == ContentState.Content }
        assertEquals(emptyList<String>(), vm.readItems())

        vm.markQuizAsRead("i2")
        vm.awaitState { this == ContentState.Content }
        assertEquals(listOf(MarkCourseBlockItemFinishedQuery("psp", "c1", "i2")), marked)
        assertEquals(listOf("i2"), vm.readItems())
        // Only one load happened: the read flag is applied to the loaded items without fetching
        // the block again.
        assertEquals(listOf("psp/c1/b1"), loaded)
        // A lesson already viewed is not reported again.
        assertEquals(emptyList<String>(), lessonEvents)
    }

    @Test
    fun `a failed mark leaves the items unread`() {
        val vm = viewModel(viewed = true, markFails = true)
        vm.awaitState { this == ContentState.Content }
        vm.markQuizAsRead("i1")
        assertEquals(true, vm.awaitState { this is ContentState.Error } is ContentState.Error)
        assertEquals(emptyList<String>(), vm.readItems())
    }

    @Test
    fun `an unviewed lesson is reported and switching lessons reloads the new one`() {
        val vm = viewModel(viewed = false)
        vm.awaitState { this == ContentState.Content }
        vm.compareBlockIdsAndUpdateData("b2")
        // The state is already Content before the switch, so the wait also requires the second
        // lesson event.
        vm.awaitState { this == ContentState.Content && lessonEvents.size == 2 }
        vm.compareBlockIdsAndUpdateData(null)
        vm.awaitState { this == ContentState.Content && lessonEvents.size == 3 }

        // The null call loads b2 again, reusing the block set by the previous switch; with viewed
        // false, each of the three loads also reports its lesson.
        assertEquals(listOf("psp/c1/b1", "psp/c1/b2", "psp/c1/b2"), loaded)
        assertEquals(listOf("b1", "b2", "b2"), lessonEvents)
    }
}

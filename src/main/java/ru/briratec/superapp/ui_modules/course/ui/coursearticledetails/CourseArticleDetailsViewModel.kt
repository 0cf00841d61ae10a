/*
 * Drives a course article screen. On creation and on each reload it fetches the article named by
 * the shared courseArticleDetailsInfo and reports lesson-open and article-open events when the
 * backend says they were not yet viewed. It then publishes the article and a screen state
 * (Loading, LoadingOnBtn, Content or Error) through LiveData. Marking an article as read publishes
 * the next article id, which loadNextArticleCourse writes back into courseArticleDetailsInfo
 * before reloading, so every later query uses the new article. currentBlockId persists across
 * reloads, so the lesson check runs only when the block changes.
 */
package ru.briratec.superapp.ui_modules.course.ui.coursearticledetails

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import ru.briratec.app.analytics.AnalyticsEvent
import ru.briratec.superapp.data.net.lightpsp.LightPspPspTagContainer
import ru.briratec.superapp.domain.usecase.executeWithResult
import ru.briratec.superapp.ui.base.AppViewModel
import ru.briratec.superapp.ui.utils.extensions.asLiveData
import ru.briratec.superapp.ui_modules.course.domain.GetCourseArticleInfoUseCase
import ru.briratec.superapp.ui_modules.course.domain.GetCourseBlockUseCase
import ru.briratec.superapp.ui_modules.course.domain.MarkArticleItemFinishedUseCase
import ru.briratec.superapp.ui_modules.course.domain.SendOpenCourseArticleEventUseCase
import ru.briratec.superapp.ui_modules.course.domain.SendOpenCourseLessonEventUseCase
import ru.briratec.superapp.ui_modules.course.domain.model.CourseArticleDetails
import ru.briratec.superapp.ui_modules.course.domain.model.CourseArticleDetailsQuery
import ru.briratec.superapp.ui_modules.course.domain.model.CourseBlockQuery
import ru.briratec.superapp.ui_modules.course.domain.model.MarkCourseBlockItemFinishedQuery
import ru.briratec.superapp.ui_modules.course.ui.coursearticledetails.model.CourseArticleDetailsInfo
import ru.briratec.superapp.ui_modules.course.ui.coursearticledetails.model.CourseArticleDetailsState

class CourseArticleDetailsViewModel(
    private val courseArticleDetailsInfo: CourseArticleDetailsInfo,
    private val getCourseArticleInfoUseCase: GetCourseArticleInfoUseCase,
    private val markArticleItemFinishedUseCase: MarkArticleItemFinishedUseCase,
    private val sendOpenCourseArticleEventUseCase: SendOpenCourseArticleEventUseCase,
    private val sendOpenCourseLessonEventUseCase: SendOpenCourseLessonEventUseCase,
    private val getCoursesBlockUseCase: GetCourseBlockUseCase
) : AppViewModel() {

    /**
     * Starts as Loading so the screen shows a loader before the load started in init publishes
     * anything.
     */
    private val _contentStateLiveData = MutableLiveData<CourseArticleDetailsState>(CourseArticleDetailsState.Loading)
    val contentStateLiveData = _contentStateLiveData.asLiveData()

    private val _courseArticleDetailsLiveData = MutableLiveData<CourseArticleDetails>()
    val courseArticleDetailsLiveData = _courseArticleDetailsLiveData.asLiveData()

    private val _storyIdLiveData = MutableLiveData<String>()
    val storyIdLiveData = _storyIdLiveData.asLiveData()

    /**
     * Holds whatever id the finish call returns, which may be null.
     */
    private val _courseNextArticleIdLiveData = MutableLiveData<String?>()
    val courseNextArticleIdLiveData = _courseNextArticleIdLiveData.asLiveData()

    /**
     * Block for which the lesson check last completed. It starts null, so the first successful
     * fetch always runs the check.
     */
    private var currentBlockId: String? = null

    init {
        loadData()
    }

    /**
     * startLoad and finishLoad set the state outside the loading flows, and a later loadData or
     * markArticleAsRead overwrites it.
     */
    fun startLoad() {
        _contentStateLiveData.value = CourseArticleDetailsState.Loading
    }

    fun finishLoad() {
        _contentStateLiveData.value = CourseArticleDetailsState.Content
    }

    fun loadData() {
        viewModelScope.launch {
            try {
                with(courseArticleDetailsInfo) {
                    val query = CourseArticleDetailsQuery(
                        source = sourceName,
                        courseId = courseId,
                        articleId = articleId
                    )

                    _contentStateLiveData.value = CourseArticleDetailsState.Loading
                    // getOrThrow turns a failed result into an exception, which the catch below
                    // publishes as Error.
                    val courseArticleDetails = getCourseArticleInfoUseCase.executeWithResult(query).getOrThrow()

                    if (currentBlockId != courseArticleDetails.blockId) {
                        // The check suspends and can throw, which sends the whole load to Error.
                        // The event itself runs in its own coroutine, and its failures are
                        // discarded.
                        if (!isCourseLessonViewed(courseArticleDetails.blockId)) {
                            sendOpenLessonEvent(blockId = courseArticleDetails.blockId)
                        }
                        // The block id is stored only after the check succeeds, so a failed check
                        // is retried on the next reload.
                        currentBlockId = courseArticleDetails.blockId
                    }

                    if (!courseArticleDetails.isViewed) {
                        sendOpenArticleEvent()
                    }

                    _courseArticleDetailsLiveData.value = courseArticleDetails

                    // This starts its own coroutine, and loadData does not wait for it before
                    // setting Content.
                    if (courseArticleDetails.read) markArticleAsRead()

                    _contentStateLiveData.value = CourseArticleDetailsState.Content
                }

            } catch (e: Exception) {
                _contentStateLiveData.value = CourseArticleDetailsState.Error(e)
            }
        }
    }

    fun markArticleAsRead() {
        viewModelScope.launch {
            try {
                with(courseArticleDetailsInfo) {
                    val query = MarkCourseBlockItemFinishedQuery(
                        source = sourceName,
                        courseId = courseId,
                        articleId = articleId
                    )

                    // LoadingOnBtn marks a pending action on the button rather than a full-screen
                    // load.
                    _contentStateLiveData.value = CourseArticleDetailsState.LoadingOnBtn
                    // A failure here publishes Error and leaves the previous next-article id
                    // unchanged.
                    val result: String? = markArticleItemFinishedUseCase.executeWithResult(query).getOrThrow()
                    _courseNextArticleIdLiveData.value = result
                    _contentStateLiveData.value = CourseArticleDetailsState.Content
                }
            } catch (e: Exception) {
                _contentStateLiveData.value = CourseArticleDetailsState.Error(e)
            }
        }
    }

    /**
     * The title falls back to an empty string when no article has been loaded yet.
     */
    fun analyticsMarkArticleAsRead() {
        analyticsLog(AnalyticsEvent.AnalyticsEventMarkArticleAsRead(
            pspTag = LightPspPspTagContainer.pspTag,
            articleTitle = _courseArticleDetailsLiveData.value?.title ?: ""
        ))
    }

    fun analyticsLoadNextArticleCourse() {
        analyticsLog(AnalyticsEvent.AnalyticsEventLoadNextArticleCourse(
            pspTag = LightPspPspTagContainer.pspTag,
            articleTitle = _courseArticleDetailsLiveData.value?.title ?: ""
        ))
    }

    // Extracts the story id from an InAppStory console link and publishes it
    fun handleInAppStoryUrl(url: String): Boolean {
        // Both the console prefix and the stories segment must be present. For a path ending in
        // /stories/345/preview the published id is 345. Without /preview, substringBefore keeps
        // everything after /stories/. The return value tells the caller whether the link was
        // consumed here.
        if (url.startsWith(IN_APP_STORY_START_LINK) && url.contains(IN_APP_STORY_STORIES_PART_OF_LINK)) {
            _storyIdLiveData.value = url.substringAfter(IN_APP_STORY_STORIES_PART_OF_LINK)
                .substringBefore(IN_APP_STORY_PREVIEW_PART_OF_LINK)

            return true
        }
        return false
    }

    fun loadNextArticleCourse(articleId: String) {
        // This changes the shared info object, so the mark-read and event queries that follow use
        // the new article id.
        courseArticleDetailsInfo.articleId = articleId
        loadData()
    }

    /**
     * This reads the published article, not currentBlockId, and stays null until a load succeeds.
     */
    fun getCurrentBlockId(): String? = courseArticleDetailsLiveData.value?.blockId

    private fun sendOpenArticleEvent() {
        // The empty handler swallows any failure, so a failed event never reaches the screen state
        // or crashes the scope.
        viewModelScope.launch(CoroutineExceptionHandler { _, _ -> }) {
            with(courseArticleDetailsInfo) {
                val query = MarkCourseBlockItemFinishedQuery(
                    source = sourceName,
                    courseId = courseId,
                    articleId = articleId
                )
                sendOpenCourseArticleEventUseCase.execute(query)
            }
        }
    }

    /**
     * The blockId comes from the fetched article, while the source and course come from
     * courseArticleDetailsInfo.
     */
    private fun sendOpenLessonEvent(blockId: String) {
        viewModelScope.launch(CoroutineExceptionHandler { _, _ -> }) {
            with(courseArticleDetailsInfo) {
                val query = CourseBlockQuery(
                    pspName = sourceName,
                    courseId = courseId,
                    blockId = blockId
                )
                sendOpenCourseLessonEventUseCase.execute(query)
            }

        }
    }

    /**
     * This runs inside loadData's coroutine, and a failed block fetch throws into loadData's
     * catch.
     */
    private suspend fun isCourseLessonViewed(blockId: String): Boolean {
        return with(courseArticleDetailsInfo) {
            val query = CourseBlockQuery(
                pspName = sourceName,
                courseId = courseId,
                blockId = blockId
            )
            getCoursesBlockUseCase.executeWithResult(query).getOrThrow().isViewed
        }
    }

    companion object {
        private const val IN_APP_STORY_START_LINK = "https://console.inappstory.ru/projects/"
        private const val IN_APP_STORY_STORIES_PART_OF_LINK = "/stories/"
        private const val IN_APP_STORY_PREVIEW_PART_OF_LINK = "/preview"
    }
}

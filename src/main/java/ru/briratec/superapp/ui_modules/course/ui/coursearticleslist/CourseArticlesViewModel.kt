/*
 * Drives a screen that lists the articles of one course block. It loads the block through a use
 * case and publishes it, along with a loading, content or error state, through LiveData. It also
 * lets the view mark a quiz as read and report that an article was opened. Every query is built
 * from the same courseArticlesInfo, whose blockId can be replaced before a reload, so later
 * requests target the new block. Loading and marking both switch the shared content state to
 * Loading, then to Content or Error. The open-lesson and open-article events run in their own
 * coroutines, and their failures are swallowed.
 */
package ru.briratec.superapp.ui_modules.course.ui.coursearticleslist

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import ru.briratec.app.analytics.AnalyticsEvent
import ru.briratec.superapp.data.net.lightpsp.LightPspPspTagContainer
import ru.briratec.superapp.domain.usecase.executeWithResult
import ru.briratec.superapp.ui.base.AppViewModel
import ru.briratec.superapp.ui.common.ContentState
import ru.briratec.superapp.ui.utils.extensions.asLiveData
import ru.briratec.superapp.ui_modules.course.domain.GetCourseArticleInfoUseCase
import ru.briratec.superapp.ui_modules.course.domain.GetCourseBlockUseCase
import ru.briratec.superapp.ui_modules.course.domain.MarkArticleItemFinishedUseCase
import ru.briratec.superapp.ui_modules.course.domain.SendOpenCourseArticleEventUseCase
import ru.briratec.superapp.ui_modules.course.domain.SendOpenCourseLessonEventUseCase
import ru.briratec.superapp.ui_modules.course.domain.model.CourseArticleDetailsQuery
import ru.briratec.superapp.ui_modules.course.domain.model.CourseBlockFullInfo
import ru.briratec.superapp.ui_modules.course.domain.model.CourseBlockItem
import ru.briratec.superapp.ui_modules.course.domain.model.CourseBlockQuery
import ru.briratec.superapp.ui_modules.course.domain.model.MarkCourseBlockItemFinishedQuery
import ru.briratec.superapp.ui_modules.course.ui.coursearticleslist.model.CourseArticlesInfo

/**
 * courseArticlesInfo is shared by every query this class builds, and compareBlockIdsAndUpdateData
 * changes its blockId in place.
 */
class CourseArticlesViewModel(
    private val courseArticlesInfo: CourseArticlesInfo,
    private val getCoursesBlockUseCase: GetCourseBlockUseCase,
    private val markArticleItemFinishedUseCase: MarkArticleItemFinishedUseCase,
    private val getCourseArticleInfoUseCase: GetCourseArticleInfoUseCase,
    private val sendOpenCourseLessonEventUseCase: SendOpenCourseLessonEventUseCase,
    private val sendOpenCourseArticleEventUseCase: SendOpenCourseArticleEventUseCase
) : AppViewModel() {

    /**
     * Starts as Loading, so observers see progress before the first load from init completes.
     */
    private val _contentStateLiveData = MutableLiveData<ContentState>(ContentState.Loading)
    val contentStateData: LiveData<ContentState> = _contentStateLiveData.asLiveData()

    /**
     * Has no value until the first successful load, and changeQuizStateToRead does nothing while
     * it is empty.
     */
    private val _coursesLiveData = MutableLiveData<CourseBlockFullInfo>()
    val coursesLiveData: LiveData<CourseBlockFullInfo> = _coursesLiveData.asLiveData()

    /**
     * Loading starts as soon as the view model is created, so onUpdate is only needed for later
     * refreshes.
     */
    init {
        loadData()
    }

    fun onUpdate() {
        loadData()
    }

    private fun loadData() {
        viewModelScope.launch {
            try {
                val query = CourseBlockQuery(
                    pspName = courseArticlesInfo.sourceName,
                    courseId = courseArticlesInfo.courseId,
                    blockId = courseArticlesInfo.blockId
                )
                // Set again on every reload, so a retry after an error shows progress instead of
                // the old error.
                _contentStateLiveData.value = ContentState.Loading
                // getOrThrow turns a failed result into an exception for the catch below, which
                // leaves the previously loaded block in coursesLiveData.
                val courseFullInfo = getCoursesBlockUseCase.executeWithResult(query).getOrThrow()
                _coursesLiveData.value = courseFullInfo
                // The open-lesson event goes out only for a block not yet viewed. It runs in a
                // separate coroutine, so this one reaches Content without waiting for it.
                if (!courseFullInfo.isViewed) {
                    sendOpenLessonEvent()
                }
                _contentStateLiveData.value = ContentState.Content
            } catch (e: Exception) {
                _contentStateLiveData.value = ContentState.Error(e)
            }
        }
    }

    fun sendOpenArticleEvent(courseBlockItem: CourseBlockItem) {
        // Failures while sending the event are ignored
        viewModelScope.launch(CoroutineExceptionHandler { _, _ -> }) {
            // Fetches the article's own details to learn whether it was already viewed. If this
            // fails, the empty handler drops the exception and no event is sent.
            val itemInfo = getCourseArticleInfoUseCase.executeWithResult(
                CourseArticleDetailsQuery(
                    courseArticlesInfo.sourceName,
                    courseArticlesInfo.courseId,
                    courseBlockItem.id
                )
            ).getOrThrow()
            // For example, an article whose details report isViewed true sends nothing, so
            // reopening it does not repeat the event.
            if (!itemInfo.isViewed) {
                sendOpenCourseArticleEventUseCase.execute(
                    MarkCourseBlockItemFinishedQuery(
                        courseArticlesInfo.sourceName,
                        courseArticlesInfo.courseId,
                        courseBlockItem.id
                    )
                )
            }
        }
    }

    fun analyticsCourseArticleClick(title: String) {
        // The event carries the tag held in LightPspPspTagContainer together with the clicked
        // article title.
        analyticsLog(AnalyticsEvent.AnalyticsEventCourseArticleClicked(LightPspPspTagContainer.pspTag, title))
    }

    fun markQuizAsRead(articleId: String) {
        viewModelScope.launch {
            try {
                val query = MarkCourseBlockItemFinishedQuery(
                    source = courseArticlesInfo.sourceName,
                    courseId = courseArticlesInfo.courseId,
                    articleId = articleId
                )
                _contentStateLiveData.value = ContentState.Loading
                // The local item is marked read only after this call succeeds, so a failure leaves
                // every read flag unchanged and shows Error.
                markArticleItemFinishedUseCase.executeWithResult(query).getOrThrow()
                changeQuizStateToRead(articleId = articleId)
                _contentStateLiveData.value = ContentState.Content
            } catch (e: Exception) {
                _contentStateLiveData.value = ContentState.Error(e)
            }
        }
    }

    fun compareBlockIdsAndUpdateData(newBlockId: String?) {
        // A null id or an unchanged id keeps the current block, but data is reloaded either way.
        // For example, with blockId "b1" and newBlockId "b2", this load and all later queries use
        // "b2".
        if (newBlockId != null && newBlockId != courseArticlesInfo.blockId) {
            courseArticlesInfo.blockId = newBlockId
        }
        loadData()
    }

    private fun changeQuizStateToRead(articleId: String) {
        // Does nothing until a block has loaded. Every item with a matching id is marked read,
        // and the others are kept as they are.
        _coursesLiveData.value?.items?.let { courseItems ->
            val newCourseItems = courseItems.map { courseItem ->
                if (courseItem.id == articleId) {

                    courseItem.copy(read = true)
                } else {
                    courseItem
                }
            }
            // Copies the current block so its other fields are kept and only the items list is
            // replaced.
            _coursesLiveData.value = _coursesLiveData.value?.copy(items = newCourseItems)
        }

    }

    private fun sendOpenLessonEvent() {
        // Failures while sending the event are ignored
        viewModelScope.launch(CoroutineExceptionHandler { _, _ -> }) {
            // Reads blockId at the moment this coroutine runs, so it reports whatever block
            // courseArticlesInfo holds then.
            sendOpenCourseLessonEventUseCase.execute(
                CourseBlockQuery(
                    pspName = courseArticlesInfo.sourceName,
                    courseId = courseArticlesInfo.courseId,
                    blockId = courseArticlesInfo.blockId
                )
            )
        }
    }
}

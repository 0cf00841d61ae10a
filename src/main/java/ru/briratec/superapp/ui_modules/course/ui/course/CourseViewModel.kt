/*
 * Loads one course's full info and exposes it as read-only LiveData, along with a
 * loading/content/error state and an app-bar expansion flag. Nothing is fetched until loadData is
 * called. It sets Loading, queries the use case with source as pspName plus the course id, and
 * publishes the result. It then expands the app bar and switches to Content. Any exception
 * collapses the app bar and publishes Error instead. Course-block clicks are reported to analytics
 * separately.
 */
package ru.briratec.superapp.ui_modules.course.ui.course

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import ru.briratec.app.analytics.AnalyticsEvent
import ru.briratec.superapp.data.net.lightpsp.LightPspPspTagContainer
import ru.briratec.superapp.domain.usecase.executeWithResult
import ru.briratec.superapp.ui.base.AppViewModel
import ru.briratec.superapp.ui.common.ContentState
import ru.briratec.superapp.ui.utils.extensions.asLiveData
import ru.briratec.superapp.ui_modules.course.domain.GetCourseInfoUseCase
import ru.briratec.superapp.ui_modules.course.domain.model.CourseFullInfo
import ru.briratec.superapp.ui_modules.course.domain.model.CourseQuery

internal class CourseViewModel(
    private val courseId: String,
    private val source: String,
    private val getCourseInfoUseCase: GetCourseInfoUseCase,
) :
    AppViewModel() {

    /**
     * Starts as Loading so observers see a loading state even before loadData first runs.
     */
    private val _contentStateData = MutableLiveData<ContentState>(ContentState.Loading)
    val contentStateData: LiveData<ContentState> = _contentStateData.asLiveData()

    private val _courseInfoLiveData = MutableLiveData<CourseFullInfo>()
    val courseInfoLiveData: LiveData<CourseFullInfo> = _courseInfoLiveData.asLiveData()

    private val _isAppBarExpandedLiveData = MutableLiveData<Boolean>()
    val isAppBarExpandedLiveData: LiveData<Boolean> = _isAppBarExpandedLiveData.asLiveData()

    fun loadData() {
        viewModelScope.launch {
            try {
                _contentStateData.value = ContentState.Loading

                val query = CourseQuery(pspName = source, courseId = courseId)
                // getOrThrow turns a failed result into an exception handled by the catch block,
                // so on failure the previous course info is left unchanged.
                _courseInfoLiveData.value = getCourseInfoUseCase.executeWithResult(query).getOrThrow()

                // The course info is published before Content, so observers reacting to Content
                // can read it.
                setAppBarExtendedState(true)
                _contentStateData.value = ContentState.Content
            } catch (e: Exception) {
                setAppBarExtendedState(false)
                _contentStateData.value = ContentState.Error(e)
            }
        }
    }

    private fun setAppBarExtendedState(isExtended: Boolean) {
        // Writes only on change, so repeated loads don't re-notify observers; the initial null
        // differs from both true and false, so the first call always writes.
        if (_isAppBarExpandedLiveData.value != isExtended) _isAppBarExpandedLiveData.value =
            isExtended
    }

    fun analyticsCourseBlockClick(blockTitle: String?) {
        // A null block title is logged as an empty string.
        analyticsLog(
            AnalyticsEvent.AnalyticsEventCourseBlockClicked(
                pspTag = LightPspPspTagContainer.pspTag,
                blockTitle = blockTitle.orEmpty()
            )
        )
    }
}

/*
 * Loads a course list for one source into LiveData and reports course taps to analytics. loadData
 * sets Loading, then in viewModelScope runs GetCoursesListUseCase with sourceName and publishes
 * either the list followed by Content, or an Error state. onOpenCourse logs a tap event at once
 * and hands a first-tap event, keyed by course name, to the one-time analytics use case.
 * sourceName feeds both the load request and both events.
 */
package ru.briratec.superapp.ui_modules.course.ui.courseslist

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import ru.briratec.app.analytics.AnalyticsEvent
import ru.briratec.superapp.domain.analytics.OneTimeAnalyticsModel
import ru.briratec.superapp.domain.analytics.OneTimeAnalyticsUseCase
import ru.briratec.superapp.domain.usecase.executeWithResult
import ru.briratec.superapp.ui.base.AppViewModel
import ru.briratec.superapp.ui.common.ContentState
import ru.briratec.superapp.ui.utils.extensions.asLiveData
import ru.briratec.superapp.ui_modules.course.domain.GetCoursesListUseCase
import ru.briratec.superapp.ui_modules.course.domain.model.Course

class CoursesListViewModel(
    private val sourceName: String,
    private val getCoursesListUseCase: GetCoursesListUseCase,
    private val oneTimeAnalyticsUseCase: OneTimeAnalyticsUseCase
) : AppViewModel() {

    /**
     * Starts as Loading, so observers see the loading state even before loadData is first called.
     */
    private val _contentStateData = MutableLiveData<ContentState>(ContentState.Loading)
    val contentStateData: LiveData<ContentState> = _contentStateData.asLiveData()

    private val _coursesLiveData = MutableLiveData<List<Course>>()
    val coursesLiveData: LiveData<List<Course>> = _coursesLiveData.asLiveData()

    fun loadData() {
        try {
            _contentStateData.value = ContentState.Loading
            viewModelScope.launch {
                val result = getCoursesListUseCase.executeWithResult(sourceName)
                // The list is set before Content, so an observer reacting to Content can already
                // read the courses.
                result.onSuccess { coursesList ->
                    _coursesLiveData.value = coursesList
                    _contentStateData.value = ContentState.Content
                }
                // A failed result sets Error with its exception, and the courses LiveData keeps
                // whatever value it held before.
                result.exceptionOrNull()?.let { error ->
                    _contentStateData.value = ContentState.Error(error)
                }
            }
        } catch (e: Exception) {
            _contentStateData.value = ContentState.Error(e)
        }
    }

    fun onOpenCourse(courseName: String) {
        // This plain tap event is logged on every call, while the first-tap event below goes
        // through the one-time use case.
        analyticsLog(AnalyticsEvent.AnalyticsEventOnlineCourseTapped(sourceName, courseName))
        viewModelScope.launch {
            oneTimeAnalyticsUseCase.execute(
                OneTimeAnalyticsModel(
                    AnalyticsEvent.AnalyticsEventOnlineCourseFirstTapped(sourceName, courseName),
                    courseName
                )
            )
        }
    }
}

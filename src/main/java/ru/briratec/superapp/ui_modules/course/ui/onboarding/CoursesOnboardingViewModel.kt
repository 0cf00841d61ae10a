/*
 * Holds the state of a course onboarding screen and reports, through the use case, that onboarding
 * is done. Both the content state and the done flag are exposed only as read-only LiveData.
 * startLoad and finishLoad post state and can be called from any thread. sendOnboardingDone runs
 * the use case on viewModelScope with the course's source name and id.
 */
package ru.briratec.superapp.ui_modules.course.ui.onboarding

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import ru.briratec.superapp.domain.usecase.executeWithResult
import ru.briratec.superapp.ui.base.AppViewModel
import ru.briratec.superapp.ui.common.ContentState
import ru.briratec.superapp.ui.utils.extensions.asLiveData
import ru.briratec.superapp.ui_modules.course.domain.SendCourseOnboardingDoneUseCase
import ru.briratec.superapp.ui_modules.course.domain.model.CourseSourceIdQuery
import ru.briratec.superapp.ui_modules.course.ui.onboarding.model.CourseOnboardingInfo

class CoursesOnboardingViewModel(
	private val courseOnboardingInfo: CourseOnboardingInfo,
	private val sendCourseOnboardingDoneUseCase: SendCourseOnboardingDoneUseCase
) : AppViewModel() {

	/**
	 * Starts as Loading, so the screen shows progress until finishLoad or a send completes.
	 */
	private val _contentStateLiveData = MutableLiveData<ContentState>(ContentState.Loading)
	val contentStateLiveData: LiveData<ContentState> = _contentStateLiveData.asLiveData()

	private val _sendOnboardingDoneLiveData = MutableLiveData(false)
	val sendOnboardingDone: LiveData<Boolean> = _sendOnboardingDoneLiveData.asLiveData()

	/**
	 * postValue applies later on the main thread, so it can overwrite a state that
	 * sendOnboardingDone set in between.
	 */
	fun startLoad(){
		_contentStateLiveData.postValue(ru.briratec.superapp.ui.common.ContentState.Loading)
	}

	fun finishLoad() {
		_contentStateLiveData.postValue(ru.briratec.superapp.ui.common.ContentState.Content)
	}

	fun onUpdate() {
		sendOnboardingDone()
	}

	fun sendOnboardingDone() {
		viewModelScope.launch {
			try {
				_contentStateLiveData.value = ContentState.Loading
				// getOrThrow turns a failed result into an exception, so the catch publishes Error
				// and the done flag keeps its old value.
				_sendOnboardingDoneLiveData.value = sendCourseOnboardingDoneUseCase.executeWithResult(
					CourseSourceIdQuery(
						courseOnboardingInfo.sourceName,
						courseOnboardingInfo.courseId
					)
				).getOrThrow()
				_contentStateLiveData.value = ContentState.Content
			} catch (e: Exception) {
				_contentStateLiveData.value = ContentState.Error(e)
			}
		}
	}

}

/*
 * Parcelable source name and course id that select which course's onboarding is reported.
 */
package ru.briratec.superapp.ui_modules.course.ui.onboarding.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CourseOnboardingInfo(
	val sourceName: String,
	val courseId: String,
) : Parcelable {

}

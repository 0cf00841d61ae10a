/*
 * Bound Function0 for onTrainingCourseErrorUpdateClick, where the arity 0 given to
 * FunctionReferenceImpl matches the empty JVM signature and the Function0 interface.
 */
package ru.briratec.superapp.ui.psplight.dashboard

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.FunctionReferenceImpl

internal class LightPspDashboardFragmentCoursesEntryBlockAdapter3(receiver: Any) : FunctionReferenceImpl(
	0,
	receiver,
	LightPspDashboardFragment::class.java,
	"onTrainingCourseErrorUpdateClick",
	"onTrainingCourseErrorUpdateClick()V",
	0
),
	Function0<Unit> {
	override fun invoke() {
		(this.receiver as LightPspDashboardFragment).onTrainingCourseErrorUpdateClick()
	}
}

/*
 * Adapts the fragment's onCourseClick into a bound Function2 over a String and a Boolean.
 */
package ru.briratec.superapp.ui.psplight.dashboard

import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.FunctionReferenceImpl

internal class LightPspDashboardFragmentCoursesEntryBlockAdapter2(receiver: Any) : FunctionReferenceImpl(
	2,
	receiver,
	LightPspDashboardFragment::class.java,
	"onCourseClick",
	"onCourseClick(Ljava/lang/String;Z)V",
	0
),
	Function2<String, Boolean, Unit> {
	/**
	 * Both arguments go through unchanged and in the same order, matching the (String, Boolean)
	 * JVM signature above.
	 */
	override fun invoke(p0: String, p1: Boolean) {
		(this.receiver as LightPspDashboardFragment).onCourseClick(p0, p1)
	}
}

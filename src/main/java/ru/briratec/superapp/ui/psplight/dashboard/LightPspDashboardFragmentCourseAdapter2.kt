/*
 * Bound Function0 that forwards to onCourseErrorUpdateClick on the fragment given as receiver, and
 * the cast in invoke throws if that receiver is another type.
 */
package ru.briratec.superapp.ui.psplight.dashboard

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.FunctionReferenceImpl

internal class LightPspDashboardFragmentCourseAdapter2(receiver: Any) : FunctionReferenceImpl(
	0,
	receiver,
	LightPspDashboardFragment::class.java,
	"onCourseErrorUpdateClick",
	"onCourseErrorUpdateClick()V",
	0
),
	Function0<Unit> {
	override fun invoke() {
		(this.receiver as LightPspDashboardFragment).onCourseErrorUpdateClick()
	}
}

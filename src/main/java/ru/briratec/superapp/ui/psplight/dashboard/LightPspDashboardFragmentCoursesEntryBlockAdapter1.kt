/*
 * Wraps onShowAllCoursesClick of a given fragment as a Function0, so the fragment's handler runs
 * each time the function is invoked.
 */
package ru.briratec.superapp.ui.psplight.dashboard

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.FunctionReferenceImpl

internal class LightPspDashboardFragmentCoursesEntryBlockAdapter1(receiver: Any) : FunctionReferenceImpl(
	0,
	receiver,
	LightPspDashboardFragment::class.java,
	"onShowAllCoursesClick",
	"onShowAllCoursesClick()V",
	0
),
	Function0<Unit> {
	override fun invoke() {
		(this.receiver as LightPspDashboardFragment).onShowAllCoursesClick()
	}
}

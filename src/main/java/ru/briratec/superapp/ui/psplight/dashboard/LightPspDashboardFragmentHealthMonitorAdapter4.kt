/*
 * Wraps onHealthMonitorErrorUpdateClick on the fragment as a Function0, with name and JVM
 * signature strings that must stay in step with that method.
 */
package ru.briratec.superapp.ui.psplight.dashboard

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.FunctionReferenceImpl

internal class LightPspDashboardFragmentHealthMonitorAdapter4(receiver: Any) : FunctionReferenceImpl(
	0,
	receiver,
	LightPspDashboardFragment::class.java,
	"onHealthMonitorErrorUpdateClick",
	"onHealthMonitorErrorUpdateClick()V",
	0
),
	Function0<Unit> {
	override fun invoke() {
		(this.receiver as LightPspDashboardFragment).onHealthMonitorErrorUpdateClick()
	}
}

/*
 * Adapts the fragment's onFiledDiaryClick into a Function0 bound to the receiver passed in.
 */
package ru.briratec.superapp.ui.psplight.dashboard

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.FunctionReferenceImpl

internal class LightPspDashboardFragmentHealthMonitorAdapter1(receiver: Any) : FunctionReferenceImpl(
	0,
	receiver,
	LightPspDashboardFragment::class.java,
	"onFiledDiaryClick",
	"onFiledDiaryClick()V",
	0
),
	Function0<Unit> {
	override fun invoke() {
		(this.receiver as LightPspDashboardFragment).onFiledDiaryClick()
	}
}

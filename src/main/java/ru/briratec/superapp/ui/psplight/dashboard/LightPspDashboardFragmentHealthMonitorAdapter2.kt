/*
 * Adapts the fragment's onFiledIndicatorsClick into a bound Function0, and each invoke casts the
 * stored receiver and calls that method.
 */
package ru.briratec.superapp.ui.psplight.dashboard

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.FunctionReferenceImpl

internal class LightPspDashboardFragmentHealthMonitorAdapter2(receiver: Any) : FunctionReferenceImpl(
	0,
	receiver,
	LightPspDashboardFragment::class.java,
	"onFiledIndicatorsClick",
	"onFiledIndicatorsClick()V",
	0
),
	Function0<Unit> {
	override fun invoke() {
		(this.receiver as LightPspDashboardFragment).onFiledIndicatorsClick()
	}
}

/*
 * Bound Function0 that calls onFreeConsultationsClick on the fragment given at construction, once
 * per invoke.
 */
package ru.briratec.superapp.ui.psplight.dashboard

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.FunctionReferenceImpl

internal class LightPspDashboardFragmentFreeConsultationAdapter1(receiver: Any) : FunctionReferenceImpl(
	0,
	receiver,
	LightPspDashboardFragment::class.java,
	"onFreeConsultationsClick",
	"onFreeConsultationsClick()V",
	0
),
	Function0<Unit> {
	override fun invoke() {
		(this.receiver as LightPspDashboardFragment).onFreeConsultationsClick()
	}
}

/*
 * Bound Function0 that calls onLawyerContactClick on the fragment passed as receiver, once per
 * invoke.
 */
package ru.briratec.superapp.ui.psplight.dashboard

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.FunctionReferenceImpl

internal class LightPspDashboardFragmentLawyerChatAdapter1(receiver: Any) : FunctionReferenceImpl(
	0,
	receiver,
	LightPspDashboardFragment::class.java,
	"onLawyerContactClick",
	"onLawyerContactClick()V",
	0
),
	Function0<Unit> {
	override fun invoke() {
		(this.receiver as LightPspDashboardFragment).onLawyerContactClick()
	}
}

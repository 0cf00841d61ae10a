/*
 * Exposes onInstructionsAdapterErrorUpdateClick of the receiving fragment as a Function0, and
 * invoke casts the stored receiver and calls that method with no arguments.
 */
package ru.briratec.superapp.ui.psplight.dashboard

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.FunctionReferenceImpl

internal class LightPspDashboardFragmentInstructionsAdapter2(receiver: Any) : FunctionReferenceImpl(
	0,
	receiver,
	LightPspDashboardFragment::class.java,
	"onInstructionsAdapterErrorUpdateClick",
	"onInstructionsAdapterErrorUpdateClick()V",
	0
),
	Function0<Unit> {
	override fun invoke() {
		(this.receiver as LightPspDashboardFragment).onInstructionsAdapterErrorUpdateClick()
	}
}

/*
 * Wraps onDrugsAdapterErrorUpdateClick of the receiving fragment as a Function0 that takes no
 * arguments and returns Unit.
 */
package ru.briratec.superapp.ui.psplight.dashboard

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.FunctionReferenceImpl

internal class LightPspDashboardFragmentDrugsAdapter2(receiver: Any) : FunctionReferenceImpl(
	0,
	receiver,
	LightPspDashboardFragment::class.java,
	"onDrugsAdapterErrorUpdateClick",
	"onDrugsAdapterErrorUpdateClick()V",
	0
),
	Function0<Unit> {
	override fun invoke() {
		(this.receiver as LightPspDashboardFragment).onDrugsAdapterErrorUpdateClick()
	}
}

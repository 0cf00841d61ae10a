/*
 * Bound Function0 that forwards to onDrugsClick on the fragment held as receiver, and a receiver
 * of another type fails only when invoked.
 */
package ru.briratec.superapp.ui.psplight.dashboard

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.FunctionReferenceImpl

internal class LightPspDashboardFragmentDrugsAdapter1(receiver: Any) : FunctionReferenceImpl(
	0,
	receiver,
	LightPspDashboardFragment::class.java,
	"onDrugsClick",
	"onDrugsClick()V",
	0
),
	Function0<Unit> {
	override fun invoke() {
		(this.receiver as LightPspDashboardFragment).onDrugsClick()
	}
}

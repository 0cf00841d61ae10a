/*
 * Wraps onDiscountsAdapterErrorUpdateClick on the receiving fragment as a Function0, and invoke
 * casts the stored receiver on every call and runs that method.
 */
package ru.briratec.superapp.ui.psplight.dashboard

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.FunctionReferenceImpl

internal class LightPspDashboardFragmentDiscountsAdapter2(receiver: Any) : FunctionReferenceImpl(
	0,
	receiver,
	LightPspDashboardFragment::class.java,
	"onDiscountsAdapterErrorUpdateClick",
	"onDiscountsAdapterErrorUpdateClick()V",
	0
),
	Function0<Unit> {
	override fun invoke() {
		(this.receiver as LightPspDashboardFragment).onDiscountsAdapterErrorUpdateClick()
	}
}

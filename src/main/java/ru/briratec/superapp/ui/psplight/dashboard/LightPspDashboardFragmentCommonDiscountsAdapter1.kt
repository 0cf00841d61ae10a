/*
 * Exposes onCommonDiscountsAdapterErrorUpdateClick on the receiving fragment as a Function0, and
 * invoke casts the stored receiver and runs that method with no arguments.
 */
package ru.briratec.superapp.ui.psplight.dashboard

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.FunctionReferenceImpl

internal class LightPspDashboardFragmentCommonDiscountsAdapter1(receiver: Any) : FunctionReferenceImpl(
	0,
	receiver,
	LightPspDashboardFragment::class.java,
	"onCommonDiscountsAdapterErrorUpdateClick",
	"onCommonDiscountsAdapterErrorUpdateClick()V",
	0
),
	Function0<Unit> {
	override fun invoke() {
		(this.receiver as LightPspDashboardFragment).onCommonDiscountsAdapterErrorUpdateClick()
	}
}

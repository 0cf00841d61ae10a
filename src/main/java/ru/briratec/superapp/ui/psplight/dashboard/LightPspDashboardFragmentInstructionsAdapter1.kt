/*
 * Adapts the fragment's onMoreInfoClick into a Function1 over LightPspInstructionsData that is
 * bound to one receiver.
 */
package ru.briratec.superapp.ui.psplight.dashboard

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl
import ru.briratec.superapp.domain.lightpsp.model.LightPspInstructionsData

internal class LightPspDashboardFragmentInstructionsAdapter1(receiver: Any) : FunctionReferenceImpl(
	1,
	receiver,
	LightPspDashboardFragment::class.java,
	"onMoreInfoClick",
	"onMoreInfoClick(Lru/briratec/superapp/domain/lightpsp/model/LightPspInstructionsData;)V",
	0
),
	Function1<LightPspInstructionsData, Unit> {
	/**
	 * Hands the item to the fragment unchanged, and the arity 1 in the constructor matches this
	 * single parameter.
	 */
	override fun invoke(p0: LightPspInstructionsData) {
		(this.receiver as LightPspDashboardFragment).onMoreInfoClick(p0)
	}
}

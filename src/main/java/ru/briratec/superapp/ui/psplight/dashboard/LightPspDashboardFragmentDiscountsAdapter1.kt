/*
 * Adapts the fragment's onDiscountClick into a Function1 over CommonDiscountsData that is bound to
 * one receiver.
 */
package ru.briratec.superapp.ui.psplight.dashboard

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl
import ru.briratec.superapp.domain.discount.model.CommonDiscountsData

internal class LightPspDashboardFragmentDiscountsAdapter1(receiver: Any) : FunctionReferenceImpl(
	1,
	receiver,
	LightPspDashboardFragment::class.java,
	"onDiscountClick",
	"onDiscountClick(Lru/briratec/superapp/domain/discount/model/CommonDiscountsData;)V",
	0
),
	Function1<CommonDiscountsData, Unit> {
	/**
	 * Passes the item straight to the fragment and returns Unit.
	 */
	override fun invoke(p0: CommonDiscountsData) {
		(this.receiver as LightPspDashboardFragment).onDiscountClick(p0)
	}
}

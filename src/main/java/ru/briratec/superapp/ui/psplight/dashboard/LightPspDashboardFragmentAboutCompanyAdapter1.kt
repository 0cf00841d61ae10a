/*
 * Adapts the fragment's onAboutCompanyMoreInfoClick into a bound Function1, so code that accepts a
 * plain function can hand a LightPspAboutCompanyInfo item back to the fragment.
 */
package ru.briratec.superapp.ui.psplight.dashboard

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl
import ru.briratec.superapp.domain.lightpsp.model.LightPspAboutCompanyInfo

internal class LightPspDashboardFragmentAboutCompanyAdapter1(receiver: Any) : FunctionReferenceImpl(
	1,
	receiver,
	LightPspDashboardFragment::class.java,
	"onAboutCompanyMoreInfoClick",
	"onAboutCompanyMoreInfoClick(Lru/briratec/superapp/domain/lightpsp/model/LightPspAboutCompanyInfo;)V",
	0
),
	Function1<LightPspAboutCompanyInfo, Unit> {
	/**
	 * The receiver is only cast here, so a receiver of another type fails on the first call, not
	 * at construction.
	 */
	override fun invoke(p0: LightPspAboutCompanyInfo) {
		(this.receiver as LightPspDashboardFragment).onAboutCompanyMoreInfoClick(p0)
	}
}

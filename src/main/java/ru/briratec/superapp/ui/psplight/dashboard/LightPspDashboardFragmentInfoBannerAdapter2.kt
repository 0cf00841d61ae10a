/*
 * Bound Function0 that forwards to onInfoBannerErrorUpdateClick on the fragment held as receiver.
 */
package ru.briratec.superapp.ui.psplight.dashboard

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.FunctionReferenceImpl

internal class LightPspDashboardFragmentInfoBannerAdapter2(receiver: Any) : FunctionReferenceImpl(
	0,
	receiver,
	LightPspDashboardFragment::class.java,
	"onInfoBannerErrorUpdateClick",
	"onInfoBannerErrorUpdateClick()V",
	0
),
	Function0<Unit> {
	override fun invoke() {
		(this.receiver as LightPspDashboardFragment).onInfoBannerErrorUpdateClick()
	}
}

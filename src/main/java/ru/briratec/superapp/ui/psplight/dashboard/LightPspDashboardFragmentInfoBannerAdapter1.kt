/*
 * Bound Function0 for the fragment's onInfoBannerCloseClick, so a caller that holds only a
 * function can reach that handler.
 */
package ru.briratec.superapp.ui.psplight.dashboard

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.FunctionReferenceImpl

internal class LightPspDashboardFragmentInfoBannerAdapter1(receiver: Any) : FunctionReferenceImpl(
	0,
	receiver,
	LightPspDashboardFragment::class.java,
	"onInfoBannerCloseClick",
	"onInfoBannerCloseClick()V",
	0
),
	Function0<Unit> {
	override fun invoke() {
		(this.receiver as LightPspDashboardFragment).onInfoBannerCloseClick()
	}
}

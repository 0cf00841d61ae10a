/*
 * Adapts the fragment's no-argument onAboutCompanyAdapterErrorUpdateClick into a bound Function0,
 * so a caller holding only a function can forward the event to the fragment.
 */
package ru.briratec.superapp.ui.psplight.dashboard

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.FunctionReferenceImpl

internal class LightPspDashboardFragmentAboutCompanyAdapter2(receiver: Any) : FunctionReferenceImpl(
	0,
	receiver,
	LightPspDashboardFragment::class.java,
	"onAboutCompanyAdapterErrorUpdateClick",
	"onAboutCompanyAdapterErrorUpdateClick()V",
	0
),
	Function0<Unit> {
	override fun invoke() {
		(this.receiver as LightPspDashboardFragment).onAboutCompanyAdapterErrorUpdateClick()
	}
}

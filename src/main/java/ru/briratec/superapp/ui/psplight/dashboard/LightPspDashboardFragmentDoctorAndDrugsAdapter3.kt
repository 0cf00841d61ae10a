/*
 * Exposes the fragment's onDoctorAndDrugsAdapterErrorUpdateClick as a Function0 bound to one
 * receiver, for code that takes a plain callback rather than the fragment.
 */
package ru.briratec.superapp.ui.psplight.dashboard

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.FunctionReferenceImpl

internal class LightPspDashboardFragmentDoctorAndDrugsAdapter3(receiver: Any) : FunctionReferenceImpl(
	0,
	receiver,
	LightPspDashboardFragment::class.java,
	"onDoctorAndDrugsAdapterErrorUpdateClick",
	"onDoctorAndDrugsAdapterErrorUpdateClick()V",
	0
),
	Function0<Unit> {
	override fun invoke() {
		(this.receiver as LightPspDashboardFragment).onDoctorAndDrugsAdapterErrorUpdateClick()
	}
}

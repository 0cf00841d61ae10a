/*
 * Bound Function0 that runs onDoctorWithDrugsClick on its receiver, and only its method name and
 * signature strings differ from the adapter for onDrugsWithDoctorClick.
 */
package ru.briratec.superapp.ui.psplight.dashboard

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.FunctionReferenceImpl

internal class LightPspDashboardFragmentDoctorAndDrugsAdapter2(receiver: Any) : FunctionReferenceImpl(
	0,
	receiver,
	LightPspDashboardFragment::class.java,
	"onDoctorWithDrugsClick",
	"onDoctorWithDrugsClick()V",
	0
),
	Function0<Unit> {
	override fun invoke() {
		(this.receiver as LightPspDashboardFragment).onDoctorWithDrugsClick()
	}
}

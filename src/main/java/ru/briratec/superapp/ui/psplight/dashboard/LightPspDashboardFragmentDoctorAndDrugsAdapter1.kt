/*
 * Bound Function0 that runs onDrugsWithDoctorClick on the fragment passed as receiver each time it
 * is invoked.
 */
package ru.briratec.superapp.ui.psplight.dashboard

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.FunctionReferenceImpl

internal class LightPspDashboardFragmentDoctorAndDrugsAdapter1(receiver: Any) : FunctionReferenceImpl(
	0,
	receiver,
	LightPspDashboardFragment::class.java,
	"onDrugsWithDoctorClick",
	"onDrugsWithDoctorClick()V",
	0
),
	Function0<Unit> {
	override fun invoke() {
		(this.receiver as LightPspDashboardFragment).onDrugsWithDoctorClick()
	}
}

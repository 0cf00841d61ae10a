/*
 * Turns the fragment's onArticleClick into a Function1 over LightPspArticleData that is bound to
 * one receiver.
 */
package ru.briratec.superapp.ui.psplight.dashboard

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl
import ru.briratec.superapp.domain.lightpsp.model.LightPspArticleData

/**
 * The name and JVM signature strings must match the real method, because FunctionReferenceImpl
 * reports them for reflection and equality.
 */
internal class LightPspDashboardFragmentCourseAdapter1(receiver: Any) : FunctionReferenceImpl(
	1,
	receiver,
	LightPspDashboardFragment::class.java,
	"onArticleClick",
	"onArticleClick(Lru/briratec/superapp/domain/lightpsp/model/LightPspArticleData;)V",
	0
),
	Function1<LightPspArticleData, Unit> {
	override fun invoke(p0: LightPspArticleData) {
		(this.receiver as LightPspDashboardFragment).onArticleClick(p0)
	}
}

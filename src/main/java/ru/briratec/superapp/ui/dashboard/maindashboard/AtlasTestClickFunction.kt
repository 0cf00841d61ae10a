/*
 * Bound reference that hands an AtlasTest click to the fragment's onAtlasTestClick, so that method
 * can be passed as a (AtlasTest) -> Unit callback.
 */
package ru.briratec.superapp.ui.dashboard.maindashboard

import kotlin.jvm.internal.FunctionReferenceImpl
import ru.briratec.superapp.domain.atlastests.model.AtlasTest

/**
 * Arity 1 and the JVM signature describe the single non-null AtlasTest parameter.
 */
internal class AtlasTestClickFunction(receiver: MainDashboardFragment) :
    FunctionReferenceImpl(
        1,
        receiver,
        MainDashboardFragment::class.java,
        "onAtlasTestClick",
        "onAtlasTestClick(Lru/briratec/superapp/domain/atlastests/model/AtlasTest;)V",
        0
    ), Function1<AtlasTest, Unit> {
    override fun invoke(p1: AtlasTest) {
        (this.receiver as MainDashboardFragment).onAtlasTestClick(p1)
    }
}

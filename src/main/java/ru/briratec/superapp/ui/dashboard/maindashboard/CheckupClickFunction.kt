/*
 * Bound reference forwarding a CheckupShortInfo click to onCheckupClick on the receiving fragment,
 * letting that method serve as a (CheckupShortInfo) -> Unit callback.
 */
package ru.briratec.superapp.ui.dashboard.maindashboard

import kotlin.jvm.internal.FunctionReferenceImpl
import ru.briratec.superapp.domain.dashboard.model.CheckupShortInfo

internal class CheckupClickFunction(receiver: MainDashboardFragment) :
    FunctionReferenceImpl(
        1,
        receiver,
        MainDashboardFragment::class.java,
        "onCheckupClick",
        "onCheckupClick(Lru/briratec/superapp/domain/dashboard/model/CheckupShortInfo;)V",
        0
    ), Function1<CheckupShortInfo, Unit> {
    /**
     * The parameter is non-null, unlike the MedPack? one in ActivateMedPackOpenFunction, so
     * callers must supply a value.
     */
    override fun invoke(p1: CheckupShortInfo) {
        (this.receiver as MainDashboardFragment).onCheckupClick(p1)
    }
}

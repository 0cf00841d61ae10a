/*
 * Bound reference that delivers a clicked Order to onOrderClick on the fragment, so the method
 * serves as a (Order) -> Unit callback.
 */
package ru.briratec.superapp.ui.dashboard.maindashboard

import kotlin.jvm.internal.FunctionReferenceImpl
import ru.briratec.superapp.domain.orders.model.Order

internal class OrderClickFunction(receiver: MainDashboardFragment) :
    FunctionReferenceImpl(
        1,
        receiver,
        MainDashboardFragment::class.java,
        "onOrderClick",
        "onOrderClick(Lru/briratec/superapp/domain/orders/model/Order;)V",
        0
    ), Function1<Order, Unit> {
    /**
     * The Order argument is non-null and goes to the fragment unchanged.
     */
    override fun invoke(p1: Order) {
        (this.receiver as MainDashboardFragment).onOrderClick(p1)
    }
}

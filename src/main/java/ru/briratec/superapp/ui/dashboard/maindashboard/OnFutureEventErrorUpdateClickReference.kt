/*
 * Exposes onFutureEventErrorUpdateClick of a bound MainDashboardFragment as a no-argument function
 * value. Each invoke casts the stored receiver back and calls that method once.
 */
package ru.briratec.superapp.ui.dashboard.maindashboard

import kotlin.jvm.internal.FunctionReferenceImpl

internal class OnFutureEventErrorUpdateClickReference(
    receiver: Any,
) : FunctionReferenceImpl(
    0,
    receiver,
    MainDashboardFragment::class.java,
    "onFutureEventErrorUpdateClick",
    "onFutureEventErrorUpdateClick()V",
    0,
), () -> Unit {
    override fun invoke() {
        (this.receiver as MainDashboardFragment).onFutureEventErrorUpdateClick()
    }
}

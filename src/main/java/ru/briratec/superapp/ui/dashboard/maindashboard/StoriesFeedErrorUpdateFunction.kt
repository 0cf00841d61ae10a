/*
 * Zero-argument bound reference that invokes onStoriesFeedErrorUpdateClick on the fragment, so
 * that method can be supplied wherever a () -> Unit callback is required.
 */
package ru.briratec.superapp.ui.dashboard.maindashboard

import kotlin.jvm.internal.FunctionReferenceImpl

internal class StoriesFeedErrorUpdateFunction(receiver: MainDashboardFragment) :
    FunctionReferenceImpl(
        0,
        receiver,
        MainDashboardFragment::class.java,
        "onStoriesFeedErrorUpdateClick",
        "onStoriesFeedErrorUpdateClick()V",
        0
    ), Function0<Unit> {
    override fun invoke() {
        (this.receiver as MainDashboardFragment).onStoriesFeedErrorUpdateClick()
    }
}

/*
 * Bound reference passing a non-null String to onStoryClick on the fragment, making that method
 * usable as a (String) -> Unit callback.
 */
package ru.briratec.superapp.ui.dashboard.maindashboard

import kotlin.jvm.internal.FunctionReferenceImpl

internal class StoryClickFunction(receiver: MainDashboardFragment) :
    FunctionReferenceImpl(
        1,
        receiver,
        MainDashboardFragment::class.java,
        "onStoryClick",
        "onStoryClick(Ljava/lang/String;)V",
        0
    ), Function1<String, Unit> {
    override fun invoke(p1: String) {
        (this.receiver as MainDashboardFragment).onStoryClick(p1)
    }
}

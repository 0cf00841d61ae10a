/*
 * Makes showStepsDiagram on a bound MainDashboardFragment callable as a plain no-argument
 * function. No arguments or result pass through it.
 */
package ru.briratec.superapp.ui.dashboard.maindashboard

import kotlin.jvm.internal.FunctionReferenceImpl

internal class ShowStepsDiagramReference(
    receiver: Any,
) : FunctionReferenceImpl(
    0,
    receiver,
    MainDashboardFragment::class.java,
    "showStepsDiagram",
    "showStepsDiagram()V",
    0,
), () -> Unit {
    override fun invoke() {
        (this.receiver as MainDashboardFragment).showStepsDiagram()
    }
}

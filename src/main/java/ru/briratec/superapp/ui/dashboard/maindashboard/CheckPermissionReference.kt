/*
 * Presents a bound MainDashboardFragment's checkPermission as a no-argument function, with arity 0
 * and the method name and JVM descriptor reported through reflection.
 */
package ru.briratec.superapp.ui.dashboard.maindashboard

import kotlin.jvm.internal.FunctionReferenceImpl

internal class CheckPermissionReference(
    receiver: Any,
) : FunctionReferenceImpl(
    0,
    receiver,
    MainDashboardFragment::class.java,
    "checkPermission",
    "checkPermission()V",
    0,
), () -> Unit {
    override fun invoke() {
        (this.receiver as MainDashboardFragment).checkPermission()
    }
}

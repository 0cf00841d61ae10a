/*
 * Function that ignores its argument and always returns null, whatever it is given.
 */
package ru.briratec.superapp.ui.dashboard.maindashboard.orders

object SeveralPlatesNullFunction : Function1<Any?, Nothing?> {
    override fun invoke(it: Any?): Nothing? = null
}

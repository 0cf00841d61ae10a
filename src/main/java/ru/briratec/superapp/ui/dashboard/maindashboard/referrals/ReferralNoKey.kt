/*
 * A function that returns null for every item, whatever the input.
 */
package ru.briratec.superapp.ui.dashboard.maindashboard.referrals

object ReferralNoKey : (Any?) -> Any? {
    override fun invoke(item: Any?): Any? = null
}

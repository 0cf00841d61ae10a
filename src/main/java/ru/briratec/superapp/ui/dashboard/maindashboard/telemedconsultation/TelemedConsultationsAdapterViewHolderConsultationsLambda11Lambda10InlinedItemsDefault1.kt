/*
 * A stateless single instance that maps every input, whatever it is, to null.
 */
package ru.briratec.superapp.ui.dashboard.maindashboard.telemedconsultation

/** @see androidx.compose.foundation.lazy.LazyListScope.items */
object TelemedConsultationsAdapterViewHolderConsultationsLambda11Lambda10InlinedItemsDefault1 :
    Function1<Any?, Any?> {

    override fun invoke(it: Any?): Any? {
        return null
    }
}

/*
 * A function that ignores its argument and returns null for every item.
 */
package ru.briratec.superapp.ui.consultation.consultation

internal object SpecialityItemsNoKey : (Any?) -> Void? {
    override fun invoke(item: Any?): Void? = null
}

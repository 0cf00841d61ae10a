/*
 * Turns an item-based key function into an index-based one; the index must lie within the list.
 */
package ru.briratec.superapp.ui.consultation.consultation_choose_doctor.choosedoctor

private class ItemKeyAt(private val key: (Any?) -> Any?, private val items: List<Any?>) : (Int) -> Any? {
    override fun invoke(i: Int): Any? = key(items[i])
}

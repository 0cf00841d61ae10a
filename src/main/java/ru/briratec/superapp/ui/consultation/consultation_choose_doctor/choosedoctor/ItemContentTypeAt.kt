/*
 * Turns an item-based content-type function into an index-based one by first looking the item up.
 */
package ru.briratec.superapp.ui.consultation.consultation_choose_doctor.choosedoctor

private class ItemContentTypeAt(private val contentType: (Any?) -> Any?, private val items: List<Any?>) : (Int) -> Any? {
    override fun invoke(i: Int): Any? = contentType(items[i])
}

/*
 * Turns a per-item key function into a per-index one by looking up items[index].
 */
package ru.briratec.superapp.ui.consultation.consultation

internal class SpecialityItemsKey(
    private val key: (Any?) -> Any?,
    private val items: List<Any?>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = key(items[index])
}

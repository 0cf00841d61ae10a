/*
 * Replaces a list element in place, either at the first equal match or at an index; a missing item
 * or a negative index changes nothing.
 */
package ru.briratec.superapp.ui.utils.extensions

fun <T> MutableList<T>.replaceItem(item: T, newItem: T) {
    val index = this.indexOf(item)
    if (index >= 0) {
        this[index] = newItem
    }
}

fun <T> MutableList<T>.replaceItem(index: Int, newItem: T) {
    if (index >= 0) {
        this[index] = newItem
    }
}

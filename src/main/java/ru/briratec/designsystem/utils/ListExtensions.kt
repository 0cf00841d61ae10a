/*
 * Position checks use indexOf, so only the first equal occurrence counts.
 */
package ru.briratec.designsystem.utils

fun <T> List<T>.isFirstItem(item: T): Boolean {
    return this.indexOf(item) == 0
}

fun <T> List<T>.isLastItem(item: T): Boolean {
    return this.indexOf(item) == this.size - 1
}

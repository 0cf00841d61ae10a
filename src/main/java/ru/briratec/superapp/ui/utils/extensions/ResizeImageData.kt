/*
 * Holds a width and height pair used for image resizing.
 */
package ru.briratec.superapp.ui.utils.extensions

data class ResizeImageData(
    val width: Int,
    val height: Int
)

/*
 * Single-method callback, usable as a lambda, that receives the new picture-in-picture state on
 * each notification.
 */
package ru.briratec.superapp.domain.call

fun interface PipListener {
    fun onPictureInPictureModeChanged(isInPictureInPictureMode: Boolean)
}

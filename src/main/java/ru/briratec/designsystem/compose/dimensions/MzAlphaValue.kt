/*
 * Holds shared float constants from 0.5 to 1, inlined where used.
 */
package ru.briratec.designsystem.compose.dimensions

object MzAlphaValue {
    const val FULL_ALPHA = 1f
    const val SIXTY_ALPHA = 0.6f
    const val HALF_ALPHA = 0.5f
}

/*
 * Holds two integer constants, 400 and 3000, inlined where used.
 */
package ru.briratec.designsystem.compose.dimensions

object MzAnimationDuration {
    const val DURATION_400_MS = 400

    const val DURATION_3000_MS = 3_000
}

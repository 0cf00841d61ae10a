/*
 * Caches pixel sizes for fixed dp values, converted through dpToPx and exposed as named Int
 * properties on one singleton. Each value is computed on first read and then reused. dpOrPx0 is a
 * plain constant because zero is the same in both units.
 */
package ru.briratec.superapp.ui.utils

import ru.briratec.superapp.ui.utils.extensions.dpToPx

object Dimensions {
    const val dpOrPx0 = 0

    /**
     * Kotlin's default lazy is synchronized, so concurrent first reads get a single value, and
     * later density changes do not update it.
     */
    val dpAsPx1: Int by lazy { 1.dpToPx() }
    val dpAsPx4: Int by lazy { 4.dpToPx() }
    val dpAsPx5: Int by lazy { 5.dpToPx() }
    val dpAsPx6: Int by lazy { 6.dpToPx() }
    val dpAsPx8: Int by lazy { 8.dpToPx() }
    val dpAsPx10: Int by lazy { 10.dpToPx() }
    val dpAsPx12: Int by lazy { 12.dpToPx() }
    val dpAsPx14: Int by lazy { 14.dpToPx() }
    val dpAsPx15: Int by lazy { 15.dpToPx() }
    val dpAsPx16: Int by lazy { 16.dpToPx() }
    val dpAsPx20: Int by lazy { 20.dpToPx() }
    val dpAsPx24: Int by lazy { 24.dpToPx() }
    val dpAsPx25: Int by lazy { 25.dpToPx() }
    val dpAsPx30: Int by lazy { 30.dpToPx() }
    val dpAsPx40: Int by lazy { 40.dpToPx() }
    val dpAsPx62: Int by lazy { 62.dpToPx() }
    val dpAsPx64: Int by lazy { 64.dpToPx() }
    val dpAsPx73: Int by lazy { 73.dpToPx() }
    val dpAsPx80: Int by lazy { 80.dpToPx() }
    val dpAsPx100: Int by lazy { 100.dpToPx() }
    val dpAsPx108: Int by lazy { 108.dpToPx() }
    val dpAsPx140: Int by lazy { 140.dpToPx() }
    val dpAsPx180: Int by lazy { 180.dpToPx() }
}

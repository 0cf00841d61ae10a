/*
 * Disables the overscroll effect of a ViewPager2 through its inner RecyclerView.
 */
package ru.briratec.superapp.ui.utils.extensions

import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

fun ViewPager2.disableOverscroll() {
    val childView = getChildAt(0)
    // Only the first child is checked, and nothing changes if it is not a RecyclerView.
    if (childView is RecyclerView) {
        childView.overScrollMode = RecyclerView.OVER_SCROLL_NEVER
    }
}

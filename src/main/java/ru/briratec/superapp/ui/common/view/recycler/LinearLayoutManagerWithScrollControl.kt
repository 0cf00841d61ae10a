/*
 * Layout manager that can switch off scrolling at runtime through a flag, without changing its
 * orientation or layout.
 */
package ru.briratec.superapp.ui.common.view.recycler

import android.content.Context

import androidx.recyclerview.widget.LinearLayoutManager

class LinearLayoutManagerWithScrollControl(context: Context): LinearLayoutManager(context) {
    /**
     * When false, both scroll checks return false, which blocks user scrolling in either
     * direction.
     */
    var isScrollable = true

    override fun canScrollHorizontally(): Boolean {
        if (!isScrollable) { return false }
        return super.canScrollHorizontally()
    }

    override fun canScrollVertically(): Boolean {
        if (!isScrollable) { return false }
        return super.canScrollVertically()
    }
}

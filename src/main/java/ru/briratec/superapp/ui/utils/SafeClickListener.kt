/*
 * Drops clicks that arrive within defaultInterval milliseconds of the last click passed to the
 * callback.
 */
package ru.briratec.superapp.ui.utils

import android.os.SystemClock
import android.view.View

class SafeClickListener(
    private var defaultInterval: Int = 1000,
    private val onSafeCLick: (View) -> Unit,
) : View.OnClickListener {
    private var lastTimeClicked: Long = 0
    override fun onClick(v: View) {
        // Dropped clicks leave lastTimeClicked unchanged, so the window always counts from the
        // last accepted click.
        if (SystemClock.elapsedRealtime() - lastTimeClicked < defaultInterval) {
            return
        }
        lastTimeClicked = SystemClock.elapsedRealtime()
        onSafeCLick(v)
    }
}

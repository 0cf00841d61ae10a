package ru.briratec.superapp.ui.utils.helpers

import android.content.res.Resources

object ScreenHelper {

    /**
     * Get width resolution in pixels
     */
    fun screenWidth(): Int {
        // These are the whole display's metrics from the system resources, not the app window's.
        return Resources.getSystem().displayMetrics.widthPixels
    }

    /**
     * Get height resolution in pixels
     */
    fun screenHeight(): Int {
        return Resources.getSystem().displayMetrics.heightPixels
    }
}

/*
 * Shows or hides a progress indicator from one boolean flag.
 */
package ru.briratec.superapp.ui.utils.extensions

import com.google.android.material.progressindicator.CircularProgressIndicator

fun CircularProgressIndicator.showProgress(isProgress: Boolean) {
    if (isProgress) show() else hide()
}

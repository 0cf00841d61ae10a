/*
 * Sets the text from a string resource formatted with the given arguments.
 */
package ru.briratec.superapp.ui.utils.extensions

import android.widget.TextView

fun TextView.setText(resStr: Int, vararg formatArgs: Any) {
    this.text = this.context.getString(resStr, *formatArgs)
}

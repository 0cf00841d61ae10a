/*
 * Contract for an object whose visibility can be read and switched.
 */
package ru.briratec.superapp.ui.common.adapter.concat

interface VisibilityControl {
    fun isVisible(): Boolean

    fun setVisible(visible: Boolean)
}

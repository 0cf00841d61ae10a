/*
 * Callback handed a CustomCheckBox and its new checked state.
 */
package ru.briratec.superapp.ui.common.view

interface OnCheckedChangeListener {
    fun onCheckedChanged(checkBox: CustomCheckBox, isChecked: Boolean)
}

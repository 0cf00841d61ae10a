/*
 * Sets or clears a TextInputLayout error in one of three ways: from a string resource, as a blank
 * placeholder that only highlights the field, or by disabling the error slot entirely.
 */
package ru.briratec.superapp.ui.utils.extensions

import androidx.annotation.StringRes

import com.google.android.material.textfield.TextInputLayout

fun TextInputLayout.setErrorRes(@StringRes errorRes: Int?) {
    val error = errorRes?.let { context.getString(it) }
    this.error = error
}

fun TextInputLayout.showEmptyError() {
    this.error = " " // TODO временное решение для подсвечивания ошибки в пустых полях
}

fun TextInputLayout.resetError() {
    this.error = null
}

fun TextInputLayout.errorNotEnabled() {
    this.isErrorEnabled = false
}

/*
 * Holds what the checkup screen shows: loading flag, failure, or content.
 */
package ru.briratec.superapp.ui.checkup

data class CheckupState(
    val isLoading: Boolean = false,
    val error: Throwable? = null,
    val content: CheckupInfoUi? = null
)

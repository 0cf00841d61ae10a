/*
 * Holds a composable lambda that renders PhoneTextField.
 */
package ru.briratec.designsystem.compose.input

import androidx.compose.runtime.Composable

public val defaultPhoneTextField: @Composable () -> Unit =
        @Composable {
    // No arguments are passed, so only PhoneTextField's defaults apply.
    PhoneTextField()
}

/*
 * Holds two composable lambdas that render OutlinedTextField with identical strings and a no-op
 * change handler, differing only in the isValid and isError flags.
 */
package ru.briratec.designsystem.compose.input

import androidx.compose.runtime.Composable

public val _lambda_1035080466: @Composable () -> Unit =
        @Composable {
    // Both isValid and isError are false in this instance.
    OutlinedTextField(label = "Label",
                      error = "Error",
                      text = "Text",
                      onValueChange = {  },
                      isValid = false,
                      isError = false)
}
public val lambda_291339848: @Composable () -> Unit =
        @Composable {
    // Both isValid and isError are true at once here.
    OutlinedTextField(label = "Label",
                      error = "Error",
                      text = "Text",
                      onValueChange = {  },
                      isValid = true,
                      isError = true)
}

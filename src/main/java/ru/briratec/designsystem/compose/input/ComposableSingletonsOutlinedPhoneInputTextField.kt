/*
 * Holds two composable lambdas that render OutlinedPhoneInputTextField with the same fixed label,
 * error and text strings but opposite flag settings. Each passes an empty onValueChange, so the
 * text it supplies stays fixed.
 */
package ru.briratec.designsystem.compose.input

import androidx.compose.runtime.Composable

public val _lambda_1248681718: @Composable () -> Unit =
        @Composable
{
    // Both isError and isEnabledInput are false here.
    OutlinedPhoneInputTextField(label = "Label",
                                error = "Error",
                                text = "Text",
                                onValueChange = {},
                                isError = false,
                                isEnabledInput = false)
}
public val _lambda_1618490908: @Composable () -> Unit =
        @Composable
{
    // Both isError and isEnabledInput are true here, the opposite of the other lambda.
    OutlinedPhoneInputTextField(label = "Label",
                                error = "Error",
                                text = "Text",
                                onValueChange = {},
                                isError = true,
                                isEnabledInput = true)
}

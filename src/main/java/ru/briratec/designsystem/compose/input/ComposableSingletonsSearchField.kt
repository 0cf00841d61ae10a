/*
 * Holds a composable lambda that renders SearchField with fixed text.
 */
package ru.briratec.designsystem.compose.input

import androidx.compose.runtime.Composable

public val lambda_1290775438: @Composable () -> Unit =
        @Composable {
    // The empty onTextChange ignores every change, so the text stays fixed.
    SearchField(text = "Text",
                onTextChange = {})
}

/*
 * Stores one composable lambda that draws an MzBlueGradientButton with a fixed label and an empty
 * click handler.
 */
package ru.briratec.designsystem.compose.button

import androidx.compose.runtime.Composable

object `ComposableSingletons$MzBlueGradientButtonKt` {
    internal val `lambda$-1034494288`: @Composable () -> Unit = {
        MzBlueGradientButton(
            text = "Записаться",
            onClick = {
            }
        )
    }
}

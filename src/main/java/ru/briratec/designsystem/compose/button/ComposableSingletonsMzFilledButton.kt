/*
 * Stores four composable lambdas, each drawing an MzFilledButton with the same label and an empty
 * click handler. They differ only in whether an icon is passed and whether enabled is set to
 * false.
 */
package ru.briratec.designsystem.compose.button

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Description
import androidx.compose.runtime.Composable

object `ComposableSingletons$MzFilledButtonKt` {
    /**
     * Disabled, with no icon argument.
     */
    internal val `lambda$-333443956`: @Composable () -> Unit = {
        MzFilledButton(
            text = "Записаться",
            enabled = false,
            onClick = {
            }
        )
    }

    /**
     * Rounded Description icon, with enabled left at its default.
     */
    internal val `lambda$-490414256`: @Composable () -> Unit = {
        MzFilledButton(
            text = "Записаться",
            icon = Icons.Rounded.Description,
            onClick = {
            }
        )
    }

    /**
     * No icon argument and enabled left at its default.
     */
    internal val `lambda$690885137`: @Composable () -> Unit = {
        MzFilledButton(
            text = "Записаться",
            onClick = {
            }
        )
    }

    /**
     * Icon and enabled = false together.
     */
    internal val `lambda$905850571`: @Composable () -> Unit = {
        MzFilledButton(
            text = "Записаться",
            icon = Icons.Rounded.Description,
            enabled = false,
            onClick = {
            }
        )
    }
}

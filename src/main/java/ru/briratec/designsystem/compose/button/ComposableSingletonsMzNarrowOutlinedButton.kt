/*
 * Holds four composable lambdas that each render MzNarrowOutlinedButton with one label and an
 * empty click handler, covering enabled and disabled states with and without a leading Description
 * icon. Each lambda is created once, when the object is first accessed, by
 * composableLambdaInstance with a distinct integer key and false as the tracking flag. It is then
 * cast to Function2<Composer, Int, Unit>, and that unchecked cast is why the warning is
 * suppressed.
 */
package ru.briratec.designsystem.compose.button

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Description
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

// Cached composable lambdas showing the narrow outlined button with and without an icon.
@Suppress("UNCHECKED_CAST")
internal object `ComposableSingletons$MzNarrowOutlinedButtonKt` {
    /**
     * Enabled and iconless: omitted parameters use MzNarrowOutlinedButton's defaults.
     */
    internal val `lambda$242639259`: Function2<Composer, Int, Unit> = composableLambdaInstance(
        242639259,
        false,
        @Composable {
        MzNarrowOutlinedButton(
            text = "Записаться",
            onClick = {}
        )
    }
    ) as Function2<Composer, Int, Unit>

    /**
     * Differs from the first lambda only by enabled = false.
     */
    internal val `lambda$142554732`: Function2<Composer, Int, Unit> = composableLambdaInstance(
        142554732,
        false,
        @Composable {
        MzNarrowOutlinedButton(
            enabled = false,
            text = "Записаться",
            onClick = {}
        )
    }
    ) as Function2<Composer, Int, Unit>

    /**
     * Adds the leading icon while staying enabled.
     */
    internal val `lambda$339479258`: Function2<Composer, Int, Unit> = composableLambdaInstance(
        339479258,
        false,
        @Composable {
        MzNarrowOutlinedButton(
            text = "Записаться",
            leadingIcon = Icons.Rounded.Description,
            onClick = {}
        )
    }
    ) as Function2<Composer, Int, Unit>

    /**
     * Disabled and with the icon, covering the last combination.
     */
    internal val `lambda$1041202859`: Function2<Composer, Int, Unit> = composableLambdaInstance(
        1041202859,
        false,
        @Composable {
        MzNarrowOutlinedButton(
            enabled = false,
            text = "Записаться",
            leadingIcon = Icons.Rounded.Description,
            onClick = {}
        )
    }
    ) as Function2<Composer, Int, Unit>
}

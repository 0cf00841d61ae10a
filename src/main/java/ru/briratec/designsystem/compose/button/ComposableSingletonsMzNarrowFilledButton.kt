/*
 * Holds four composable lambdas that each render MzNarrowFilledButton with the same label and an
 * empty click handler, covering enabled and disabled states with and without a leading Description
 * icon. Each lambda is built once, when the object is first accessed, by composableLambdaInstance
 * with its own integer key and false as the tracking flag. It is then cast to a plain
 * Function2<Composer, Int, Unit> so callers can invoke it with a composer and an int.
 */
package ru.briratec.designsystem.compose.button

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Description
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

// Cached composable lambdas showing the narrow filled button with and without an icon.
@Suppress("UNCHECKED_CAST")
internal object `ComposableSingletons$MzNarrowFilledButtonKt` {
    /**
     * Enabled and iconless: omitted parameters fall back to MzNarrowFilledButton's defaults.
     */
    internal val `lambda$-679756965`: Function2<Composer, Int, Unit> = composableLambdaInstance(
        -679756965,
        false,
        @Composable {
        MzNarrowFilledButton(
            text = "Записаться",
            onClick = {}
        )
    }
    ) as Function2<Composer, Int, Unit>

    /**
     * Same as the first lambda except enabled is false.
     */
    internal val `lambda$1263548140`: Function2<Composer, Int, Unit> = composableLambdaInstance(
        1263548140,
        false,
        @Composable {
        MzNarrowFilledButton(
            enabled = false,
            text = "Записаться",
            onClick = {}
        )
    }
    ) as Function2<Composer, Int, Unit>

    /**
     * Enabled with a leading icon, which is the only change from the first lambda.
     */
    internal val `lambda$-1167857574`: Function2<Composer, Int, Unit> = composableLambdaInstance(
        -1167857574,
        false,
        @Composable {
        MzNarrowFilledButton(
            text = "Записаться",
            leadingIcon = Icons.Rounded.Description,
            onClick = {}
        )
    }
    ) as Function2<Composer, Int, Unit>

    /**
     * Disabled with a leading icon, combining both variations.
     */
    internal val `lambda$-162512149`: Function2<Composer, Int, Unit> = composableLambdaInstance(
        -162512149,
        false,
        @Composable {
        MzNarrowFilledButton(
            enabled = false,
            text = "Записаться",
            leadingIcon = Icons.Rounded.Description,
            onClick = {}
        )
    }
    ) as Function2<Composer, Int, Unit>
}

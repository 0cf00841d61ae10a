/*
 * Stores one composable lambda that stacks four MzClickableTextWithIcon samples in a column
 * aligned to the top and start, each with the same text and an empty click handler. The samples
 * differ only in the Icon value: Icon.None, AtTheFirst with two different drawables, and AtTheEnd.
 * The icons load through ImageVector.vectorResource, which is composable, so they can only be
 * built while the lambda runs inside composition.
 */
package ru.briratec.designsystem.compose.button

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource

import ru.briratec.designsystem.R

object `ComposableSingletons$MzClickableTextWithIconKt` {
    internal val `lambda$2044045169`: @Composable () -> Unit = {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Icon.None sample, to compare against the iconed variants below.
            MzClickableTextWithIcon(
                text = "Text",
                icon = Icon.None,
                onClick = {}
            )

            // The two AtTheFirst samples use different glyphs in the same slot.
            MzClickableTextWithIcon(
                text = "Text",
                icon = Icon.AtTheFirst(ImageVector.vectorResource(id = R.drawable.ic_plus_24)),
                onClick = {}
            )

            MzClickableTextWithIcon(
                text = "Text",
                icon = Icon.AtTheFirst(ImageVector.vectorResource(id = R.drawable.ic_arrow_left_24)),
                onClick = {}
            )

            // This is the only AtTheEnd sample.
            MzClickableTextWithIcon(
                text = "Text",
                icon = Icon.AtTheEnd(ImageVector.vectorResource(id = R.drawable.ic_arrow_right_24)),
                onClick = {}
            )
        }
    }
}

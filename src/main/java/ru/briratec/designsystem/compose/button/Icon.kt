/*
 * Where a button puts its vector icon: before the text, after it, or nowhere.
 */
package ru.briratec.designsystem.compose.button

import androidx.compose.ui.graphics.vector.ImageVector

sealed interface Icon {
    data class AtTheFirst(val icon: ImageVector): Icon

    data class AtTheEnd(val icon: ImageVector): Icon

    object None: Icon
}

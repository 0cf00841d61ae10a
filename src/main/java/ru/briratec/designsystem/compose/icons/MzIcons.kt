package ru.briratec.designsystem.compose.icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.PostAdd
import androidx.compose.ui.graphics.vector.ImageVector
import ru.briratec.designsystem.R

/**
 * Icons of the design system: drawable ids for painterResource/vectorResource and ready vectors.
 */
object MzIcons {
    val IcKey = R.drawable.ic_lock_24
    val iconCheck = R.drawable.ic_check_simple_24
    val AddLedger_24dp: ImageVector = Icons.Outlined.PostAdd
}

/*
 * Groups three bundled font resources into one Compose font family, tagging each with a weight so
 * styles asking for Bold, Medium or Normal resolve to that file.
 */
package ru.briratec.designsystem.compose.typography

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import ru.briratec.designsystem.R

val circeFontFamily = FontFamily(
    Font(
        resId = R.font.circe_bold,
        weight = FontWeight.Bold
    ),
    Font(
        resId = R.font.circe_medium,
        weight = FontWeight.Medium
    ),
    Font(
        resId = R.font.circe_regular,
        weight = FontWeight.Normal
    )
)

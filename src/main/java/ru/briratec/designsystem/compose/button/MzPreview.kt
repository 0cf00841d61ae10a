/*
 * Preview annotations and a preview wrapper for design system components: MzPreview combines the
 * light and dark previews, and MzTabPreviewBody wraps one state in a padded Column.
 */
package ru.briratec.designsystem.compose.button

import android.content.res.Configuration
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import ru.briratec.designsystem.compose.dimensions.MzPaddings

@Preview(name = "Light", showBackground = true)
annotation class MzLightPreview

/**
 * The same preview with night mode forced, so dark theme colours are rendered.
 */
@Preview(name = "Dark", showBackground = true, uiMode = Configuration.UI_MODE_NIGHT_YES)
annotation class MzDarkPreview

@MzLightPreview
@MzDarkPreview
annotation class MzPreview

/**
 * One state of a component in a preview, padded from its neighbours.
 */
@Composable
fun MzTabPreviewBody(content: @Composable () -> Unit) =
    Column(modifier = Modifier.padding(MzPaddings.padding8Dp)) { content() }

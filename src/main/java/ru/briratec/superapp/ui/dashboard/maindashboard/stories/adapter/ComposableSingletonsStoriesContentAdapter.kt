/*
 * Holds a shared composable lazy-list item lambda that draws one fixed loading image where a story
 * would appear.
 */
package ru.briratec.superapp.ui.dashboard.maindashboard.stories.adapter

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import ru.briratec.designsystem.compose.dimensions.MzSizes
import ru.briratec.superapp.R

/**
 * The index argument is ignored, so every loading slot looks the same. The null content
 * description marks the image as decorative, and its size comes from MzSizes.size88Dp.
 */
internal val storyLoadingItem:
        @Composable LazyItemScope.(index: Int) -> Unit = {
    Image(
        imageVector = ImageVector.vectorResource(id = R.drawable.ic_story_loading),
        contentDescription = null,
        modifier = Modifier.size(size = MzSizes.size88Dp)
    )
}

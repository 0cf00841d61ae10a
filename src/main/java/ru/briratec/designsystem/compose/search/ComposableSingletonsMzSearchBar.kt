/*
 * Keeps the search icon composable as one stored lambda, so callers share a single instance
 * instead of building a new lambda each time.
 */
package ru.briratec.designsystem.compose.search

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.vectorResource

import ru.briratec.designsystem.R
import ru.briratec.designsystem.compose.dimensions.MzSizes

/**
 * Cached composable lambdas used by the search bar.
 */
public object ComposableSingletonsMzSearchBar {
  public val searchIcon: @Composable () -> Unit = @Composable {
    // A null contentDescription leaves the icon unlabeled for accessibility services, and Crop
    // scales it to fill the 24 dp square.
    Image(
      imageVector = ImageVector.vectorResource(id = R.drawable.ic_search_bar_clinics),
      contentDescription = null,
      modifier = Modifier.size(MzSizes.size24Dp),
      contentScale = ContentScale.Crop,
    )
  }
}

/*
 * Provides loading placeholders for the dashboard. A private composable animates a light band
 * across a grey gradient brush, and the public functions paint boxes with it. ShimmerAnimation
 * switches between the shimmering placeholder and the real content on a loading flag; the other
 * functions are fixed-size or full-width boxes filled with the same brush.
 */
package ru.briratec.superapp.ui.dashboard.maindashboard.view

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

private val shimmerColors = listOf(Color(0xFFE6E9EE), Color(0xFFF5F6F8), Color(0xFFE6E9EE))

/**
 * A light band running left to right over a grey background, repeated while shown.
 */
@Composable
private fun shimmerBrush(): Brush {
    val transition = rememberInfiniteTransition(label = "shimmer")
    // x moves linearly from 0 to 1200 in 1200 ms, then jumps back to 0, so it gains about one unit
    // per millisecond.
    val x by transition.animateFloat(
        initialValue = 0f,
        targetValue = 1200f,
        animationSpec = infiniteRepeatable(tween(1200, easing = LinearEasing), RepeatMode.Restart),
        label = "shimmerX",
    )
    // The gradient spans 400 px and ends at x; at x = 600, for example, it runs from 200 to 600.
    // Outside that span the default clamp mode repeats the end colors, which match each other, so
    // only the band stands out.
    return Brush.linearGradient(shimmerColors, start = Offset(x - 400f, 0f), end = Offset(x, 0f))
}

/**
 * Shows [shimmer] over the running shimmer while [isLoading], and [contentAfterLoading] after.
 */
@Composable
fun ShimmerAnimation(
    isLoading: Boolean,
    contentAfterLoading: @Composable () -> Unit,
    shimmer: @Composable () -> Unit,
) {
    if (isLoading) {
        // Each call to shimmerBrush remembers its own infinite transition, so separate
        // placeholders run on their own animation clocks.
        Box(modifier = Modifier.background(shimmerBrush())) { shimmer() }
    } else {
        contentAfterLoading()
    }
}

@Composable
fun ShimmerLoadingPlaceholder(modifier: Modifier = Modifier) {
    Box(modifier = modifier.background(shimmerBrush()))
}

/**
 * A shimmer block of the given size, limited by the space the parent gives.
 */
@Composable
fun Shimmer(width: Dp, height: Dp) {
    ShimmerLoadingPlaceholder(modifier = Modifier.size(width, height))
}

@Composable
fun LoadingContent() {
    ShimmerLoadingPlaceholder(modifier = Modifier.fillMaxWidth().height(64.dp))
}

package ru.briratec.designsystem.compose.color

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

private val BlueColorTop = Color(0xFF00D1FE)
private val BlueColorBottom = Color(0xFF4A52FF)
/**
 * The deep blue pair repeats MzColors.blue and DeepBlue, and the orange end repeats
 * MzColors.orange, so edit both places together.
 */
private val DeepBlueColorTop = Color(0xFF4774FF)
private val DeepBlueColorBottom = Color(0xFF0025A9)
private val OrangeColorStart = Color(0xFFC91111)
private val OrangeColorEnd = Color(0xFFFF640D)

val blueGradient = Brush.verticalGradient(listOf(BlueColorTop, BlueColorBottom))
val deepBlueGradient = Brush.verticalGradient(listOf(DeepBlueColorTop, DeepBlueColorBottom))
val orangeGradient = Brush.horizontalGradient(listOf(OrangeColorStart, OrangeColorEnd))

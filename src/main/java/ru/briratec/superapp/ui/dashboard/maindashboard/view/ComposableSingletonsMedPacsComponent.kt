/*
 * Declares two ColumnScope content lambdas with empty bodies, for use wherever a content slot must
 * be filled but nothing should be drawn.
 */
package ru.briratec.superapp.ui.dashboard.maindashboard.view

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

internal val medPacsCardContent226: @Composable (ColumnScope.() -> Unit) = {

}

internal val medPacsCardContent239: @Composable (ColumnScope.() -> Unit) = {

}

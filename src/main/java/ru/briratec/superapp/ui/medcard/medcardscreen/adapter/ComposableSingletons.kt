/*
 * Holds a shared composable lambda that draws the past-events icon, defined once at top level so
 * every use gets the same instance.
 */
package ru.briratec.superapp.ui.medcard.medcardscreen.adapter

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import ru.briratec.superapp.R

/**
 * Draws the drawable with its own colors, since the tint is Unspecified. It has no content
 * description, so accessibility services skip it.
 */
val pastEventsIconLambda: @Composable () -> Unit = {
    Icon(
        painter = painterResource(id = R.drawable.ic_doctor_online_event_details),
        contentDescription = null,
        tint = Color.Unspecified
    )
}

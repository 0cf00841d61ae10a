/*
 * Composable that shows a greeting text built from the given name.
 */
package ru.briratec.designsystem.compose

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

@Composable
fun Greeting(name: String) {
    Text(text = "Hello $name!")
}

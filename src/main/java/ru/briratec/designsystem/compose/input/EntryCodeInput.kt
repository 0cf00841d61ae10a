/*
 * Renders one code-entry cell that keeps its own text, takes at most a single digit, and colors
 * itself from that text and an error flag. Each edit goes through the onValueChange filter; an
 * accepted value updates the remembered state, and recomposition then recomputes the background
 * through getBackgroundColor and the border inline.
 */
package ru.briratec.designsystem.compose.input

import android.text.TextUtils
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import ru.briratec.designsystem.compose.color.MzColors
import ru.briratec.designsystem.compose.dimensions.MzBorderWidths
import ru.briratec.designsystem.compose.dimensions.MzCornerRadius
import ru.briratec.designsystem.compose.dimensions.MzSizes
import ru.briratec.designsystem.compose.typography.MzTypography

/**
 * Callers control only isError; the typed digit stays inside this composable.
 */
@Composable
fun EntryCodeInput(isError: Boolean = false) {
    // The value survives recomposition and starts empty.
    var text by remember { mutableStateOf("") }
    // A rejected edit leaves text unchanged: typing 7 into "5" gives "57", which has length 2 and
    // is dropped, and a pasted "a" fails the digit check.
    BasicTextField(
        value = text,
        onValueChange = {
            // Accept at most one digit
            if (it.length < 2 && TextUtils.isDigitsOnly(it)) {
                text = it
            }
        },
        modifier = Modifier
            .size(MzSizes.size50Dp)
            .background(
                color = getBackgroundColor(text, isError),
                shape = RoundedCornerShape(MzCornerRadius.radius16Dp)
            )
            .border(
                width = MzBorderWidths.border1Dp,
                color = if (text.isEmpty() || isError) MzColors.transparent else MzColors.black5,
                shape = RoundedCornerShape(MzCornerRadius.radius16Dp)
            ),
        textStyle = MzTypography.headlineH4,
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
        singleLine = true,
        decorationBox = { innerTextField ->
            Row(
                modifier = Modifier,
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically,
                content = {
                    innerTextField()
                }
            )
        }
    )
}

/**
 * An error takes precedence over content: isError with "5" gives orange10, "5" without an error
 * gives white, and an empty cell gives black5.
 */
private fun getBackgroundColor(text: String, isError: Boolean) =
    when {
        isError -> MzColors.orange10
        // A filled, valid cell is white and gets the black5 border, which is transparent when the
        // cell is empty or in error.
        text.isNotEmpty() -> MzColors.white
        else -> MzColors.black5
    }

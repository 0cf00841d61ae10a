/*
 * Renders a phone number input: an outlined card with a gray label, an optional orange dot and a
 * single-line digit field shown through a mask, plus an orange error line under the card when
 * isError is set. The public composable counts the national digits in the mask and passes that
 * limit, the mask and the display transformation to the private InnerTextField. InnerTextField
 * keeps its own text state, accepts only digit strings up to that limit, and reports each accepted
 * edit to onValueChanged with "7" in front. Two previews show the field with and without the error
 * state.
 */
package ru.briratec.designsystem.compose.input

import android.text.TextUtils
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.CardColors
import androidx.compose.material3.OutlinedCard
import androidx.compose.material3.Text
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import ru.briratec.designsystem.compose.button.MzPreviewBox
import ru.briratec.designsystem.compose.color.MzColors
import ru.briratec.designsystem.compose.dimensions.MzBorderWidths
import ru.briratec.designsystem.compose.dimensions.MzCornerRadius
import ru.briratec.designsystem.compose.dimensions.MzPaddings
import ru.briratec.designsystem.compose.dimensions.MzSizes
import ru.briratec.designsystem.compose.input.transformations.MaskVisualTransformation
import ru.briratec.designsystem.compose.typography.MzTypography

@Composable
fun OutlinedPhoneInputTextField(
    labelText: String,
    errorText: String,
    mask: String = "+7 (999) 999-99-99",
    value: String = "",
    style: TextStyle = MzTypography.textM,
    height: Dp = MzSizes.size55Dp,
    showIndicator: Boolean = false,
    enabled: Boolean = true,
    isError: Boolean = false,
    onValueChanged: (String) -> Unit
) {

    // Keyed on showIndicator, so a new parameter value recreates the state; nothing here writes it
    // otherwise, so it only mirrors the parameter.
    val isIndicator = remember(showIndicator) { mutableStateOf(showIndicator) }

    // Digits of the phone mask without the leading country code
    val numberMaxLength = mask.count { it.isDigit() } - 1
    // Created again on each recomposition; it changes only how the stored digits are displayed,
    // while the text state and the reported value stay bare digits.
    val visualTransformation = MaskVisualTransformation(mask)
    Column(
        modifier = Modifier
            .padding(top = MzPaddings.padding10Dp, bottom = MzPaddings.padding10Dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        // Both branches use a 1dp stroke, so the error state changes only the color, to orange.
        val strokeBorder = if (isError)
            BorderStroke(MzBorderWidths.border1Dp, MzColors.orange)
        else BorderStroke(MzBorderWidths.border1Dp, MzColors.black10)

        // Every card color is transparent and the height is fixed by the height parameter, so the
        // border stroke is the only visible frame.
        OutlinedCard(
            modifier = Modifier
                .fillMaxWidth()
                .height(height),
            shape = RoundedCornerShape(MzCornerRadius.radius15Dp),
            colors = CardColors(
                containerColor = MzColors.transparent,
                contentColor = MzColors.transparent,
                disabledContainerColor = MzColors.transparent,
                disabledContentColor = MzColors.transparent
            ),
            border = strokeBorder
        ) {

            Column (
                modifier = Modifier.padding(
                    start = MzPaddings.padding15Dp ,
                    top = MzPaddings.padding10Dp,
                    end = MzPaddings.padding10Dp,
                ),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {

                Row (
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = labelText,
                        color = Color.Gray,
                        style = MzTypography.textS
                    )
                    // Draws an orange dot in an 8dp canvas at the end of the label row;
                    // SpaceBetween pushes it to the far right.
                    if(isIndicator.value) {
                        Canvas(modifier = Modifier.size(size = MzSizes.size8Dp)) {
                            drawCircle(color =  Color(
                                MzColors.orange.value
                            )
                            )
                        }
                    }

                }

                // maxLength is the mask's digit count with the leading country code taken off
                // (10 for the default template). Only those national digits are stored.
                InnerTextField(
                    mask = mask,
                    maxLength = numberMaxLength,
                    value = value,
                    style = style,
                    visualTransformation = visualTransformation,
                    enabled = enabled,
                    onValueChanged = onValueChanged
                )
            }
        }

        // errorText is shown only while isError is true and is otherwise ignored, so callers can
        // pass any text in the normal state.
        if(isError) {
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = MzPaddings.padding15Dp,
                        top = MzPaddings.padding5Dp,
                        end = MzPaddings.padding15Dp
                    ),
                text = errorText,
                color = MzColors.orange,
                style = MzTypography.textM
            )
        }
    }
}

/**
 * Uses the default mask and an empty value with no error; each accepted edit is printed with the
 * "7" prefix.
 */
@Composable
@Preview(showBackground = true)
private fun OutlinedTextFieldPreview() = MzPreviewBox {
    OutlinedPhoneInputTextField(
        labelText = "Номер телефона",
        showIndicator = false,
        isError = false,
        errorText = "Ошибка ввода",
        onValueChanged = { value ->
            println(value)
        }
    )
}

/**
 * Same as the previous preview but with isError set, showing the orange border and the error line
 * under the card.
 */
@Composable
@Preview(showBackground = true)
private fun OutlinedTextFieldPreviewWithError() = MzPreviewBox {
    OutlinedPhoneInputTextField(
        labelText = "Номер телефона",
        showIndicator = false,
        isError = true,
        errorText = "Ошибка ввода",
        onValueChanged = { value ->
            println(value)
        }
    )
}

/**
 * Holds the typed national digits and filters edits before they reach the caller; the parent
 * passes it the display transformation and the digit limit.
 */
@Composable
private fun InnerTextField(
    mask: String,
    maxLength: Int,
    value: String,
    style: TextStyle,
    visualTransformation: MaskVisualTransformation,
    enabled: Boolean,
    onValueChanged: (String) -> Unit
) {

    // Only the first value seeds this state; after that the field shows its own accepted edits,
    // and a later value from the parent does not replace them.
    val textFieldValue = remember { mutableStateOf(value) }

    val interactionSource = remember { MutableInteractionSource() }
    val focusRequester = remember { FocusRequester() }
    val isFocused = remember { mutableStateOf(false) }

    // Fills the row width, attaches the focus requester and copies each focus change into
    // isFocused.
    val modifier = Modifier
        .fillMaxWidth()
        .focusRequester(focusRequester)
        .onFocusChanged { focusState ->
            isFocused.value = focusState.isFocused
        }

    // Asks for the phone keyboard, but other characters can still reach onValueChange; the digit
    // check below rejects them.
    val keyboard = KeyboardOptions(keyboardType = KeyboardType.Phone)

    // The onValueChange lambda is remembered per maxLength and callback, and it keeps an edit only
    // when it is no longer than maxLength and made only of digits; a rejected edit leaves the
    // state unchanged, so the field keeps its previous text. The decoration box shows the mask as
    // a gray placeholder while the text is empty, with zero padding, transparent colors and
    // isError false, so all error styling comes from the card around it.
    BasicTextField(
        value = textFieldValue.value,
        onValueChange = remember(maxLength, onValueChanged) {
            { input: String ->
                if(input.length <= maxLength && TextUtils.isDigitsOnly(input)) {
                    // For example, with maxLength 10, "9161234567" is stored and reported as
                    // "79161234567", while an 11th digit or a letter is dropped. An empty string
                    // passes the digit check, so clearing the field reports just "7".
                    textFieldValue.value = input
                    // Report the number with the country code prepended
                    onValueChanged("7$input")
                }
            }
        },
        modifier = modifier,
        textStyle = style,
        enabled = enabled,
        keyboardOptions = keyboard,
        singleLine = true,
        visualTransformation = visualTransformation,
        interactionSource = interactionSource,
        decorationBox = { innerTextField ->
            TextFieldDefaults.DecorationBox(
                value = textFieldValue.value,
                enabled = true,
                singleLine = false,
                innerTextField = innerTextField,
                interactionSource = interactionSource,
                placeholder = {
                    Text(
                        text = mask,
                        style = MzTypography.textM.copy(MzColors.black30)
                    )
                },
                visualTransformation = VisualTransformation.None,
                colors = TextFieldDefaults.colors(
                    focusedContainerColor = MzColors.transparent,
                    unfocusedContainerColor = MzColors.transparent,
                    disabledContainerColor = MzColors.transparent,
                    errorContainerColor = MzColors.transparent,
                    focusedIndicatorColor = MzColors.transparent,
                    unfocusedIndicatorColor = MzColors.transparent,
                    errorIndicatorColor = MzColors.transparent,
                ),
                isError = false,
                contentPadding = PaddingValues(
                    start = MzPaddings.padding0Dp,
                    end = MzPaddings.padding0Dp,
                    top = MzPaddings.padding0Dp,
                    bottom = MzPaddings.padding0Dp
                )
            )
        },

    )
}

/*
 * Draws a labelled input field inside an outlined rounded card, with an optional orange dot beside
 * the label and an orange message under the card when in error. OutlinedTextField builds the
 * frame, label row and error text, and hands editing to InnerTextField. InnerTextField keeps the
 * shown text in its own remembered state, fed from three places: the value parameter, initialText
 * and the user's edits. Each change is reported through onValueChanged. When disabled, the whole
 * column is drawn at half alpha and the label also switches to a lighter colour.
 */
package ru.briratec.designsystem.compose.input

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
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
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.tooling.preview.Preview

import ru.briratec.designsystem.compose.button.MzPreviewBox
import ru.briratec.designsystem.compose.color.MzColors
import ru.briratec.designsystem.compose.dimensions.MzAlphaValue
import ru.briratec.designsystem.compose.dimensions.MzBorderWidths
import ru.briratec.designsystem.compose.dimensions.MzCornerRadius
import ru.briratec.designsystem.compose.dimensions.MzPaddings
import ru.briratec.designsystem.compose.dimensions.MzSizes
import ru.briratec.designsystem.compose.typography.MzTypography

//TODO Отрефакторить логику, в приоритете наличие флага showIndicator или theme.indicator
@Composable
fun OutlinedTextField(
    modifier: Modifier = Modifier,
    labelText: String,
    errorText: String,
    placeHolderText: String,
    initialText: String = "",
    textStyle: TextStyle = MzTypography.textM,
    value: String? = null, //TODO Разобраться с необходимостью двух состояний это или инициал текст
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    showIndicator: Boolean = false,
    isError: Boolean = false,
    enabled: Boolean = true,
    singleLine: Boolean = true,
    onValueChanged: (String) -> Unit
) {
    // Keyed on showIndicator, so later changes to showIndicator show or hide the dot.
    val showIcon = remember(showIndicator) { mutableStateOf(showIndicator) }

    // The alpha is added to the caller's modifier rather than replacing it, so label, dot, input
    // and error text all fade together when enabled is false.
    Column(
        modifier = modifier.alpha(if (enabled) MzAlphaValue.FULL_ALPHA else MzAlphaValue.HALF_ALPHA)
    ) {
        Box(
        ) {
            // Both strokes use the same 1dp width, so only the colour separates the error state
            // from the normal one.
            val borderStroke =
                if (isError) BorderStroke(MzBorderWidths.border1Dp, MzColors.orange) else BorderStroke(MzBorderWidths.border1Dp, MzColors.disableGreyLight)

            // The card has a fixed 56dp height, so its size does not follow the content. All four
            // CardColors slots are transparent, so only the border stroke is visible.
            OutlinedCard(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(MzSizes.size56Dp),
                shape = RoundedCornerShape(MzCornerRadius.radius15Dp),
                colors = CardColors(
                    MzColors.transparent,
                    MzColors.transparent,
                    MzColors.transparent,
                    MzColors.transparent
                ),
                border = borderStroke
            ) {
                // The padding is asymmetric: 15dp at the start, 10dp at the end, 8dp at the top
                // and 10dp at the bottom. The label and the input share this inset, so their text
                // starts at the same x position.
                Column(
                    modifier = Modifier
                        .padding(
                            start = MzPaddings.padding15Dp,
                            end = MzPaddings.padding10Dp,
                            bottom = MzPaddings.padding10Dp,
                            top = MzPaddings.padding8Dp
                        )
                ) {
                    // SpaceBetween keeps the label at the start edge and pushes the dot to the end
                    // edge of the row.
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // On top of the column-wide alpha, the label switches from black60 to
                        // black30 when disabled, so a disabled label is dimmed twice.
                        Text(
                            text = labelText,
                            color = if (enabled) MzColors.black60 else MzColors.black30,
                            style = MzTypography.textS
                        )

                        // Nothing in this file writes showIcon after it is created, so the dot
                        // follows showIndicator only.
                        if (showIcon.value) {
                            Canvas(
                                modifier = Modifier
                                    .size(MzSizes.size8Dp)
                            ) {
                                // With no radius given, drawCircle uses half the smaller side of
                                // the canvas and centres the circle. The 8dp canvas therefore
                                // gives a filled 4dp-radius dot.
                                drawCircle(
                                    color = if (enabled) MzColors.orange else MzColors.disableOrange
                                )
                            }
                        }
                    }

                    // onValueChanged is passed through unchanged. InnerTextField decides which
                    // text is shown and when the callback fires.
                    InnerTextField(
                        placeHolderText = placeHolderText,
                        initialText = initialText,
                        value = value,
                        textStyle = textStyle,
                        keyboardOptions = keyboardOptions,
                        enabled = enabled,
                        singleLine = singleLine,
                        onValueChanged = onValueChanged
                    )
                }
            }
        }

        // errorText is a required parameter but is shown only while isError is true. It is placed
        // 5dp below the card, with the same 15dp start inset as the label.
        if (isError) {
            Text(
                text = errorText,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = MzPaddings.padding15Dp,
                        end = MzPaddings.padding15Dp,
                        top = MzPaddings.padding5Dp
                    ),
                color = MzColors.orange,
                style = MzTypography.textM
            )
        }
    }
}

/**
 * Shows the normal state. No value or initialText is passed, so the field starts empty and shows
 * the placeholder.
 */
@Preview
@Composable
private fun OutlinedTextFieldPreview() {
    MzPreviewBox {
        OutlinedTextField(
            labelText = "Название",
            errorText = "Какая то ошибка",
            placeHolderText = "Placeholder",
            showIndicator = false,
            isError = false,
            enabled = true,
            singleLine = true,
            onValueChanged = {}
        )
    }
}

/**
 * Same setup as the normal preview, except isError is true. This shows the orange border and the
 * message under the card.
 */
@Preview
@Composable
private fun OutlinedTextFieldPreviewWithError() {
    MzPreviewBox {
        OutlinedTextField(
            labelText = "Название",
            errorText = "Какая то ошибка",
            placeHolderText = "Placeholder",
            showIndicator = false,
            isError = true,
            enabled = true,
            singleLine = true,
            onValueChanged = {}
        )
    }
}

//TODO Отрефакторить логику. В приоритете то же, что и в верхней
@Composable
private fun InnerTextField(
    placeHolderText: String,
    initialText: String,
    value: String?,
    textStyle: TextStyle,
    keyboardOptions: KeyboardOptions,
    enabled: Boolean,
    singleLine: Boolean = true,
    onValueChanged: (String) -> Unit
) {
    // The text is remembered with no key, so it survives recomposition. It starts empty and is
    // filled only by value, initialText or edits.
    val textState = remember { mutableStateOf("") }

    // An explicit value overrides the current text on every composition
    if (value != null) {
        // While value is non-null, every composition sets the state to it. The initialText effect
        // below therefore finds an empty state only if value itself is empty.
        textState.value = value
        // While value is non-null, onValueChanged(value) runs whenever value changes, not only on
        // edits. Keystrokes the caller does not feed back into value are replaced by value at the
        // next composition.
        LaunchedEffect(value) {
            onValueChanged(value)
        }
    }

    // The effect runs again whenever initialText changes, but it applies the text only to an empty
    // field. For example, if initialText goes from "" to "Ivan" while the field is empty, the
    // field shows "Ivan". If the user has already typed "x", the change is ignored.
    LaunchedEffect(initialText) {
        if (textState.value.isEmpty() && initialText.isNotEmpty()) textState.value =
            initialText
    }

    // The same interaction source is given to BasicTextField and to DecorationBox, so the
    // decoration sees the same focus and press events as the input.
    val interactionSource = remember { MutableInteractionSource() }
    val focusRequester = remember { FocusRequester() }
    val isFocused = remember { mutableStateOf(false) }

    // onValueChange stores the new text locally before reporting it, so the field shows the edit
    // even if the caller does nothing with it. DecorationBox is always given enabled true, isError
    // false and singleLine false, whatever the parameters say. Its container and indicator colours
    // are transparent and its padding is zero, so the card's border and padding are the only
    // visible frame. The placeholder appears while textState is empty and is inset 5dp from the
    // start.
    BasicTextField(
        value = textState.value,
        onValueChange = {
            textState.value = it
            onValueChanged(it)
        },
        modifier = Modifier
            .fillMaxWidth()
            .focusRequester(focusRequester)
            .onFocusChanged {
                isFocused.value = it.isFocused
            },
        enabled = enabled,
        textStyle = textStyle,
        keyboardOptions = keyboardOptions,
        singleLine = singleLine,
        interactionSource = interactionSource,
        decorationBox = { innerTextField ->
            TextFieldDefaults.DecorationBox(
                value = textState.value,
                innerTextField = innerTextField,
                enabled = true,
                singleLine = false,
                visualTransformation = VisualTransformation.None,
                interactionSource = interactionSource,
                isError = false,
                colors = TextFieldDefaults.colors(
                    focusedContainerColor = MzColors.transparent,
                    unfocusedContainerColor = MzColors.transparent,
                    disabledContainerColor = MzColors.transparent,
                    errorContainerColor = MzColors.transparent,
                    focusedIndicatorColor = MzColors.transparent,
                    unfocusedIndicatorColor = MzColors.transparent,
                    errorIndicatorColor = MzColors.transparent,
                ),
                contentPadding = PaddingValues(
                    start = MzPaddings.padding0Dp,
                    end = MzPaddings.padding0Dp,
                    bottom = MzPaddings.padding0Dp,
                    top = MzPaddings.padding0Dp,
                ),
                placeholder = {
                    Text(
                        text = placeHolderText,
                        modifier = Modifier
                            .padding(start = MzPaddings.padding5Dp),
                        style = MzTypography.textM.copy(
                            color = MzColors.black30
                        )
                    )
                }
            )
        }
    )
}

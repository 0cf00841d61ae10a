/*
 * Draws a multi-line text input inside an outlined card, with a label row above the text and a
 * character counter below the card. InnerTextField keeps the edited text in its own state and cuts
 * it to maxLength. It reports the text upward through the onChange lambda, which calls the
 * caller's callback and also updates count. count drives the "count/maxLength" label, while
 * isError turns the card border, the error text and the counter colour orange together. The fixed
 * height applies to the whole card, so the label, the paddings and the text area all share it.
 */
package ru.briratec.designsystem.compose.input

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material3.CardColors
import androidx.compose.material3.OutlinedCard
import androidx.compose.material3.Text
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp

import ru.briratec.designsystem.compose.color.MzColors
import ru.briratec.designsystem.compose.dimensions.MzBorderWidths
import ru.briratec.designsystem.compose.dimensions.MzCornerRadius
import ru.briratec.designsystem.compose.dimensions.MzPaddings
import ru.briratec.designsystem.compose.dimensions.MzSizes
import ru.briratec.designsystem.compose.typography.MzTypography

/**
 * value is read only on first composition, where it sets both the field text and count; after
 * that, edits flow out only through onValueChanged. height is taken as dp, so 250 gives a 250.dp
 * card that holds the label row, the inner paddings and the text area.
 */
@Composable
fun OutlinedTextFieldWithCounter(
    value: String = "",
    labelText: String,
    errorText: String = "",
    maxLength: Int = 1000,
    height: Int = 250,
    showIndicator: Boolean = false,
    isError: Boolean = false,
    onValueChanged: (String) -> Unit
) {

    // count starts at the length of the initial value and then changes only through onChange.
    var count by remember { mutableIntStateOf(value.length) }
    // Inside the card, the border colour is the only error sign, because the inner decoration box
    // is always drawn with isError set to false.
    val border = if (isError)
        BorderStroke(MzBorderWidths.border1Dp, MzColors.orange)
    else
        BorderStroke(MzBorderWidths.border1Dp, MzColors.black10)

    val shape = RoundedCornerShape(MzCornerRadius.radius15Dp)
    // All four colours are transparent, so the card adds no fill of its own and only its border
    // and children draw.
    val colors = CardColors(
        containerColor = MzColors.transparent,
        contentColor = MzColors.transparent,
        disabledContainerColor = MzColors.transparent,
        disabledContentColor = MzColors.transparent,
    )

    Column (
        modifier = Modifier.padding(
            top = MzPaddings.padding10Dp,
            bottom = MzPaddings.padding10Dp
        )
    ) {

        OutlinedCard(
            modifier = Modifier
                .fillMaxWidth()
                .height(height.dp),
            shape = shape,
            colors = colors,
            border = border
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .fillMaxHeight()
                    .padding(
                    start = MzPaddings.padding15Dp,
                    top = MzPaddings.padding10Dp,
                    end = MzPaddings.padding10Dp,
                    bottom = MzPaddings.padding10Dp
                )

            ) {
                // SpaceBetween pushes the optional indicator dot to the right edge, level with the
                // top of the label.
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.Top
                ) {
                    Text(
                        text = labelText,
                        color = Color.Gray,
                        style = MzTypography.textS
                    )

                    // The dot is drawn only when showIndicator is set and does not depend on
                    // isError, although it uses the same orange.
                    if (showIndicator) {
                        Canvas(
                            modifier = Modifier
                                .size(MzSizes.size8Dp)
                        ) {
                            drawCircle(MzColors.orange)
                        }
                    }
                }


                    // Keyed on onValueChanged and maxLength, so the same lambda instance survives
                    // recompositions, and InnerTextField's remembered handler is rebuilt only when
                    // one of these keys changes. The caller is notified before count is updated.
                    val onChange = remember(onValueChanged, maxLength) {
                        { it: String ->
                            onValueChanged(it)
                            // The input arrives already cut to maxLength: with maxLength 500, a
                            // 520-character paste shows 500 characters and "500/500", and
                            // onValueChanged receives those 500.
                            count = it.length.coerceAtMost(maxLength)
                        }
                    }

                // Only the first value passed here is used; the text shown afterwards is
                // InnerTextField's own state, not this parameter.
                InnerTextField(
                    modifier = Modifier,
                    value = value,
                    maxLength = maxLength,
                    onValueChanged = onChange
                )

            }
        }

        Row(
            modifier = Modifier.fillMaxWidth()
        ) {
            // Both branches take weight 1f, so the counter row is pushed to the right edge whether
            // or not the error text is shown.
            if (isError) {
                Text(
                    text = errorText,
                    modifier = Modifier
                        .weight(1f)
                        .fillMaxWidth()
                        .padding(
                            start = MzPaddings.padding15Dp,
                            top = MzPaddings.padding5Dp,
                            end = MzPaddings.padding15Dp
                        ),
                    color = MzColors.orange,
                    style = MzTypography.textM,
                )
            } else {
                Spacer(modifier = Modifier
                    .weight(1f)
                    .fillMaxWidth()
                )
            }

            Row(
                modifier = Modifier
                    .wrapContentSize()
                    .padding(top = MzPaddings.padding8Dp),
                verticalAlignment = Alignment.Bottom
                ) {
                // The count and the limit are separate Text elements so that only the count gets
                // medium weight and the error-dependent colour. For example, 42 characters with
                // maxLength 500 show 42 in blue, or orange on error, followed by /500 in the plain
                // small style.
                Text(
                    text = "$count",
                    style = MzTypography.textM.copy(
                        color = if (isError) MzColors.orange else MzColors.blue,
                        fontWeight = FontWeight.Medium
                    ),
                )
                Text(
                    text = "/$maxLength",
                    style = MzTypography.textS,
                )
            }

        }


    }
}

/**
 * Holds the edited text in local state so that typing updates the field at once, without waiting
 * for the caller to pass a new value back.
 */
@Composable
private fun InnerTextField(
    modifier: Modifier,
    value: String,
    maxLength: Int,
    onValueChanged: (String) -> Unit
) {
    var text by remember { mutableStateOf(value) }

    val interactionSource = remember { MutableInteractionSource() }

    val focusRequester = remember { FocusRequester() }
    var isFocused by remember {
        mutableStateOf(false)
    }

    // The field fills the width and the card height left below the label row, and it allows any
    // number of lines. Its decoration box sets the container and indicator colours to transparent
    // and uses zero content padding. As a result the card border and the text below the card are
    // the only frame and the only error sign.
    BasicTextField(
        value = text,
        onValueChange = remember(maxLength, onValueChanged) {
            {
                // Input is cut to maxLength, and the callback gets the same text that is shown
                text = it.take(maxLength)
                // This call reads the state assigned just above, so the assignment must come
                // first; in the other order the callback would receive the previous text.
                onValueChanged(text)
            }
        },
        modifier = modifier
            .fillMaxHeight()
            .fillMaxWidth()
            .focusRequester(focusRequester)
            .onFocusChanged { focusState ->
                isFocused = focusState.isFocused
            },
        enabled = true,
        readOnly = false,
        textStyle = MzTypography.textM,
        singleLine = false,
        maxLines = Int.MAX_VALUE,
        minLines = 1,
        interactionSource = interactionSource,
        decorationBox = @Composable { innerTextField ->
            TextFieldDefaults.DecorationBox(
                value = text,
                innerTextField = {
                    innerTextField()
                },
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
                    errorIndicatorColor = MzColors.transparent
                ),
                contentPadding = PaddingValues(
                    MzPaddings.padding0Dp,
                    MzPaddings.padding0Dp,
                    MzPaddings.padding0Dp,
                    MzPaddings.padding0Dp
                ),
            )
        },
    )
}

/**
 * Previews both light and dark themes with an empty value, so the counter reads 0/500 and the
 * orange dot shows. errorText is not displayed because isError keeps its default of false.
 */
@PreviewLightDark
@Composable
private fun OutlinedTextFieldItemPreview2() {
    OutlinedTextFieldWithCounter(
        labelText = "Комментарий",
        errorText = "Error",
        maxLength = 500,
        height = 250,
        showIndicator = true,
        onValueChanged = { }
    )

}

/*
 * A search input made of a leading search icon beside an outlined card that holds a single-line
 * text field with a placeholder and, while text is present, a clear button. SearchField lays out
 * the icon and the card and passes its text and callback to InnerTextField. InnerTextField keeps
 * its own TextFieldValue state and reports every edit as a plain string through onValueChanged.
 * ClearButton resets that state to empty and reports "" through the same callback, so the caller
 * sees edits and clears the same way.
 */
package ru.briratec.designsystem.compose.input

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material3.Card
import androidx.compose.material3.CardColors
import androidx.compose.material3.OutlinedCard
import androidx.compose.material3.Text
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import ru.briratec.designsystem.R
import ru.briratec.designsystem.compose.button.MzPreviewBox
import ru.briratec.designsystem.compose.color.MzColors
import ru.briratec.designsystem.compose.dimensions.MzBorderWidths
import ru.briratec.designsystem.compose.dimensions.MzCornerRadius
import ru.briratec.designsystem.compose.dimensions.MzPaddings
import ru.briratec.designsystem.compose.dimensions.MzSizes
import ru.briratec.designsystem.compose.typography.MzTypography

/**
 * Поле поиска.
 *
 * @param modifier модификатор
 * @param placeHolderText текст заглушки
 * @param onValueChanged callback изменения значения
 */
@Composable
fun SearchField(
    modifier: Modifier = Modifier,
    placeHolderText: String,
    text: String = "",
    onValueChanged: (String) -> Unit
) {
    // The row is fixed at size40Dp high. Height modifiers are held within incoming constraints, so
    // the card's size55Dp request is limited to the row's height.
    Row(
        modifier = modifier.height(MzSizes.size40Dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // fillMaxHeight makes the icon as tall as the row. The null contentDescription leaves the
        // icon without a spoken label for accessibility services.
        Image(
            imageVector = ImageVector.vectorResource(R.drawable.ic_search_32),
            contentDescription = null,
            modifier = Modifier
                .padding(end = MzPaddings.padding8Dp)
                .fillMaxHeight()
                .alignByBaseline()
        )
        // The four CardColors values are container, content, disabled container and disabled
        // content, all transparent. Only the 1dp black10 border draws the card's outline.
        OutlinedCard(
            modifier = Modifier
                .fillMaxWidth()
                .height(MzSizes.size55Dp),
            shape = RoundedCornerShape(MzCornerRadius.radius12Dp),
            colors = CardColors(
                MzColors.transparent,
                MzColors.transparent,
                MzColors.transparent,
                MzColors.transparent
            ),
            border = BorderStroke(MzBorderWidths.border1Dp, MzColors.black10)
        ) {

            // This weight modifier is applied to the BasicTextField inside InnerTextField's row.
            // The field takes the width left over, and the clear button stays at the row's end.
            InnerTextField(
                modifier = Modifier.weight(1f),
                placeHolderText = placeHolderText,
                text = text,
                onValueChanged = onValueChanged
            )
        }
    }
}

/**
 * Renders SearchField inside MzPreviewBox with an empty placeholder, the default empty text and a
 * no-op callback.
 */
@Composable
private fun SearchFieldPreview() {
    MzPreviewBox {
        SearchField(
            modifier = Modifier,
            placeHolderText = "",
            onValueChanged = {}
        )
    }
}

@Composable
private fun InnerTextField(
    modifier: Modifier = Modifier,
    placeHolderText: String,
    text: String,
    onValueChanged: (String) -> Unit
) {
    // The state is seeded from text on first composition and takes up later changes to the text
    // argument, keeping the selection. Between such changes the field owns its value and selection.
    val text = remember { mutableStateOf(TextFieldValue(text)) }.also { state ->
        remember(text) { if (state.value.text != text) state.value = state.value.copy(text = text) }
    }
    // The same source goes to both BasicTextField and DecorationBox, so the decoration follows the
    // field's focus and press interactions.
    val interactionSource = remember { MutableInteractionSource() }
    val focus = remember { FocusRequester() }
    val isFocused = remember { mutableStateOf(false) }

    // This padding is the inset between the card's border and the text. The modifier parameter is
    // used on the text field, not here.
    Row(
        modifier = Modifier.padding(
            start = MzPaddings.padding15Dp,
            top = MzPaddings.padding10Dp,
            end = MzPaddings.padding12Dp,
            bottom = MzPaddings.padding10Dp
        ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {

        // onValueChange stores the whole TextFieldValue, keeping cursor and selection, and then
        // passes only the string up. For example, typing "a" after "c" stores "ca" with the cursor
        // at 2 and calls onValueChanged("ca"). In the decoration, the transparent indicator colors
        // remove the underline and the zero contentPadding adds no inset beyond the row's padding.
        // DecorationBox shows the placeholder only while the value is empty.
        BasicTextField(
            value = text.value,
            onValueChange = {
                text.value = it
                onValueChanged(it.text)
            },
            modifier = modifier
                .focusRequester(focus)
                .onFocusChanged {
                // This runs on every focus change and records whether the field currently holds
                // focus.
                isFocused.value = it.isFocused
            },
            textStyle = MzTypography.textM,
            singleLine = true,
            interactionSource = interactionSource,
            decorationBox = {
                TextFieldDefaults.DecorationBox(
                    value = text.value.text,
                    innerTextField = it,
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
                    placeholder = {
                        Text(
                            text = placeHolderText,
                            modifier = Modifier.padding(
                                start = MzPaddings.padding5Dp
                            ),
                            style = MzTypography.textM.copy(color = MzColors.black30)
                        )
                    },
                    contentPadding = PaddingValues(
                        MzPaddings.padding0Dp,
                        MzPaddings.padding0Dp,
                        MzPaddings.padding0Dp,
                        MzPaddings.padding0Dp
                    )
                )
            }
        )
        // The button is composed only while the current value is non-empty. After a clear, the
        // empty value removes it on the next recomposition.
        if (text.value.text.isNotEmpty()) {
            // A click replaces the state with a fresh empty TextFieldValue, which also moves the
            // cursor to 0, and then reports "". If the caller then passes "" back as text, the
            // keyed block finds the texts equal and leaves the state as it is.
            ClearButton(
                modifier = Modifier.align(Alignment.CenterVertically),
                onClick = {
                    text.value = TextFieldValue("")
                    onValueChanged("")
                }
            )
        }
    }
}

/**
 * A 16dp square card on a blue background that holds a close icon. A tap on either the card or the
 * icon calls onClick.
 */
@Composable
private fun ClearButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit
) {
    // Passing onClick to Card makes the whole 16dp square clickable.
    Card(
        onClick = { onClick() },
        modifier = modifier
            .height(MzSizes.size16Dp)
            .width(MzSizes.size16Dp),
        shape = RoundedCornerShape(MzCornerRadius.radius4Dp),
        colors = CardColors(
            MzColors.blueBackground,
            MzColors.blueBackground,
            MzColors.blueBackground,
            MzColors.blueBackground
        )
    ) {
        // The 4dp padding on every side leaves 8dp for the icon inside the 16dp card. The icon's
        // own clickable calls the same onClick, so taps on the icon are handled there.
        Image(
            imageVector = ImageVector.vectorResource(R.drawable.ic_close_24),
            contentDescription = null,
            modifier = Modifier
                .padding(MzPaddings.padding4Dp)
                .clickable(onClick = { onClick() })
        )
    }
}

/*
 * A single-line search field built from BasicTextField with a Material 3 outlined decoration: a
 * leading search icon, a placeholder and a trailing clear control. The query is held in saveable
 * state inside the composable. Callers cannot set the query from outside and only receive it
 * through load. One interaction source is shared by the field, the decoration box and the
 * container, so focus drives both the outline styling and the border color. Clearing sets the
 * state to an empty string and reports it through the same callback, so load must accept "" as
 * well as real queries.
 */
package ru.briratec.designsystem.compose.search

import androidx.compose.foundation.Image
import androidx.compose.foundation.focusable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.input.VisualTransformation
import ru.briratec.designsystem.R
import ru.briratec.designsystem.compose.color.MzColors
import ru.briratec.designsystem.compose.dimensions.MzCornerRadius
import ru.briratec.designsystem.compose.dimensions.MzPaddings
import ru.briratec.designsystem.compose.dimensions.MzSizes
import ru.briratec.designsystem.compose.typography.MzTypography

/**
 * Поисковая строка с поддержкой поиска по тексту.
 *
 * Отображает строку ввода с плейсхолдером и кнопкой очистки (отображается при наличии текста).
 * При каждом изменении текста вызывает [load].
 *
 * @param modifier модификатор композиции
 * @param placeholderText текст-подсказка при пустой строке
 * @param load коллбэк, вызываемый при изменении текста, принимает текущий текст запроса
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun MzSearchbarItem(
    modifier: Modifier = Modifier,
    placeholderText: String,
    load: (String) -> Unit,
) {
    // Passed to BasicTextField, DecorationBox and ContainerBox, so all three react to the same
    // focus events.
    val interactionSource = remember { MutableInteractionSource() }
    // rememberSaveable keeps the query across configuration changes. load runs only from the edit
    // and clear handlers below, so a restored query is not sent to load again.
    val searchText = rememberSaveable { mutableStateOf("") }
    // Changing focus recomposes the function and recomputes the border color below.
    val focusedState by interactionSource.collectIsFocusedAsState()
    // Attached to the field so the tap handler on the clear image can move focus back to the input
    // after wiping the text.
    val focusRequester = remember { FocusRequester() }

    // The border is blue while focused or while text is present, otherwise black10. For example,
    // unfocused with "abc" stays blue, and unfocused and empty becomes black10. The same value is
    // used for the focused, unfocused and disabled borders, so this expression alone decides the
    // border color.
    val colors = if (focusedState) MzColors.blue
    else if (searchText.value.isNotEmpty()) MzColors.blue else MzColors.black10
    // Used for both the typed text and the placeholder so they render at the same size and line
    // up.
    val textStyle = MzTypography.textL

    // onValueChange stores the new text first and then passes that same value to load. So load
    // runs synchronously on every edit, including deleting the last character, which sends an
    // empty string.
    BasicTextField(
        modifier = modifier
            .fillMaxWidth()
            .height(MzSizes.size48Dp)
            .focusRequester(focusRequester),
        value = searchText.value,
        onValueChange = {
            searchText.value = it
            load.invoke(searchText.value)
        },
        textStyle = textStyle,
        singleLine = true,
        interactionSource = interactionSource,
        decorationBox = { innerTextField ->
            val containerPaddings = PaddingValues(
                MzPaddings.padding0Dp,
                MzPaddings.padding0Dp,
                MzPaddings.padding0Dp,
                MzPaddings.padding0Dp
            )
            OutlinedTextFieldDefaults.DecorationBox(
                value = searchText.value,
                visualTransformation = VisualTransformation.None,
                innerTextField = innerTextField,
                singleLine = true,
                enabled = true,
                interactionSource = interactionSource,
                leadingIcon = { Icon(painter = painterResource(R.drawable.ic_search), contentDescription = null) },
                placeholder = {
                    Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.CenterStart) {
                        // The full-width Box with CenterStart alignment centers the placeholder
                        // vertically at the start edge.
                        Text(
                            text = placeholderText,
                            style = textStyle,
                            color = MzColors.black30
                        )
                    }
                },
                container = {
                    OutlinedTextFieldDefaults.ContainerBox(
                        enabled = true,
                        isError = false,
                        interactionSource = interactionSource,
                        colors = OutlinedTextFieldDefaults.colors(
                            focusedContainerColor = MzColors.white,
                            unfocusedContainerColor = MzColors.white,
                            focusedBorderColor = colors,
                            unfocusedBorderColor = colors,
                            disabledBorderColor = colors,
                            errorBorderColor = MzColors.black10,
                        ),
                        shape = RoundedCornerShape(MzCornerRadius.radius12Dp),
                        focusedBorderThickness = MzSizes.size1Dp,
                        unfocusedBorderThickness = MzSizes.size1Dp
                    )
                },
                trailingIcon = {
                    if (searchText.value.isNotEmpty())
                        IconButton(onClick = {
                            searchText.value = ""
                            load.invoke(searchText.value)
                        }) {
                            // The image has its own tap detector, which also requests focus back
                            // to the field, unlike the IconButton onClick. Both paths set the text
                            // to an empty string and then call load with it.
                            Image(
                                painter = painterResource(R.drawable.ic_search_bar_clear),
                                contentDescription = null,
                                modifier = Modifier
                                    .size(MzSizes.size16Dp)
                                    .pointerInput(Unit) {
                                        // pointerInput keyed on Unit sets up the detector once.
                                        // Its lambda reads searchText and focusRequester, which
                                        // are remembered, so the references it captures keep
                                        // pointing at the live state.
                                        detectTapGestures(
                                            onTap = {
                                                searchText.value = ""
                                                load.invoke(searchText.value)
                                                focusRequester.requestFocus()
                                            }
                                        )
                                    }
                                    .focusable(false)
                                    .semantics {
                                        // focusable(false) keeps the image out of focus traversal.
                                        // The Button role marks it as actionable for accessibility
                                        // services even though its content description is null.
                                        role = Role.Button
                                    }
                            )
                        }
                },
                contentPadding = containerPaddings
            )
        }
    )
}

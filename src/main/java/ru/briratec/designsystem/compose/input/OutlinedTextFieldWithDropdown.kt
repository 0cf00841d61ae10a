/*
 * Builds a form input that pairs a single-line text field with a dropdown list of fixed choices,
 * both writing into the same text state. The public composable owns all the state: the typed text,
 * whether the menu is open, the chosen index and the measured field size. Typing flows up from
 * InnerTextField, while a menu pick writes the chosen string directly. Both routes update the
 * local text and then call onValueChanged. The card's measured width is fed back to size the popup
 * menu, so the menu gets its real width only after the card has been laid out once.
 */
package ru.briratec.designsystem.compose.input

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material3.CardColors
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedCard
import androidx.compose.material3.Text
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.toSize
import ru.briratec.designsystem.R
import ru.briratec.designsystem.compose.button.MzPreviewBox
import ru.briratec.designsystem.compose.color.MzColors
import ru.briratec.designsystem.compose.dimensions.MzAlphaValue
import ru.briratec.designsystem.compose.dimensions.MzBorderWidths
import ru.briratec.designsystem.compose.dimensions.MzCornerRadius
import ru.briratec.designsystem.compose.dimensions.MzPaddings
import ru.briratec.designsystem.compose.dimensions.MzSizes
import ru.briratec.designsystem.compose.dropdown.isNotLastListItem
import ru.briratec.designsystem.compose.typography.MzTypography

/**
 * Draws a white outlined card holding a label, an editable line and an arrow button, with a menu
 * of dropdownItems below it. When enabled is false the whole column is drawn at half alpha, the
 * arrow ignores clicks and the text field is disabled.
 */
@Composable
fun OutlinedTextFieldWithDropdown(
    modifier: Modifier = Modifier,
    labelText: String,
    enabled: Boolean = true,
    hasError: Boolean = false,
    initialText: String = "",
    dropdownItems: List<String>,
    onValueChanged: (String) -> Unit
) {
    // remember is keyed on hasError, so a later change to the parameter shows or hides the dot.
    val hasErrorState = remember(hasError) { mutableStateOf(hasError) }
    // -1 matches no index, so no item shows a check mark until the user picks one.
    val selectedIndex = remember { mutableIntStateOf(-1) }
    val expanded = remember { mutableStateOf(false) }
    // Holds the card's size in pixels, rewritten on every layout pass; it is Size.Zero until the
    // first pass.
    val textFieldSize = remember { mutableStateOf(Size.Zero) }
    // Has no key, so initialText is read only on the first composition; later changes to that
    // argument do not replace what is shown.
    val text = remember { mutableStateOf(initialText) }

    Column(
        modifier = modifier.alpha(if (enabled) MzAlphaValue.FULL_ALPHA else MzAlphaValue.HALF_ALPHA)
    ) {
        // The height is fixed at 55 dp, and onGloballyPositioned records the measured size that
        // the menu width is derived from below.
        OutlinedCard(
            modifier =
                Modifier.fillMaxWidth()
                    .height(MzSizes.size55Dp)
                    .onGloballyPositioned { textFieldSize.value = it.size.toSize() },
            shape = RoundedCornerShape(MzCornerRadius.radius15Dp),
            colors =
                CardColors(MzColors.white, MzColors.transparent, MzColors.white, MzColors.transparent),
            border = BorderStroke(MzBorderWidths.border1Dp, MzColors.black10)
        ) {
            // Both columns overlap inside this Box. CenterEnd pins the small icon column to the
            // right edge, while the text column fills the height and keeps 35 dp of end padding so
            // typed text does not run under the arrow.
            Box(
                modifier = Modifier.fillMaxWidth().fillMaxHeight(),
                contentAlignment = Alignment.CenterEnd
            ) {
                Column(
                    verticalArrangement = Arrangement.SpaceBetween,
                    horizontalAlignment = Alignment.End
                ) {
                    // The orange dot sits above the arrow in the same column, and SpaceBetween
                    // pushes the two apart.
                    if (hasErrorState.value) {
                        Canvas(
                            modifier =
                                Modifier
                                    .padding(end = MzPaddings.padding10Dp)
                                    .size(MzSizes.size8Dp)
                        ) { drawCircle(MzColors.orange) }
                    }
                    // The check on enabled keeps a disabled field from opening its menu. The same
                    // expanded state both picks the arrow icon and opens the DropdownMenu.
                    IconButton(
                        onClick = { if (enabled) expanded.value = !expanded.value },
                        modifier =
                            Modifier
                                .size(MzSizes.size25Dp)
                                .padding(end = MzPaddings.padding2Dp)
                    ) {
                        // The arrow points up while the menu is open and down while it is closed.
                        Icon(
                            imageVector =
                                if (expanded.value) {
                                    ImageVector.vectorResource(R.drawable.ic_up_24)
                                } else {
                                    ImageVector.vectorResource(R.drawable.ic_down_24)
                                },
                            contentDescription = null,
                            tint = MzColors.black100
                        )
                    }
                }

                Column(
                    modifier =
                        Modifier.fillMaxHeight()
                            .padding(
                                start = MzPaddings.padding15Dp,
                                top = MzPaddings.padding10Dp,
                                end = MzPaddings.padding35Dp,
                                bottom = MzPaddings.padding10Dp
                            )
                ) {
                    Text(
                        text = labelText,
                        color = Color.Gray,
                        style = MzTypography.textS,
                        modifier = Modifier.fillMaxWidth()
                    )
                    // A keystroke first updates the local text so the field redraws with it, then
                    // reports the new value to the caller.
                    InnerTextField(text.value, enabled) {
                        text.value = it
                        onValueChanged(it)
                    }
                }
            }
        }
        Spacer(Modifier.height(MzSizes.size5Dp).fillMaxWidth())
        // Overrides only the extraSmall shape for this subtree, which Material3 menus use for
        // their container. The popup gets 16 dp corners without touching the theme elsewhere.
        MaterialTheme(
            shapes =
                MaterialTheme.shapes.copy(
                    extraSmall = RoundedCornerShape(MzCornerRadius.radius16Dp)
                )
        ) {
            // The width converts the stored pixel width to dp with the current density, so the
            // menu matches the card; for example, 1080 px at density 3.0 gives 360 dp. Before the
            // card is measured, the menu is 0 dp wide.
            DropdownMenu(
                expanded = expanded.value,
                modifier = Modifier
                    .width(LocalDensity.current.run { textFieldSize.value.width.toDp() })
                    .background(MzColors.white),
                onDismissRequest = { expanded.value = false }
            ) {
                // Picking an item copies its text into the field, reports it, remembers its index
                // for the check mark and closes the menu. An empty list gives an empty menu.
                dropdownItems.forEachIndexed { index, item ->
                    DropdownMenuItem(
                        text = { Text(item) },
                        onClick = { text.value = item
                            onValueChanged(item)
                            selectedIndex.value = index
                            expanded.value = false },
                        trailingIcon = {
                            if (selectedIndex.value == index) {
                                Icon(
                                    imageVector = ImageVector.vectorResource(R.drawable.ic_check_simple_24),
                                    contentDescription = null
                                )
                            }
                        }
                    )
                    // A thin divider follows each item for which isNotLastListItem returns true,
                    // given the list size and the item's index.
                    val isNotLastItem = isNotLastListItem(dropdownItems.size, index)
                    if (isNotLastItem) {
                        HorizontalDivider(color = MzColors.black5)
                    }
                }
            }
        }
    }
}

/**
 * Shows the field in light and dark themes with the sample regions and no error dot.
 */
@PreviewLightDark
@Composable
private fun OutlinedTextFieldWithDropdownPreview() {
    MzPreviewBox { OutlinedTextFieldWithDropdown(
        Modifier.fillMaxWidth().padding(MzPaddings.padding15Dp),
        labelText = "Регион",
        dropdownItems = dropdownItems,
        onValueChanged = {},
        hasError = false
    ) }
}

/**
 * Sample choices fed to the preview.
 */
val dropdownItems = listOf(
    "Москва",
    "Московское село",
    "Московский посёлок"
)

/**
 * Draws the editable line without Material's own background, indicator or padding, so it blends
 * into the surrounding card. It keeps no text of its own and shows whatever value the caller
 * passes.
 */
@Composable
private fun InnerTextField(
    value: String,
    enabled: Boolean,
    onValueChange: (String) -> Unit
) {
    val interactionSource =  remember { MutableInteractionSource() }
    val focusRequester = remember { FocusRequester() }
    val isFocused = remember { mutableStateOf(false) }

    // singleLine keeps the input on one scrolling line, which fits under the label inside the
    // fixed-height card.
    BasicTextField(
        value = value,
        onValueChange = { onValueChange(it) },
        interactionSource = interactionSource,
        enabled = enabled,
        modifier = Modifier
            .focusRequester(focusRequester)
            .fillMaxWidth()
            .onFocusChanged { focusState -> isFocused.value = focusState.isFocused },
        textStyle = MzTypography.textM,
        singleLine = true,
    ) {
        // Every container and indicator color is transparent and every padding is zero. Only the
        // text is drawn over the card's white surface, lined up with the label's left edge.
        TextFieldDefaults.DecorationBox(
            value = value,
            enabled = true,
            visualTransformation = VisualTransformation.None,
            interactionSource = interactionSource,
            innerTextField = it,
            singleLine = false,
            colors =
                TextFieldDefaults.colors(
                    focusedIndicatorColor = MzColors.transparent,
                    unfocusedIndicatorColor = MzColors.transparent,
                    errorIndicatorColor = MzColors.transparent,
                    focusedContainerColor = MzColors.transparent,
                    unfocusedContainerColor = MzColors.transparent,
                    disabledContainerColor = MzColors.transparent,
                    errorContainerColor = MzColors.transparent
                ),
            contentPadding =
                PaddingValues(
                    start = MzPaddings.padding0Dp,
                    top = MzPaddings.padding0Dp,
                    end = MzPaddings.padding0Dp,
                    bottom = MzPaddings.padding0Dp
                )
        )
    }
}

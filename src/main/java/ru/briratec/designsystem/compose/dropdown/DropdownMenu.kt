/*
 * Draws an outlined field-style button with a label, the current value and an arrow, and under it
 * a Material 3 dropdown menu listing the given strings. Clicking the button opens the menu.
 * Picking an item shows it in the button, puts a check mark beside it, closes the menu and reports
 * the item through the callback. The button's measured pixel size is kept in remembered state so
 * the menu can be drawn at the same width. The text shown, the open flag and the selected index
 * are remembered state read by both the button and the menu.
 */
package ru.briratec.designsystem.compose.dropdown

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.toSize
import ru.briratec.designsystem.R
import ru.briratec.designsystem.compose.color.MzColors
import ru.briratec.designsystem.compose.dimensions.MzAlphaValue
import ru.briratec.designsystem.compose.dimensions.MzBorderWidths
import ru.briratec.designsystem.compose.dimensions.MzCornerRadius
import ru.briratec.designsystem.compose.dimensions.MzPaddings
import ru.briratec.designsystem.compose.dimensions.MzSizes
import ru.briratec.designsystem.compose.typography.MzTypography

/**
 * The width parameter does not set the menu's width; it is used as start and end padding around
 * the menu's anchor Box. The caller's modifier is applied to the button, not to the outer Column.
 */
@Composable
fun DropdownMenu(
    modifier: Modifier = Modifier,
    label: String = stringResource(R.string.dropdown_menu_default_label),
    dropdownItems: List<String>,
    width: Dp = MzSizes.size0Dp,
    showIndicator: Boolean = false,
    value: String = "",
    enabled: Boolean = true,
    style: TextStyle = MzTypography.headlineH5,
    onValueChanged: (String) -> Unit,
) {
    // The shown text starts empty and is overwritten from value each time value changes, because
    // the effect restarts on a new key. A choice made in the menu stays shown until the parent
    // passes a different value. On the first composition the text is empty until the effect has
    // run.
    val text = remember { mutableStateOf("") }
    LaunchedEffect(value) {
        text.value = value
    }
    // -1 matches no item index, so no check mark is drawn until an item is clicked. Setting value
    // from outside does not change this index.
    val selectedIndex = remember { mutableIntStateOf(-1) }
    val expanded = remember { mutableStateOf(false) }
    // Holds the button's size in pixels, written by onGloballyPositioned. It is Size.Zero until
    // the first layout pass, so until then the menu width converts to 0dp.
    val size = remember { mutableStateOf(Size.Zero) }
    val focusManager = LocalFocusManager.current

    // The fixed 56dp height bounds the button, which fills it with fillMaxSize.
    Column(
        modifier = Modifier.height(MzSizes.size56Dp),
    ) {
        // The click only opens the menu. It is closed by a dismiss request or an item click. The
        // disabled colors equal the enabled ones, so the half alpha is the only visual sign of the
        // disabled state.
        OutlinedButton(
            onClick = {
                expanded.value = true
            },
            modifier = modifier
                .fillMaxSize()
                .alpha(if (enabled) MzAlphaValue.FULL_ALPHA else MzAlphaValue.HALF_ALPHA)
                .onGloballyPositioned { coordinates ->
                    // This value is used to assign to the DropDown the same width
                    size.value = coordinates.size.toSize()
                },
            enabled = enabled,
            shape = RoundedCornerShape(MzCornerRadius.radius15Dp),
            colors = ButtonDefaults.buttonColors(
                containerColor = MzColors.white,
                contentColor = MzColors.black100,
                disabledContainerColor = MzColors.white,
                disabledContentColor = MzColors.black100,
            ),
            border = BorderStroke(
                width = MzBorderWidths.border1Dp,
                color = MzColors.black10,
            ),
            contentPadding = PaddingValues(
                start = MzPaddings.padding15Dp,
                top = MzPaddings.padding10Dp,
            ),
        ) {
            Column(
                modifier = Modifier
                    .fillMaxSize(),
            ) {
                // Label row: the label on the left and, when showIndicator is true, an 8dp orange
                // dot on the right.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(end = MzPaddings.padding10Dp),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Text(
                        text = label,
                        color = MzColors.black60,
                        style = MzTypography.textS,
                    )
                    if (showIndicator) {
                        Canvas(
                            modifier = Modifier
                                .size(MzSizes.size8Dp),
                            onDraw = {
                                drawCircle(
                                    color = MzColors.orange,
                                )
                            },
                        )
                    }
                }
                // Value row: the current text on the left and an arrow that points up while the
                // menu is open and down while it is closed.
                Row(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(end = MzPaddings.padding2Dp),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Text(
                        text = text.value,
                        modifier = Modifier.fillMaxHeight(),
                        color = MzColors.black100,
                        style = style,
                    )
                    Icon(
                        imageVector = if (expanded.value) {
                            ImageVector.vectorResource(R.drawable.ic_up_24)
                        } else {
                            ImageVector.vectorResource(R.drawable.ic_down_24)
                        },
                        contentDescription = null,
                        modifier = Modifier
                            .padding(bottom = MzPaddings.padding8Dp)
                            .size(MzSizes.size25Dp),
                        tint = MzColors.black100,
                    )
                }
            }
        }
        // The anchor Box sits 5dp below the button. Equal start and end padding of width shifts
        // where the menu is placed.
        Box(
            modifier = Modifier.padding(
                start = width,
                top = MzPaddings.padding5Dp,
                end = width,
            ),
        ) {
            // The themed copy only replaces the extraSmall shape, which the Material 3 menu uses
            // for its container corners, so the menu gets 16dp rounded corners.
            MaterialTheme(
                shapes = MaterialTheme.shapes.copy(
                    extraSmall = RoundedCornerShape(MzCornerRadius.radius16Dp),
                ),
            ) {
                // Menu width comes from the measured button. For example, a 300px-wide button at
                // density 2 gives a 150dp-wide menu.
                androidx.compose.material3.DropdownMenu(
                    expanded = expanded.value,
                    onDismissRequest = {
                        expanded.value = false
                    },
                    modifier = Modifier
                        .width(with(LocalDensity.current) { size.value.width.toDp() })
                        .background(MzColors.white),
                ) {
                    // Rows follow list positions, so duplicate strings each get their own row, and
                    // only the clicked row's index is checked. On click, focus is cleared and the
                    // state is updated before the callback is called last. The callback therefore
                    // runs with the menu already closed and the new text set.
                    dropdownItems.forEachIndexed { index, item ->
                        DropdownMenuItem(
                            text = {
                                Text(
                                    text = item,
                                    style = MzTypography.headlineH5,
                                )
                            },
                            onClick = {
                                focusManager.clearFocus()
                                text.value = item
                                selectedIndex.intValue = index
                                expanded.value = false
                                onValueChanged.invoke(item)
                            },
                            trailingIcon = {
                                // Check mark next to the selected item
                                if (selectedIndex.intValue == index) {
                                    // The check icon is drawn only in the row whose index equals
                                    // selectedIndex, so at most one row shows it.
                                    Icon(
                                        imageVector = ImageVector.vectorResource(R.drawable.ic_check_simple_24),
                                        contentDescription = null,
                                    )
                                }
                            },
                        )
                        // Dividers go between rows only. For 3 items, rows 0 and 1 get a divider
                        // and row 2 does not.
                        if (isNotLastListItem(dropdownItems.size, index)) {
                            HorizontalDivider(
                                color = MzColors.black5,
                            )
                        }
                    }
                }
            }
        }
    }
}

/**
 * Returns true when index is before the last position, that is, index < itemsSize - 1. For
 * itemsSize 3 it gives true for indices 0 and 1 and false for 2. For itemsSize 1 it is false for
 * index 0, so a single item gets no divider.
 */
fun isNotLastListItem(itemsSize: Int, index: Int) =
    itemsSize - 1 > index

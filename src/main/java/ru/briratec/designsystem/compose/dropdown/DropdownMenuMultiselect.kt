/*
 * Renders a multi-select dropdown: an outlined button shows the first selected string plus a count
 * of the rest, and tapping it opens a menu as wide as the button. The selection lives in one
 * remembered state list that every control reads and edits. Option rows and their checkboxes
 * toggle membership, chips at the top remove one entry, and a trailing icon button clears them
 * all. Because the list is snapshot state, each edit recomposes the title, chips and checkbox
 * marks together. Options are matched by string equality, so equal strings in dropdownItems share
 * one selection state.
 */
package ru.briratec.designsystem.compose.dropdown

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.toSize
import ru.briratec.designsystem.R
import ru.briratec.designsystem.compose.button.MzSmallCheckbox
import ru.briratec.designsystem.compose.color.MzColors
import ru.briratec.designsystem.compose.dimensions.MzBorderWidths
import ru.briratec.designsystem.compose.dimensions.MzCornerRadius
import ru.briratec.designsystem.compose.dimensions.MzPaddings
import ru.briratec.designsystem.compose.dimensions.MzSizes
import ru.briratec.designsystem.compose.typography.MzTypography

/**
 * Takes only the option strings; the selection is held internally and no callback reports it, so
 * it is lost when this call leaves the composition.
 */
@Suppress("LongMethod")
@Composable
fun DropdownMenuMultiselect(
    dropdownItems: List<String>,
) {
    // Reassigned on every recomposition from items, so it always mirrors the current selection
    // rather than holding its own.
    val title = remember { mutableStateOf("") }
    // Keeps selection order; the first entry picked is the one named in the title.
    val items = remember { mutableStateListOf<String>() }
    var isExpanded by remember { mutableStateOf(false) }

    // Measured size in pixels; stays Size.Zero until the button's first layout pass.
    var buttonSize by remember { mutableStateOf(Size.Zero) }

    // With items ["Red", "Blue", "Green"] this yields "Red +2"; with one item just "Red"; with
    // none the title is empty.
    title.value = buildString {
        if (items.isNotEmpty()) {
            append(items.first())
            if (items.size > 1) {
                append(" +${items.size - 1}")
            }
        } else {
            append("")
        }
    }

    Column {
        OutlinedButton(
            onClick = { isExpanded = true },
            modifier = Modifier
                .fillMaxWidth()
                .onGloballyPositioned { coordinates ->
                    buttonSize = coordinates.size.toSize()
                },
            shape = RoundedCornerShape(MzCornerRadius.radius15Dp),
            border = BorderStroke(
                MzBorderWidths.border1Dp,
                MzColors.black10
            ),
            contentPadding = PaddingValues(
                start = MzPaddings.padding15Dp,
                top = MzPaddings.padding10Dp,
                bottom = MzPaddings.padding10Dp
            )
        ) {
            Row(
                modifier = Modifier.fillMaxSize(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Column(
                    modifier = Modifier
                        .fillMaxHeight()
                        .padding(
                            end = MzPaddings.padding10Dp
                        )
                ) {
                    Text(
                        text = "Lable",
                        color = Color.Gray,
                        style = MzTypography.textS
                    )
                    Text(
                        text = title.value,
                        color = MzColors.black100,
                        style = MzTypography.headlineH5,
                    )
                }

                // Arrow points up while the menu is open and down while it is closed.
                val icon = if (isExpanded) {
                    ImageVector.vectorResource(id = R.drawable.ic_up_24)
                } else {
                    ImageVector.vectorResource(id = R.drawable.ic_down_24)
                }

                Icon(
                    modifier = Modifier.size(MzSizes.size25Dp),
                    tint = MzColors.black100,
                    imageVector = icon,
                    contentDescription = null
                )
            }
        }

        Spacer(modifier = Modifier.height(MzSizes.size5Dp))

        // Overrides the extraSmall shape slot only inside this scope, because the Material3 menu
        // takes its default container shape from that slot.
        MaterialTheme(
            shapes = MaterialTheme.shapes.copy(
                extraSmall = RoundedCornerShape(MzCornerRadius.radius16Dp)
            )
        ) {

            // Dismissing by tapping outside or pressing back only closes the menu; the selection
            // stays as it is.
            DropdownMenu(
                expanded = isExpanded,
                onDismissRequest = { isExpanded = false },
                modifier = Modifier
                    .width(with(LocalDensity.current) { buttonSize.width.toDp() })
                    .background(MzColors.white),
            ) {
                // The chip area and its divider appear only while at least one item is selected.
                if (items.isNotEmpty()) {
                    FlowRow(
                        modifier = Modifier
                            .padding(MzPaddings.padding15Dp),
                        horizontalArrangement = Arrangement.spacedBy(MzPaddings.padding4Dp),
                        verticalArrangement = Arrangement.spacedBy(MzPaddings.padding4Dp)
                    ) {
                        // The inner lambda's item shadows the outer one, but both hold the same
                        // string, since each chip passes back its own text.
                        items.forEach { item ->
                            DropdownMultiselectItem(item) { item ->
                                items.remove(item)
                            }
                        }
                    }

                    HorizontalDivider(color = MzColors.black5)
                }

                // One full-width row per option, each followed by a divider, in the order the
                // caller gave.
                dropdownItems.forEach { item ->
                    TextButton(
                        contentPadding = PaddingValues(
                            horizontal = MzPaddings.padding15Dp
                        ),
                        onClick = {
                            if (items.contains(item)) {
                                // Tapping anywhere on the row toggles: an already selected string
                                // is removed, any other is appended to the end.
                                items.remove(item)
                            } else {
                                items.add(item)
                            }
                        },
                        modifier = Modifier.fillMaxSize(),
                        shape = RoundedCornerShape(MzCornerRadius.radius0Dp)
                    ) {
                        Text(
                            text = item,
                            modifier = Modifier.padding(all = MzPaddings.padding0Dp),
                            style = MzTypography.headlineH5
                        )
                        // Takes all free width so the checkbox sits at the row's right edge.
                        Spacer(modifier = Modifier.weight(1f))
                        // Reflects membership in items, so it stays in step with row taps, chip
                        // removals and the clear button.
                        MzSmallCheckbox(
                            checked = items.contains(item),
                            enabled = true
                        ) {
                            // Adds on check and removes on uncheck, writing to the same list as
                            // the row tap.
                            if (it) {
                                items.add(item)
                            } else {
                                items.remove(item)
                            }
                        }
                    }

                    HorizontalDivider(color = MzColors.black5)
                }

                // Clear-all icon is shown only while something is selected; tapping it empties
                // items, which also empties the title and hides the chips.
                if (items.isNotEmpty()) {
                    TextButton(
                        contentPadding = PaddingValues(MzPaddings.padding0Dp),
                        onClick = { items.clear() },
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(
                                all = MzPaddings.padding0Dp,
                            ),
                        shape = RoundedCornerShape(MzCornerRadius.radius0Dp),
                        content = {
                            Icon(
                                modifier = Modifier.size(MzSizes.size25Dp),
                                imageVector = ImageVector.vectorResource(id = R.drawable.ic_delete_24),
                                tint = MzColors.black100,
                                contentDescription = null,
                            )
                        }
                    )
                }
            }
        }
    }
}

/**
 * Draws one selected value as a rounded chip and forwards removal to the caller, which owns the
 * list.
 */
@Composable
private fun DropdownMultiselectItem(
    item: String,
    onRemove: (item: String) -> Unit,
) {
    // Uneven padding (larger start, smaller end) keeps the close icon close to the chip's right
    // edge.
    Row(
        modifier = Modifier
            .background(MzColors.black5, RoundedCornerShape(MzCornerRadius.radius16Dp))
            .padding(
                start = MzPaddings.padding12Dp,
                top = MzPaddings.padding4Dp,
                end = MzPaddings.padding6Dp,
                bottom = MzPaddings.padding4Dp
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        Text(
            text = item,
            modifier = Modifier.padding(all = MzPaddings.padding0Dp),
            style = MzTypography.headlineH5
        )

        Icon(
            modifier = Modifier
                .padding(
                    start = MzPaddings.padding4Dp
                )
                .clickable {
                    // Only the close icon is clickable; tapping the text does nothing.
                    onRemove(item)
                },
            imageVector = ImageVector.vectorResource(id = R.drawable.ic_close_24),
            contentDescription = null,
        )
    }
}

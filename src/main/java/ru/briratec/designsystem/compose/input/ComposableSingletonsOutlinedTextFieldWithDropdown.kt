/*
 * Holds a composable lambda that renders OutlinedTextFieldWithDropdown with items fetched from
 * getDropdownItems.
 */
package ru.briratec.designsystem.compose.input

import androidx.compose.runtime.Composable

public val _lambda_1909633138: @Composable () -> Unit =
        @Composable
{
    // The list is fetched again each time this lambda composes.
    val dropdownItemList: List<String> = getDropdownItems()
    // isDropdownCanOpening is passed as false.
    OutlinedTextFieldWithDropdown(label = "Label",
                                  isDropdownCanOpening = false,
                                  itemList = dropdownItemList,
                                  onValueChange = {})
}

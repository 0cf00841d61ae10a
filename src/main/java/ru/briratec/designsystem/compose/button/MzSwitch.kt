/*
 * Wraps the Material 3 Switch with design-system colors and a check-mark icon inside the thumb. It
 * holds no state of its own: the caller passes checked and updates it in onCheckedChange, as the
 * preview does with a remembered mutableStateOf.
 */
package ru.briratec.designsystem.compose.button

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Switch
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import ru.briratec.designsystem.compose.color.MzColors
import ru.briratec.designsystem.compose.icons.MzIcons

@Composable
fun MzSwitch(
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit
) {
    // copy keeps every color not listed here, such as the disabled ones, from SwitchDefaults.
    val colorsSwitch = SwitchDefaults.colors().copy(
        checkedThumbColor = MzColors.white,
        checkedTrackColor = MzColors.blue,
        checkedBorderColor = MzColors.blue,
        uncheckedThumbColor = MzColors.white,
        uncheckedTrackColor = MzColors.black10,
        uncheckedBorderColor = MzColors.black10
    )

    Switch(
        colors = colorsSwitch,
        checked = checked,
        onCheckedChange = onCheckedChange,
        thumbContent = {
            Icon(
                modifier = Modifier.size(10.dp),
                tint = MzColors.black80,
                painter = painterResource(MzIcons.iconCheck),
                contentDescription = null
            )
        }
    )
}

@Preview(showBackground = true)
@Composable
private fun MzSwitchPreview() {
    MzPreviewBox {
        var checked by remember { mutableStateOf(true) }
        MzSwitch(
            checked = checked,
            onCheckedChange = { checked = it },
        )
    }
}

/*
 * A composable lambda with a ColumnScope receiver, so a caller that hosts a column, such as a card
 * body, can invoke it directly; it lays out a padded row with a warning icon, a fixed gap and a
 * localized message.
 */
package ru.briratec.superapp.ui.consultation.consultationdate.ui.doctorconsultationdate

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ErrorOutline
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import ru.briratec.designsystem.compose.color.MzColors
import ru.briratec.designsystem.compose.dimensions.MzPaddings
import ru.briratec.designsystem.compose.dimensions.MzSizes
import ru.briratec.designsystem.compose.typography.MzTypography
import ru.briratec.superapp.R

// Card content shown when the doctor has no free consultation slots.
internal val cardContent: @Composable ColumnScope.() -> Unit = {
    Row(
        modifier = Modifier
            .fillMaxSize()
            .padding(
                start = MzPaddings.padding16Dp,
                top = MzPaddings.padding16Dp,
                end = MzPaddings.padding16Dp,
                bottom = MzPaddings.padding12Dp
            )
    ) {
        // The null content description makes accessibility services skip the icon, leaving the
        // text beside it to carry the meaning; the orange tint replaces the icon's default color.
        Icon(
            imageVector = Icons.Default.ErrorOutline,
            contentDescription = null,
            modifier = Modifier.size(MzSizes.size18Dp),
            tint = MzColors.orange
        )
        // This is a fixed 12 dp gap; Row orders children from start to end, so in right-to-left
        // layouts the icon sits on the right.
        Spacer(Modifier.width(MzSizes.size12Dp))
        // The string is resolved during composition, so it follows the current locale, and it
        // wraps within the width left after the icon and gap.
        Text(
            text = stringResource(id = R.string.doctor_consultation_no_free_slots),
            style = MzTypography.textS
        )
    }
}

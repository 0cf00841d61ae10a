/*
 * Draws one date cell of a horizontal date list: the day of month, a short divider and the short
 * weekday name, on a rounded background with a border. The selected index is held in a
 * MutableState shared by all cells. Writing to it on a tap recomposes every cell that reads it,
 * which moves the blue highlight. A tap is accepted only when the date has slots. It then updates
 * the index first and notifies the fragment with the parsed date and the raw date string.
 */
package ru.briratec.superapp.ui.consultation.consultationdate.ui.doctorconsultationdate

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import java.time.LocalDate
import java.time.format.TextStyle
import java.util.Locale
import ru.briratec.designsystem.compose.color.MzColors
import ru.briratec.designsystem.compose.dimensions.MzCornerRadius
import ru.briratec.designsystem.compose.dimensions.MzPaddings
import ru.briratec.designsystem.compose.dimensions.MzSizes
import ru.briratec.designsystem.compose.typography.MzTypography
import ru.briratec.superapp.domain.clinics.model.DateSlotInfo

/**
 * Один элемент списка дат слотов: число, разделитель и сокращённый день недели.
 * Нажатие выбирает дату, только если на неё есть слоты.
 */
@Composable
fun DateSlotItem(
    scope: LazyItemScope,
    index: Int,
    items: List<DateSlotInfo>,
    selectedDateIndex: MutableState<Int>,
    ruLocale: Locale,
    fragment: DoctorConsultationDateFragment
) {
    // The index must lie within items; the same index is compared with the selection and is stored
    // on a tap.
    val slot = items[index]
    // The date text must be in ISO form, year-month-day, or parsing throws DateTimeParseException
    // during composition.
    val localDate = LocalDate.parse(slot.date)

    // Selection takes precedence over availability: a selected cell gets white text on blue, an
    // unselected cell without slots gets faint black5 text, and any other cell gets black100.
    val bgColor = if (selectedDateIndex.value == index) MzColors.blue else MzColors.white
    val textColor = if (selectedDateIndex.value == index) MzColors.white else {
        if (!slot.hasSlots) MzColors.black5 else MzColors.black100
    }

    // The short weekday name comes in the given locale's casing, and only its first character is
    // lowercased, using the same locale.
    val abbrev = localDate.dayOfWeek.getDisplayName(TextStyle.SHORT, ruLocale).let { raw ->
        raw.replaceFirstChar { it.lowercase(ruLocale) }
    }

    Column(
        modifier = Modifier
            .width(MzSizes.size34Dp)
            .background(bgColor, RoundedCornerShape(MzCornerRadius.radius16Dp))
            .border(MzSizes.size1Dp, MzColors.black5, RoundedCornerShape(MzCornerRadius.radius16Dp))
            .clickable {
                // Cells without slots ignore taps, so the selection can only move to a date that
                // has slots.
                if (slot.hasSlots) {
                    // The index is set before the fragment callback, so the highlight changes even
                    // if the callback does more work or throws.
                    selectedDateIndex.value = index
                    fragment.onDateSlotSelected(localDate, slot.date)
                }
            },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = localDate.dayOfMonth.toString(),
            style = MzTypography.textM,
            color = textColor,
            modifier = Modifier.padding(
                start = MzPaddings.padding8Dp,
                top = MzPaddings.padding10Dp,
                end = MzPaddings.padding8Dp,
                bottom = MzPaddings.padding2Dp
            )
        )
        HorizontalDivider(
            modifier = Modifier.width(MzSizes.size32Dp),
            thickness = MzSizes.size1Dp,
            color = MzColors.black5
        )
        Text(
            text = abbrev,
            style = MzTypography.textM,
            color = textColor,
            modifier = Modifier.padding(
                start = MzPaddings.padding8Dp,
                top = MzPaddings.padding2Dp,
                end = MzPaddings.padding8Dp,
                bottom = MzPaddings.padding10Dp
            )
        )
    }
    // The spacer is emitted after the column, so a fixed gap trails every cell, including the last
    // one.
    Spacer(modifier = Modifier.width(MzSizes.size8Dp))
}

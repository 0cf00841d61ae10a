/*
 * Turns domain data for a filled drug entry into its UI model. The entry conversion copies the
 * name, form id, unit and weekdays unchanged. It parses the date strings into UtcDate values and
 * converts each intake with the intake conversion above it.
 */
@file:JvmName("PillboxAddDrugFillingInfoUiKt")

package ru.briratec.superapp.ui_modules.pillbox.ui.adddrugs.model

import ru.briratec.superapp.ui.utils.UtcDate
import ru.briratec.superapp.ui.utils.UtcDate.DateFormat
import ru.briratec.superapp.ui.utils.UtcDate.DateParseFormat
import ru.briratec.superapp.ui_modules.pillbox.domain.adddrugs.model.PillboxAddDrugsIntakes
import ru.briratec.superapp.ui_modules.pillbox.domain.main.model.PillboxAddDrugFillingInfo

/**
 * The time text is parsed with local_time_hours_minutes and then formatted back to a string with
 * local_HHmm, so the UI model still holds the time as text; quantity passes through as is.
 */
fun PillboxAddDrugsIntakes.toUiModel(): PillboxAddDrugsIntakesUi {
    return PillboxAddDrugsIntakesUi(
        time = UtcDate.parseDate(
            text = time,
            format = DateParseFormat.local_time_hours_minutes
        ).format(DateFormat.local_HHmm),
        quantity = quantity
    )
}

/**
 * A null start date, end date or intake list stays null, and parsing happens only for values that
 * are present. Intakes keep their order.
 */
fun PillboxAddDrugFillingInfo.toUiModel(): PillboxAddDrugFillingInfoUi {
    return PillboxAddDrugFillingInfoUi(
        drugName = drugName,
        drugFormId = drugFormId,
        dosageUnit = dosageUnit,
        startDate = startDate?.let {
            UtcDate.parseDate(
                text = it,
                format = DateParseFormat.local_iso_date
            )
        },
        endDate = endDate?.let {
            UtcDate.parseDate(
                text = it,
                format = DateParseFormat.local_iso_date
            )
        },
        daysOfWeek = daysOfWeek,
        intakes = intakes?.map {
            it.toUiModel()
        }
    )
}

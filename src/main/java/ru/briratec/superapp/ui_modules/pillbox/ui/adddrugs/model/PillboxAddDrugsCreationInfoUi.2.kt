package ru.briratec.superapp.ui_modules.pillbox.ui.adddrugs.model

import ru.briratec.superapp.ui_modules.pillbox.domain.adddrugs.model.PillboxAddDrugForms
import ru.briratec.superapp.ui_modules.pillbox.domain.adddrugs.model.PillboxAddDrugUnit
import ru.briratec.superapp.ui_modules.pillbox.domain.adddrugs.model.PillboxAddDrugsCreationInfo

/**
 * Forms are sorted by their order field; units keep the order they arrive in.
 */
fun PillboxAddDrugsCreationInfo.toUi(): PillboxAddDrugsCreationInfoUi = PillboxAddDrugsCreationInfoUi(
    units = drugUnits.map { unit -> unit.toUi() },
    forms = drugForms.map { form -> form.toUi() }.sortedBy { form -> form.order }
)

fun PillboxAddDrugUnit.toUi(): PillboxAddDrugUnitUi = PillboxAddDrugUnitUi(
    unit = unit,
    title = title
)

fun PillboxAddDrugForms.toUi(): PillboxAddDrugFormsUi = PillboxAddDrugFormsUi(
    id = id,
    title = title,
    order = order,
    imageUrl = imageUrl,
)

/**
 * Returns the dayIndex of each selected day, in list order; empty when none is selected.
 */
fun List<PillboxAddDrugsPeriodDays>.getChosenDaysListOfIndexes() : List<Int> = this
    .filter { day -> day.isSelected }
    .map { selectedDay -> selectedDay.dayIndex }

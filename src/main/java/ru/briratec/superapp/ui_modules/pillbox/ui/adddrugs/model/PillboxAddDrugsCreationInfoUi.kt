/*
 * Maps the domain options for creating a drug, which are the dosage units and the drug forms, into
 * UI models. It also turns a list of period days into the indexes of the selected ones.
 */
package ru.briratec.superapp.ui_modules.pillbox.ui.adddrugs.model

import ru.briratec.superapp.ui_modules.pillbox.domain.adddrugs.model.PillboxAddDrugForms
import ru.briratec.superapp.ui_modules.pillbox.domain.adddrugs.model.PillboxAddDrugUnit
import ru.briratec.superapp.ui_modules.pillbox.domain.adddrugs.model.PillboxAddDrugsCreationInfo

data class PillboxAddDrugsCreationInfoUi(
    val drugUnits: List<PillboxAddDrugUnitUi>,
    val drugForms: List<PillboxAddDrugFormsUi>
)

/**
 * Units keep their source order, while forms are sorted by ascending order; sortedBy is stable, so
 * forms with equal order keep their incoming sequence.
 */
fun PillboxAddDrugsCreationInfo.toUi(): PillboxAddDrugsCreationInfoUi = PillboxAddDrugsCreationInfoUi(
    drugUnits = drugUnits.map { unit -> unit.toUi() },
    drugForms = drugForms.map { form -> form.toUi() }.sortedBy { form -> form.order }
)

fun PillboxAddDrugUnit.toUi(): PillboxAddDrugUnitUi = PillboxAddDrugUnitUi(
    unit = unit,
    title = title
)

/**
 * Only the copied fields are set here, so every mapped form starts unselected and enabled through
 * the UI model defaults.
 */
fun PillboxAddDrugForms.toUi(): PillboxAddDrugFormsUi = PillboxAddDrugFormsUi(
    id = id,
    title = title,
    order = order,
    imageUrl = imageUrl,
)

/**
 * Days keep their list order. For example, if only the days with indexes 0 and 4 are selected, the
 * result is [0, 4], and a list with nothing selected gives an empty list.
 */
fun List<PillboxAddDrugsPeriodDays>.getChosenDaysListOfIndexes() : List<Int> = this
    .filter { day -> day.isSelected }
    .map { selectedDay -> selectedDay.dayIndex }

/*
 * Turns a day's domain intake records into one flat list of sealed rows, each time header followed
 * by its drugs. toUiModel sorts records by planned time, groups them under header keys and maps
 * each through toUi, which resolves the status string and converts the drug form.
 */
package ru.briratec.superapp.ui_modules.pillbox.ui.main.model

import android.os.Parcelable
import ru.briratec.superapp.ui.utils.camelToUpperSnakeCase
import ru.briratec.superapp.ui.utils.findSerialNameValue
import ru.briratec.superapp.ui_modules.pillbox.domain.main.model.PillboxAllDrugsDrugFormInfo
import ru.briratec.superapp.ui_modules.pillbox.domain.main.model.PillboxAllDrugsForDayInfo

/**
 * Sealed, so a when over rows covers exactly the header and drug types.
 */
sealed interface PillboxMainAllDrugsForDayUi : Parcelable

/**
 * The flag is copied into every drug row built here.
 */
fun List<PillboxAllDrugsForDayInfo>.toUiModel(
    isMarkDrugEnabled: Boolean = true,
): List<PillboxMainAllDrugsForDayUi> {
    // mutableMapOf keeps insertion order, so headers come out in sorted time order; data-class
    // equality merges equal times into one key.
    val res = mutableMapOf<PillboxAllDrugsTimeInfoUi, List<PillboxAllDrugsForDayInfoUi>>()
    // sortedBy is stable, so drugs at the same time keep their input order.
    val sortedList = this.sortedBy { it.plannedIntakeAt }
    sortedList.forEach { intakes ->
        val timeInfo =
            PillboxAllDrugsTimeInfoUi(
                plannedIntakeAt = intakes.plannedIntakeAt,
            )
        val intakesList = res.getOrDefault(timeInfo, emptyList())
        val mergedIntakes = intakesList + intakes.toUi(isMarkDrugEnabled)
        res[timeInfo] = mergedIntakes
    }
    // Example: records 09:00 A, 08:00 B and 09:00 C give 08:00, B, 09:00, A, C.
    return buildList<PillboxMainAllDrugsForDayUi> {
        res.forEach { (timeInfo, allDrugsInfo) ->
            add(timeInfo)
            addAll(allDrugsInfo)
        }
    }
}

fun PillboxAllDrugsForDayInfo.toUi(isMarkDrugEnabled: Boolean): PillboxAllDrugsForDayInfoUi {
    // The status is matched by its serial name first, then by the constant name as is or converted to upper snake case
    val serialNameMatch = PillboxDrugTakenStatusUi::class.java.declaredFields
        .filter { it.isEnumConstant }
        .map { it.declaredAnnotations.findSerialNameValue() to it.name }
        .mapNotNull { (serialName, name) -> serialName?.let { it to name } }
        .firstOrNull { it.first == status }
        ?.second
    // When no serial name matched, the !! throws inside runCatching and the next lookup runs;
    // unknown names make enumValueOf throw and are caught the same way.
    val drugTakenStatus = runCatching {
        enumValueOf<PillboxDrugTakenStatusUi>(serialNameMatch!!)
    }.getOrElse {
        runCatching {
            enumValueOf<PillboxDrugTakenStatusUi>(status)
        }.getOrElse {
            // getOrNull turns the last failure into null, so the elvis yields EMPTY.
            runCatching {
                enumValueOf<PillboxDrugTakenStatusUi>(status.camelToUpperSnakeCase())
            }.getOrNull()
        }
    } ?: PillboxDrugTakenStatusUi.EMPTY
    return PillboxAllDrugsForDayInfoUi(
        id = id,
        drugName = drugName,
        drugForm = drugForm.toUi(),
        quantity = quantity,
        status = drugTakenStatus,
        comment = comment,
        specificDrugPreviousIntakeDate = specificDrugPreviousIntakeDate,
        specificDrugNextIntakeDate = specificDrugNextIntakeDate,
        isMarkDrugEnabled = isMarkDrugEnabled
    )
}

/**
 * Copies the drug form fields one to one.
 */
fun PillboxAllDrugsDrugFormInfo.toUi() = PillboxAllDrugsDrugFormInfoUi(
    id = id,
    title = title,
    imageUrl = imageUrl
)

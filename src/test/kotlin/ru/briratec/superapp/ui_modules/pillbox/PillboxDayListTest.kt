/*
 * Checks that toUiModel turns one day's intakes into a flat list in which a time header comes
 * before the intakes planned for it. Headers run from earliest to latest, and each status string
 * becomes a PillboxDrugTakenStatusUi value.
 */
package ru.briratec.superapp.ui_modules.pillbox

import org.junit.Assert.assertEquals
import org.junit.Test
import ru.briratec.superapp.ui_modules.pillbox.domain.main.model.PillboxAllDrugsDrugFormInfo
import ru.briratec.superapp.ui_modules.pillbox.domain.main.model.PillboxAllDrugsForDayInfo
import ru.briratec.superapp.ui_modules.pillbox.ui.main.model.PillboxAllDrugsForDayInfoUi
import ru.briratec.superapp.ui_modules.pillbox.ui.main.model.PillboxAllDrugsTimeInfoUi
import ru.briratec.superapp.ui_modules.pillbox.ui.main.model.PillboxDrugTakenStatusUi
import ru.briratec.superapp.ui_modules.pillbox.ui.main.model.toUiModel

/**
 * The day list: intakes grouped under their time, earliest time first, with the status read from
 * the server's name.
 */
class PillboxDayListTest {

    private fun intake(id: String, time: String, status: String) = PillboxAllDrugsForDayInfo(
        id = id,
        drugName = "Аспирин",
        plannedIntakeAt = time,
        drugForm = PillboxAllDrugsDrugFormInfo(1, "Таблетка", ""),
        quantity = 1,
        status = status,
        specificDrugPreviousIntakeDate = null,
        specificDrugNextIntakeDate = null,
        comment = null
    )

    @Test
    fun `intakes are grouped under sorted times`() {
        // The times are out of order and two intakes share 20:00, so both sorting and grouping are
        // exercised.
        val list = listOf(
            intake("1", "20:00", "Taken"),
            intake("2", "08:00", "NotTaken"),
            intake("3", "20:00", "Unknown"),
        ).toUiModel()

        // Headers show as their time and intakes as their id: 08:00 then 2, then 20:00 then 1 and
        // 3, with input order kept within a time; any other item type becomes ? and fails the
        // match.
        assertEquals(listOf("08:00", "2", "20:00", "1", "3"), list.map {
            when (it) {
                is PillboxAllDrugsTimeInfoUi -> it.plannedIntakeAt
                is PillboxAllDrugsForDayInfoUi -> it.id
                else -> "?"
            }
        })
        val statuses = list.filterIsInstance<PillboxAllDrugsForDayInfoUi>().associate { it.id to it.status }
        assertEquals(PillboxDrugTakenStatusUi.TAKEN, statuses["1"])
        assertEquals(PillboxDrugTakenStatusUi.NOT_TAKEN, statuses["2"])
        // A status name the mapping does not know, here Unknown, falls back to EMPTY.
        assertEquals(PillboxDrugTakenStatusUi.EMPTY, statuses["3"])
    }

    @Test
    fun `an empty day gives an empty list`() {
        assertEquals(emptyList<Any>(), emptyList<PillboxAllDrugsForDayInfo>().toUiModel())
    }
}

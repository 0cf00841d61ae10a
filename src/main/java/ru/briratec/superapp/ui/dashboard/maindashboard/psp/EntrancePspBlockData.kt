/*
 * Pairs the PSP entries to show with the display type chosen for the entrance block.
 */
package ru.briratec.superapp.ui.dashboard.maindashboard.psp

import ru.briratec.superapp.domain.psp.model.PspBlockDisplayType
import ru.briratec.superapp.ui.psp.list.model.PspInfoUi

data class EntrancePspBlockData(
    val pspList: List<PspInfoUi>,
    val pspBlockDisplayType: PspBlockDisplayType,
)

/*
 * Pairs a domain PspInfo with its realization type for the PSP list.
 */
package ru.briratec.superapp.ui.psp.list.model

import ru.briratec.superapp.domain.psp.model.PspInfo
import ru.briratec.superapp.domain.psp.model.PspRealizationType

data class PspInfoUi(
    val pspInfo: PspInfo,
    val realizationType: PspRealizationType
)

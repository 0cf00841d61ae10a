/*
 * Maps the number of activated PSP entries in a list to one of four display buckets.
 */
package ru.briratec.superapp.domain.psp.model

import ru.briratec.superapp.ui.psp.list.model.PspInfoUi

enum class PspBlockDisplayType {
    NO_ACTIVATED_PSP,
    UP_TO_TWO_PSP,
    UP_TO_FIVE_PSP,
    MORE_THAN_FIVE_PSP;

    companion object {
        fun getPspBlockDisplayType(pspList: List<PspInfoUi>): PspBlockDisplayType {
            val activatedPspCount = pspList.count { it.pspInfo.isActivated }

            // Count 0 gives NO_ACTIVATED_PSP, 2 gives UP_TO_TWO_PSP, 5 gives UP_TO_FIVE_PSP and 6
            // gives MORE_THAN_FIVE_PSP; an empty list counts 0.
            return when {
                activatedPspCount == 0 -> NO_ACTIVATED_PSP
                activatedPspCount in 1..2 -> UP_TO_TWO_PSP
                activatedPspCount in 3..5 -> UP_TO_FIVE_PSP
                else -> MORE_THAN_FIVE_PSP
            }
        }
    }
}

/*
 * Holds one intake row with its position, time text and count. The defaults are position 0, a
 * count of 1 and a time text read from a string resource each time that default is used.
 */
package ru.briratec.superapp.ui_modules.pillbox.ui.adddrugs.model

import ru.briratec.superapp.R
import ru.briratec.superapp.ui.utils.extensions.getString

data class PillboxAddDrugTimeAndNumbersUi(
    val position: Int = 0,
    val time: String = R.string.pillbox_add_drugs_reception_time_default.getString(),
    val number: Int = PILLBOX_DEFAULT_NUMBER,
    val isNumberDisabled: Boolean? = null
) {
    companion object {
        private const val PILLBOX_DEFAULT_NUMBER = 1
    }
}

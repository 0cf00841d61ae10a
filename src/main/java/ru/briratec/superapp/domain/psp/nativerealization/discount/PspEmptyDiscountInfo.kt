/*
 * Holds the string resources for the state where there are no discounts: a title, a description
 * and a button label.
 */
package ru.briratec.superapp.domain.psp.nativerealization.discount

import ru.briratec.superapp.R

data class PspEmptyDiscountInfo(
    val titleRes: Int = R.string.psp_dashboard_discounts_empty_title,
    val descriptionRes: Int = R.string.psp_dashboard_discounts_empty_description,
    val btnTitleRes: Int = R.string.psp_dashboard_discounts_empty_btn_title,
) {
    companion object {
        /**
         * Returns an instance that keeps all three default resource ids.
         */
        fun empty() = PspEmptyDiscountInfo()
    }
}

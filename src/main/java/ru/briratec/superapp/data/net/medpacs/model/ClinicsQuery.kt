/*
 * Bundles the filters and paging values for one clinics request, where every filter except
 * referralType may stay null.
 */
package ru.briratec.superapp.data.net.medpacs.model

import ru.briratec.superapp.domain.medpacs.model.MedPackReferralType

data class ClinicsQuery(
    val cityId: String? = null,
    val search: String? = null,
    val referralType: MedPackReferralType,
    val latFrom: Double? = null,
    val latTo: Double? = null,
    val lonFrom: Double? = null,
    val lonTo: Double? = null,
    val pageNumber: Int = START_PAGE_NUM,
    val pageSize: Int = ITEMS_PER_PAGE,
) {
    /**
     * A query built without paging arguments asks for page 1 with 15 items.
     */
    companion object {
        const val START_PAGE_NUM = 1
        const val ITEMS_PER_PAGE = 15
    }
}

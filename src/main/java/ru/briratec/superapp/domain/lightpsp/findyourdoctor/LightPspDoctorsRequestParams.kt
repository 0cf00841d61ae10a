/*
 * Holds the paging and filter arguments for a doctors list request; only pspId has no default.
 */
package ru.briratec.superapp.domain.lightpsp.findyourdoctor

data class LightPspDoctorsRequestParams(
    val pspId: String,
    val pageSize: Int = ITEMS_PER_PAGE,
    val pageNumber: Int = START_PAGE_NUM,
    val filterByFio: String? = null,
    val filterByLocation: Long? = null
) {
    /**
     * The defaults give the first page of 15 items, with pages counted from 1 rather than 0.
     */
    companion object {
        const val ITEMS_PER_PAGE = 15
        const val START_PAGE_NUM = 1
    }
}

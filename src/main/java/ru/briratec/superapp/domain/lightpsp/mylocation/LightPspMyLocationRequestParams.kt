package ru.briratec.superapp.domain.lightpsp.mylocation

/**
 * pageSize - Размер страницы.
 * pageNumber - Номер страницы.
 * pspId - идентификатор оборудования ПСП
 */
data class LightPspMyLocationRequestParams(
    val pspId: String,
    val pageSize: Int = ITEMS_PER_PAGE,
    val pageNumber: Int = START_PAGE_NUM,
    val filterByLocationInput: String? = null
) {
    /**
     * Default paging starts at page 1, so a bare request fetches the first 15 items.
     */
    companion object {
        const val ITEMS_PER_PAGE = 15
        const val START_PAGE_NUM = 1
    }
}

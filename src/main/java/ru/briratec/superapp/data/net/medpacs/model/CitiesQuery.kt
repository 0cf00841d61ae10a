/*
 * Holds optional search text and paging settings for a city request; by default it asks for page 1
 * with 15 items.
 */
package ru.briratec.superapp.data.net.medpacs.model

data class CitiesQuery(
    val search: String? = null,
    val pageNumber: Int = START_PAGE_NUM,
    val pageSize: Int = ITEMS_PER_PAGE,
) {

    companion object {
        const val ITEMS_PER_PAGE: Int = 15
        const val START_PAGE_NUM: Int = 1
    }
}

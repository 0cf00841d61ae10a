/*
 * Carries paging counters: current page, page count, items per page and total item count, with no
 * checks between them.
 */
package ru.briratec.superapp.domain.common.model

data class PagingMetaInfo(val currentPage: Int, val pageCount: Int, val perPage: Int, val totalCount: Int)

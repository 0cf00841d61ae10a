/*
 * Holds one request's paging values, future flag and optional filters; each filter defaults to
 * null or false, so a caller need only pass attributes, page, perPage and future.
 */
package ru.briratec.superapp.domain.medcard.model

import ru.briratec.superapp.domain.common.model.ConsultationType
import ru.briratec.superapp.domain.med.doctor.model.common.RequestAttribute
import ru.briratec.superapp.ui.utils.UtcDate

data class MedcardEventsRequestParams(
    val attributes: List<RequestAttribute>,
    val page: Int,
    val perPage: Int,
    val future: Boolean,
    //--- filter-- //
    val dateFrom: UtcDate? = null,
    val dateTo: UtcDate? = null,
    val specialityIds: List<Int>? = null,
    val consultationType: List<ConsultationType>? = null,
    val diagnosticTypeIds: List<String>? = null,
    val laboratoryTypeIds: List<String>? = null,
    val pspFilterIds: List<String>? = null,
    val onlyUnread: Boolean = false
) {
    companion object {
        /**
         * The first page is numbered 1, not 0; this class never checks page or perPage against
         * these constants.
         */
        const val START_PAGE_NUM = 1
        const val ITEMS_PER_PAGE = 100
    }
}

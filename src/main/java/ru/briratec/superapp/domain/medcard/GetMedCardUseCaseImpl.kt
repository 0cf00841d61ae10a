/*
 * Builds the medical card screen state from one filter lookup, two event-page requests and a
 * feature-toggle read, run one after another in the calling coroutine. The filters chosen first
 * feed both page requests and are returned in the result, so the lists and the filter panel
 * describe the same query.
 */
package ru.briratec.superapp.domain.medcard

import ru.briratec.superapp.domain.featuretoggle.GetFeatureTogglesUseCase
import ru.briratec.superapp.domain.medcard.model.MedCardRequestParams
import ru.briratec.superapp.domain.medcard.model.MedcardEventsRequestParams
import ru.briratec.superapp.ui.medcard.medcardscreen.model.FutureMedicalEventUi
import ru.briratec.superapp.ui.medcard.medcardscreen.model.MedCard
import ru.briratec.superapp.ui.medcard.medcardscreen.toMedcardEventsRequestParams
import ru.briratec.superapp.ui.medcard.medcardscreen.toMedcardFilterUi
import ru.briratec.superapp.ui.medcard.medcardscreen.toPastMedicalEventUi

class GetMedCardUseCaseImpl(
    private val medicalEventDataSource: MedicalEventDataSource,
    private val getEventsListUseCase: GetEventsListUseCase,
    private val getFeatureTogglesUseCase: GetFeatureTogglesUseCase,
) : GetMedCardUseCase {

    /**
     * Filters held by the cache are kept; otherwise fresh ones come from the server with nothing
     * checked. Both pages are requested with those filters. The unread count is the number of
     * unviewed past events.
     */
    override suspend fun execute(param: MedCardRequestParams): MedCard {
        // A non-null cache.filters is used even if the server list has changed; getFilterList is
        // called only when the cache or its filters are null.
        val filters = param.cache?.filters ?: medicalEventDataSource.getFilterList().toMedcardFilterUi()
        // The trailing true, false in the past request below, is the only argument that differs
        // between the two calls; both fetch just the first page at the fixed page size.
        val future = getEventsListUseCase.execute(
            filters.toMedcardEventsRequestParams(
                param.attributes,
                MedcardEventsRequestParams.START_PAGE_NUM,
                MedcardEventsRequestParams.ITEMS_PER_PAGE,
                true
            )
        ).medicalEvents
        // Runs after the future request returns; if either call throws, the exception leaves
        // execute and no MedCard is built.
        val past = getEventsListUseCase.execute(
            filters.toMedcardEventsRequestParams(
                param.attributes,
                MedcardEventsRequestParams.START_PAGE_NUM,
                MedcardEventsRequestParams.ITEMS_PER_PAGE,
                false
            )
        ).medicalEvents
        // Feature toggles are read last. unreadCount looks at the first past page only: ten past
        // events with three not viewed give 3, whatever later pages hold.
        return MedCard(
            attributes = param.attributes,
            featureToggles = getFeatureTogglesUseCase.execute(Unit),
            filters = filters,
            futureEvents = future.map { FutureMedicalEventUi.fromDomain(it) },
            pastEvents = past.map { it.toPastMedicalEventUi() },
            unreadCount = past.count { !it.isViewed },
        )
    }
}

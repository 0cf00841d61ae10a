/*
 * Contract mapping a source name to FeedDiscountsData, like the feed use case.
 */
package ru.briratec.superapp.domain.discount

import ru.briratec.superapp.domain.discount.model.FeedDiscountsData
import ru.briratec.superapp.domain.usecase.CoroutineUseCase

interface GetLightPspCommonDiscountsUseCase : CoroutineUseCase<String, FeedDiscountsData>

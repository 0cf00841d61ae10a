/*
 * Contract mapping a source name string to feed data with optional tags.
 */
package ru.briratec.superapp.domain.discount

import ru.briratec.superapp.domain.discount.model.FeedDiscountsData
import ru.briratec.superapp.domain.usecase.CoroutineUseCase

interface GetDiscountsFeedDataUseCase : CoroutineUseCase<String, FeedDiscountsData>

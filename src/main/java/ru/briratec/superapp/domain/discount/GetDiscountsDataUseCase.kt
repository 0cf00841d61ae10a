/*
 * Contract mapping a source name string to a list of common discounts.
 */
package ru.briratec.superapp.domain.discount

import ru.briratec.superapp.domain.discount.model.CommonDiscountsData
import ru.briratec.superapp.domain.usecase.CoroutineUseCase

interface GetDiscountsDataUseCase : CoroutineUseCase<String, List<CommonDiscountsData>>

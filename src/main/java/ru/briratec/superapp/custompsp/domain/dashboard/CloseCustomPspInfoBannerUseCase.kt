/*
 * Closing an info banner takes its Long id and yields Unit.
 */
package ru.briratec.superapp.custompsp.domain.dashboard

import ru.briratec.superapp.domain.usecase.CoroutineUseCase

interface CloseCustomPspInfoBannerUseCase: CoroutineUseCase<Long, Unit>
